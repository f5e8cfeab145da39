/*
 * Client-side wrapper that exposes device-control and device-information calls by forwarding each
 * one to an ISignwayManager remote interface held in a static field. A caller gets the shared
 * instance through getInstance, which fetches it from the context's "signway" system service, or
 * builds one with the two-argument constructor, the only place the remote interface is attached.
 * Every public method follows the same path: with no interface attached it does nothing or returns
 * a fixed fallback; otherwise it makes the remote call, and any RemoteException is logged and
 * replaced by that same fallback, so callers never see binder failures.
 */
package android.os.signwaymanager;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public class SignwayManager {
	
	/**
	 * Cached result of getInstance; once non-null it is returned as is and the system-service
	 * lookup is never repeated.
	 */
	private static SignwayManager mSignwayManager;
    /**
     * Overwritten by getInstance and by both constructors, so it always holds the context from the
     * most recent of those calls.
     */
    private static Context mContext; 
	/**
	 * Static, so one remote interface is shared by every instance; it is assigned only in the
	 * two-argument constructor, and while it is null every method below skips its remote call.
	 */
	private static ISignwayManager mService; 
	/**
	 * Gates only the start-of-call messages; the remote-exception logs are written whether or not
	 * it is set.
	 */
	private final static boolean DEBUG = true;
	private final static String TAG = "SignwayManager";
	 
	/**
	 * Lazily fetches the manager from the system service on the first call that finds no cached
	 * instance; a null lookup is not cached, so a later call tries again.
	 */
	public static SignwayManager getInstance(Context context) { 
        if (DEBUG) Log.i(TAG,"getInstance start"); 
        mContext = context; 
        if (mSignwayManager == null) { 
        	Log.v(TAG, "1111");
            // The object registered under "signway" must be a SignwayManager, or the cast throws
            // ClassCastException.
            mSignwayManager = (SignwayManager)mContext.getSystemService("signway"); 
            // init runs only if a service was attached earlier through the two-argument
            // constructor; a RemoteException is logged and the manager is still returned.
            if (mService != null) {  
               try {
            	   Log.v(TAG, "3333");
            	   mService.init(); 
            	   Log.v(TAG, "2222");
               }catch (RemoteException e){
            	   Log.v(TAG,"Remote exception while get api version: ",e);
               } 
            } 
        } 
        // A failed lookup is only logged; the caller receives null and must check for it.
        if (mSignwayManager == null)
        {
        	Log.v(TAG, "4444");
        }
        return mSignwayManager; 
    } 
	
    
	/**
	 * Leaves the static service untouched, so this instance uses whatever an earlier two-argument
	 * construction attached, or none.
	 */
	public SignwayManager(Context context) { 
        if (DEBUG) Log.i(TAG,"SignwayManager(Context context) start"); 
        mContext = context; 
            if (mService == null) {
                if (DEBUG) Log.v(TAG,"SignwayManagerService was null"); 
            } 
    } 
	
	/**
	 * Storing the binder in the static field swaps the service for all existing instances; passing
	 * null detaches it for everyone.
	 */
	public SignwayManager(Context context,ISignwayManager service) { 
        if (DEBUG) Log.i(TAG,"SignwayManager(Context context, ISignwayManager service) start"); 
        mContext = context; 
        mService = service; 
            if (mService == null) {
                if (DEBUG) Log.v(TAG,"SignwayManagerService was null"); 
            } 
    } 
	
	/**
	 * The preset placeholder is replaced only by a successful remote call, so it is returned both
	 * when no service is attached and when the call fails; the getters below share this pattern.
	 */
	public String getApiVersion() {
		String apiversion = "hhhh I am api version";
		if (mService != null) { 
            try { 
            	apiversion = mService.getapiversion();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return apiversion;
	}
	
	
	public String getAndroidModel() {
		String androidModel = "hhhh I am api version";
		if (mService != null) { 
            try { 
            	androidModel = mService.getandroidmodel();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get android modle: ",e); 
            } 
        } 
		return androidModel;
	}


    public String getAndroidVersion() {
		String androidVersion = "hhhh I am api version";
		if (mService != null) { 
            try { 
            	androidVersion = mService.getandroidversion();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get android version: ",e); 
            } 
        } 
		return androidVersion;
	}

    public String getFirmwareVersion() {
		String firmwareVersion = "hhhh I am api version";
		if (mService != null) { 
            try { 
            	firmwareVersion = mService.getfirmwareversion();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get firmware version: ",e); 
            } 
        } 
		return firmwareVersion;
	}

    public String getKernelVersion() {
		String kernelVersion = "hhhh I am api version";
		if (mService != null) { 
            try { 
            	kernelVersion = mService.getkernelversion();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get kernel version: ",e); 
            }
        } 
		// The result must be at least seven characters long, or substring throws; a null result
		// throws too. The placeholder is cut to its first seven characters like any other value.
		kernelVersion=kernelVersion.substring(0, 7);
		return kernelVersion;
	}

    public String getAndroidDisplay() {
		String androidDisplay = "hhhh I am api version";
		if (mService != null) { 
            try {
            	androidDisplay = mService.getandroiddisplay();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get android display: ",e); 
            } 
        } 
		return androidDisplay;
	}

    public String getFirmwareDate() {
		String firmwareDate = "hhhh I am api version";
		if (mService != null) { 
            try { 
            	firmwareDate = mService.getfirmwaredate();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get firmware date: ",e); 
            } 
        } 
		return firmwareDate;
	}
	
    /**
     * Arguments go to the service unchecked; any range checks on month, day, hour or minute are
     * left to the service.
     */
    public void setPowerOnTime(int id, int year, int month, int day, int hour, int minute) {
        if (mService != null) { 
            try {
            	mService.setpowerontime(id,year,month,day, hour, minute);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
    }

    public void setPowerOffTime(int id, int year, int month, int day, int hour, int minute) {
		if (mService != null) { 
            try { 
            	mService.setpowerofftime(id,year,month,day, hour, minute);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    /**
     * Returns null both without a service and on a remote failure, so callers must null-check
     * before indexing the array.
     */
    public String[] getPowerOnTime() {
		if (mService != null) { 
            try { 
            	return mService.getpowerontime();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
				return null;
            } 
        } 
		return null;
	}

    public String[] getPowerOffTime() {
		if (mService != null) { 
            try { 
            	return mService.getpowerofftime();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
				return null;
            } 
        } 
		return null;
	}

    public String getRunningMemory() {
    	float runningMemory = 0;
        if (mService != null) { 
            try { 
            	runningMemory = mService.getrunningmemory();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get running memory: ",e); 
            } 
        } 
        // Float-to-string concatenation, so 0 gives "0.0GB" and 1.5f gives "1.5GB"; the value is
        // not rounded.
        return runningMemory + "GB";
	}

    public String getInternalStorageMemory() {
		float internalStorageMemory = 0;
		if (mService != null) { 
            try { 
            	internalStorageMemory = mService.getinternalstoragememory();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get internal storage: ",e); 
            } 
        }  
		return internalStorageMemory + "GB";
	}
	
    /**
     * Like every void command here, this does nothing and reports nothing when no service is
     * attached or the call fails.
     */
    public void turnOffLvds() {
		if (mService != null) { 
            try { 
            	mService.turnofflvds();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while turn off lvds: ",e); 
            } 
        } 
	}

    public void turnOnLvds() {
		if (mService != null) { 
            try { 
            	mService.turnonlvds();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while turn on lvds: ",e); 
            } 
        } 
	}

    public void turnOffHDMI() {
		if (mService != null) { 
            try { 
            	mService.turnoffhdmi();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while turn off hdmi: ",e); 
            } 
        } 
	}

    public void turnOnHDMI() {
		if (mService != null) { 
            try { 
            	mService.turnonhdmi();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while turn on hdmi: ",e); 
            } 
        } 
	}

    public void shutDown() {
		if (mService != null) { 
            try { 
            	mService.shutdown();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    public void reboot() {
		if (mService != null) { 
            try { 
            	mService.reboot();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    /**
     * The path must be non-null, and the file name is built before the service check, so a null
     * path throws even without a service.
     */
    public void takeScreenshot(String path, int mode) {
		// a directory path gets a timestamped .png file name appended
		if (!path.endsWith(".png")) {
			// For example "/sdcard/shots" becomes "/sdcard/shots/<millis>.png". The suffix match
			// is case-sensitive, so "a.PNG" also gets a name appended.
			path = path + "/" + System.currentTimeMillis() + ".png";
		}
		
		if (mService != null) { 
            try { 
				mService.shotscreen(path, mode);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    public void setRotationScreen(int degree) {
		if (mService != null) { 
            try { 
            	mService.setrotationscreen( degree);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    /**
     * -1 is the sentinel for "no service or call failed", kept apart from any degree value the
     * service returns.
     */
    public int getRotationScreen() {
		if (mService != null) { 
            try { 
            	return mService.getrotationscreen();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
				return -1;
            } 
        } 
		return -1;
	}

    /**
     * Empty string is the fallback here, not the placeholder text the version getters use.
     */
    public String getScreenDisplay() {
		String ScreenDisplay = "";
		if (mService != null) { 
            try { 
            	ScreenDisplay = mService.getscreendisplay();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return ScreenDisplay;
	}

    public void setScreenDisplay(String displayMode) {
		if (mService != null) { 
            try { 
            	 mService.setscreendisplay(displayMode);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    public String getUartPath(String typeHex) {
		String uartPath = "";
		// Only the last character is parsed, as one hex digit: "0x1A" gives "A" and port 10, "3"
		// gives port 3. An empty string or a non-hex last character throws before the service
		// check.
		int port = Integer.parseInt(typeHex.substring(typeHex.length()-1, typeHex.length()), 16);  //获取最后一个字节
		if (mService != null) { 
            try { 
            	uartPath = mService.getuartpath(port);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return uartPath;
	}

    public void hideStatusBar(boolean flag) {
		if (mService != null) { 
            try { 
            	 mService.hidestatusbar(flag);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    public void upgradeSystem(String filepath) {
		if (mService != null) { 
            try { 
            	mService.installupdate( filepath);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    public void silentInstallApk(String filepath, String pkname) {
		if (mService != null) { 
            try { 
            	mService.installsilentapk( filepath, pkname);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    public void silentUninstallApk(String pkname) {
		if (mService != null) { 
            try { 
            	mService.uninstallsilentapk( pkname);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    /**
     * The fallback 0 cannot be told apart from a service that itself reports type 0.
     */
    public int getCurrentNetType() {
		int netType = 0;
		if (mService != null) { 
            try { 
            	netType = mService.getcurrentnettype();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return netType;
	}

    public String getEthMacAddress() {
		// Fixed placeholder returned without a service or on failure; getEthIpAddress uses the
		// same value.
		String ETHMacAddress = "0000000";
		if (mService != null) { 
            try { 
            	ETHMacAddress = mService.getethmacaddress();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return ETHMacAddress;
	}

    public String getEthMode() {
		// The fallback is the four-character text "null", not a null reference, so a null check
		// will not catch it.
		String ETHMode = "null";
		if (mService != null) { 
            try { 
            	ETHMode = mService.getethmode();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return ETHMode;
	}

    public void setStaticEthIPAddress(String ip, String gateway, String mask, String dns1, String dns2) {
		if (mService != null) { 
            try { 
            	mService.setstaticethip(ip, gateway, mask, dns1, dns2);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    public String getEthIpAddress() {
		String ipAddres = "0000000";
		if (mService != null) { 
            try { 
            	ipAddres = mService.getethipaddress();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return ipAddres;
	}

    /**
     * Same -1 sentinel convention as getRotationScreen.
     */
    public int getCurrentNetDBM(int type) {
		if (mService != null) { 
            try { 
            	return mService.getcurrentNetDBM(type);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
				return -1;
            } 
        } 
		return -1;
	}

    /**
     * Unlike most getters, the fallback here is a null reference, so callers must check before
     * using the path.
     */
    public String getSDcardPath() {
		String sdPath = null;
		if (mService != null) { 
            try { 
            	sdPath = mService.getsdcardpath();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return sdPath;
	}

    /**
     * The fallback is a non-empty placeholder, so an empty-string check will not detect a missing
     * service.
     */
    public String getUSBStoragePath(int type) {
		String usbPath = "aaa I am usb path";
		if (mService != null) { 
            try { 
            	usbPath = mService.getusbpath();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return usbPath;
	}

    public int[] getSystemTime() {
		// Without a service or on failure the caller gets this array of ten zeros; on success it
		// gets the service's array, whose length is set by the service.
		int[] systemTime=new int[10];
		if (mService != null) { 
            try { 
            	systemTime = mService.getsystemtime();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return systemTime;
	}

    /**
     * Forwards only five fields; no seconds value is passed to the service.
     */
    public void setTime(int year, int month, int day, int hour, int minute) {
		if (mService != null) { 
            try { 
            	mService.setsystemtime(year, month, day, hour, minute);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}
    
    public void killbackgroundapk(String packagename) {
    	if (mService != null) { 
            try { 
            	mService.killbackgroundapk(packagename);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
    }

    /**
     * The command string is passed to the service unchanged; this wrapper neither parses nor
     * checks it.
     */
    public void execSuCmd(String oscmd) {
		if (mService != null) { 
            try { 
            	mService.execsucmd(oscmd);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}
    
    public void setDeepStandby() {
		if (mService != null) { 
            try { 
            	mService.setdeepstandby();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    /**
     * The flag is forwarded as is; its meaning is defined by the service.
     */
    public void setDeepStandbyWakeTime(int flag) {
		if (mService != null) { 
            try { 
            	mService.setdeepstandbywaketime(flag);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

    /**
     * Empty string fallback, the same convention as getScreenDisplay and getUartPath.
     */
    public String reqMcuVersion() {
		String McuVersion = "";
		if (mService != null) { 
            try { 
            	McuVersion = mService.reqmcuversion();
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
		return McuVersion;
	}

    /**
     * A failed call is only logged, so the caller cannot tell whether the watchdog state actually
     * changed.
     */
    public void setMcuWatchDog(boolean flag) {
		if (mService != null) { 
            try { 
            	mService.setmcuwatchdog(flag);
            }catch (RemoteException e){ 
                Log.v(TAG,"Remote exception while get api version: ",e); 
            } 
        } 
	}

}
