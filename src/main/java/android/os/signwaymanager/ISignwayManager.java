/*
 * Declares the calls SignwayManager makes on the board's "signway" service: device and firmware
 * details, scheduled power-on and power-off times, LVDS and HDMI outputs, power actions,
 * screenshots and screen rotation, package installs, network and storage queries, the system clock
 * and MCU controls. Each method may throw RemoteException. The tests show the manager answering
 * with fixed placeholder values when the service is null or every call throws, and no exception
 * reaches the caller in those cases.
 */
package android.os.signwaymanager;

import android.os.RemoteException;

/** The board's "signway" system service, as SignwayManager calls it. */
public interface ISignwayManager {
	/**
	 * SignwayManager.getInstance calls this on the registered service, and the tests check it
	 * through SignwayManagerService.initialized.
	 */
	void init() throws RemoteException;
	String getapiversion() throws RemoteException;
	String getandroidmodel() throws RemoteException;
	String getandroidversion() throws RemoteException;
	String getfirmwareversion() throws RemoteException;
	String getkernelversion() throws RemoteException;
	String getandroiddisplay() throws RemoteException;
	String getfirmwaredate() throws RemoteException;
	void setpowerontime(int id, int year, int month, int day, int hour, int minute) throws RemoteException;
	void setpowerofftime(int id, int year, int month, int day, int hour, int minute) throws RemoteException;
	String[] getpowerontime() throws RemoteException;
	String[] getpowerofftime() throws RemoteException;
	/**
	 * Returns a plain float, which the manager turns into a string ending in "GB"; a failed call
	 * gives "0.0GB".
	 */
	float getrunningmemory() throws RemoteException;
	float getinternalstoragememory() throws RemoteException;
	void turnofflvds() throws RemoteException;
	void turnonlvds() throws RemoteException;
	void turnoffhdmi() throws RemoteException;
	void turnonhdmi() throws RemoteException;
	void shutdown() throws RemoteException;
	void reboot() throws RemoteException;
	void shotscreen(String path, int mode) throws RemoteException;
	void setrotationscreen(int degree) throws RemoteException;
	int getrotationscreen() throws RemoteException;
	String getscreendisplay() throws RemoteException;
	void setscreendisplay(String displayMode) throws RemoteException;
	/**
	 * Takes the port as a number because the manager parses the caller's hex string first, so
	 * "0x0A" arrives here as 10.
	 */
	String getuartpath(int port) throws RemoteException;
	void hidestatusbar(boolean flag) throws RemoteException;
	void installupdate(String filepath) throws RemoteException;
	void installsilentapk(String filepath, String pkname) throws RemoteException;
	void uninstallsilentapk(String pkname) throws RemoteException;
	int getcurrentnettype() throws RemoteException;
	String getethmacaddress() throws RemoteException;
	String getethmode() throws RemoteException;
	void setstaticethip(String ip, String gateway, String mask, String dns1, String dns2) throws RemoteException;
	String getethipaddress() throws RemoteException;
	int getcurrentNetDBM(int type) throws RemoteException;
	String getsdcardpath() throws RemoteException;
	String getusbpath() throws RemoteException;
	/**
	 * The tests read only the first five values: year, month, day, hour and minute. With no
	 * service the manager gives ten zeros.
	 */
	int[] getsystemtime() throws RemoteException;
	void setsystemtime(int year, int month, int day, int hour, int minute) throws RemoteException;
	void killbackgroundapk(String packagename) throws RemoteException;
	void execsucmd(String oscmd) throws RemoteException;
	void setdeepstandby() throws RemoteException;
	void setdeepstandbywaketime(int flag) throws RemoteException;
	String reqmcuversion() throws RemoteException;
	void setmcuwatchdog(boolean flag) throws RemoteException;
}
