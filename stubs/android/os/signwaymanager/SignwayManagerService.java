/*
 * Stand-in for the board's "signway" system service, which only the board's firmware runs.
 * It keeps the board's state in fields and answers from them, and reads what Android or Java
 * can tell on this machine. It is test code, not part of the library.
 */
package android.os.signwaymanager;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

public class SignwayManagerService implements ISignwayManager {
	static final String API_VERSION = "1.0";
	private static final float GB = 1024f * 1024f * 1024f;

	boolean initialized;
	String[] powerOnTime;
	String[] powerOffTime;
	boolean lvdsOn = true;
	boolean hdmiOn = true;
	boolean statusBarHidden;
	boolean mcuWatchDog;
	boolean deepStandby;
	int deepStandbyWakeTime;
	String powerAction;
	int rotation;
	String screenDisplay = "";
	String updateFile;
	final Set<String> installedPackages = new HashSet<>();
	String killedPackage;
	String[] staticEth;
	int netType = 1;
	int netDBM = -50;
	String ethMacAddress = "02:00:00:00:00:01";
	String mcuVersion = "MCU-1.0";
	String usbPath = "/mnt/usb_storage";
	long clockOffset;

	public void init() { initialized = true; }
	public String getapiversion() { return API_VERSION; }
	public String getandroidmodel() { return Build.MODEL; }
	public String getandroidversion() { return Build.VERSION.RELEASE; }
	public String getfirmwareversion() { return Build.VERSION.INCREMENTAL; }
	public String getkernelversion() { return System.getProperty("os.version"); }
	public String getandroiddisplay() { return Build.DISPLAY; }
	public String getfirmwaredate() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Build.TIME)); }

	public void setpowerontime(int id, int year, int month, int day, int hour, int minute) {
		powerOnTime = strings(id, year, month, day, hour, minute);
	}

	public void setpowerofftime(int id, int year, int month, int day, int hour, int minute) {
		powerOffTime = strings(id, year, month, day, hour, minute);
	}

	private static String[] strings(int... values) {
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) result[i] = String.valueOf(values[i]);
		return result;
	}

	public String[] getpowerontime() { return powerOnTime; }
	public String[] getpowerofftime() { return powerOffTime; }

	public float getrunningmemory() {
		return ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getTotalMemorySize() / GB;
	}

	public float getinternalstoragememory() { return new File("/").getTotalSpace() / GB; }
	public void turnofflvds() { lvdsOn = false; }
	public void turnonlvds() { lvdsOn = true; }
	public void turnoffhdmi() { hdmiOn = false; }
	public void turnonhdmi() { hdmiOn = true; }
	public void shutdown() { powerAction = "shutdown"; }
	public void reboot() { powerAction = "reboot"; }

	/** The stand-in has no screen: the shot is a blank image of the display's size. */
	public void shotscreen(String path, int mode) throws RemoteException {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		try {
			ImageIO.write(new BufferedImage(metrics.widthPixels, metrics.heightPixels, BufferedImage.TYPE_INT_RGB), "png", new File(path));
		} catch (Exception e) {
			throw new RemoteException(e.toString());
		}
	}

	public void setrotationscreen(int degree) { rotation = degree; }
	public int getrotationscreen() { return rotation; }
	public String getscreendisplay() { return screenDisplay; }
	public void setscreendisplay(String displayMode) { screenDisplay = displayMode; }
	public String getuartpath(int port) { return "/dev/ttyS" + port; }
	public void hidestatusbar(boolean flag) { statusBarHidden = flag; }
	public void installupdate(String filepath) { updateFile = filepath; }
	public void installsilentapk(String filepath, String pkname) { installedPackages.add(pkname); }
	public void uninstallsilentapk(String pkname) { installedPackages.remove(pkname); }
	public int getcurrentnettype() { return netType; }
	public String getethmacaddress() { return ethMacAddress; }
	public String getethmode() { return staticEth == null ? "dhcp" : "static"; }

	public void setstaticethip(String ip, String gateway, String mask, String dns1, String dns2) {
		staticEth = new String[] {ip, gateway, mask, dns1, dns2};
	}

	public String getethipaddress() { return staticEth == null ? null : staticEth[0]; }
	public int getcurrentNetDBM(int type) { return netDBM; }
	public String getsdcardpath() { return Environment.getExternalStorageDirectory().getPath(); }
	public String getusbpath() { return usbPath; }

	public int[] getsystemtime() {
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis() + clockOffset);
		return new int[] {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
				now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
	}

	public void setsystemtime(int year, int month, int day, int hour, int minute) {
		Calendar time = Calendar.getInstance();
		time.clear();
		time.set(year, month - 1, day, hour, minute);
		clockOffset = time.getTimeInMillis() - System.currentTimeMillis();
	}

	public void killbackgroundapk(String packagename) { killedPackage = packagename; }

	public void execsucmd(String oscmd) throws RemoteException {
		try {
			new ProcessBuilder("sh", "-c", oscmd).inheritIO().start().waitFor();
		} catch (Exception e) {
			throw new RemoteException(e.toString());
		}
	}

	public void setdeepstandby() { deepStandby = true; }
	public void setdeepstandbywaketime(int flag) { deepStandbyWakeTime = flag; }
	public String reqmcuversion() { return mcuVersion; }
	public void setmcuwatchdog(boolean flag) { mcuWatchDog = flag; }
}
