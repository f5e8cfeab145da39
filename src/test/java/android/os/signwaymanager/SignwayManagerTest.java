/*
 * Checks each SignwayManager call against SignwayManagerService, whose package-visible fields
 * record what the manager passed down and supply what it reads back. Before every test, register
 * clears the manager singleton and registers a fresh one, so no test sees another's manager. The
 * last test swaps in a null service and one that throws on every call, to pin down the placeholder
 * answers.
 */
package android.os.signwaymanager;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class SignwayManagerTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	private final Context context = RuntimeEnvironment.getApplication();
	private final SignwayManagerService service = new SignwayManagerService();
	private SignwayManager registered;
	private SignwayManager manager;

	@Before
	public void registerService() throws Exception {
		manager = register(service);
	}

	/** Does the framework's part: a fresh manager around the service under "signway", then the app's getInstance. */
	private SignwayManager register(ISignwayManager boardService) throws Exception {
		// Clears the private static mSignwayManager by reflection first. Without this, getInstance
		// would return the manager cached by an earlier test, and the new service would never be
		// reached.
		Field instance = SignwayManager.class.getDeclaredField("mSignwayManager");
		instance.setAccessible(true);
		instance.set(null, null);
		registered = new SignwayManager(context, boardService);
		// Robolectric's shadow of the application's base context answers
		// getSystemService("signway") with the manager registered here.
		ShadowContextImpl shadow = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
		shadow.setSystemService("signway", registered);
		return SignwayManager.getInstance(context);
	}

	@Test
	public void getInstanceFindsTheRegisteredManagerAndInitsTheService() {
		assertSame(registered, manager);
		assertTrue(service.initialized);
		assertSame(registered, SignwayManager.getInstance(context));
	}

	@Test
	public void deviceInformation() {
		assertEquals(SignwayManagerService.API_VERSION, manager.getApiVersion());
		assertEquals(Build.MODEL, manager.getAndroidModel());
		assertEquals(Build.VERSION.RELEASE, manager.getAndroidVersion());
		assertEquals(Build.VERSION.INCREMENTAL, manager.getFirmwareVersion());
		// The manager cuts the kernel version to its first seven characters, so the expected value
		// is cut the same way.
		assertEquals(System.getProperty("os.version").substring(0, 7), manager.getKernelVersion());
		assertEquals(Build.DISPLAY, manager.getAndroidDisplay());
		assertEquals(service.getfirmwaredate(), manager.getFirmwareDate());
	}

	@Test
	public void powerOnAndOffTimes() {
		manager.setPowerOnTime(1, 2027, 1, 2, 7, 30);
		manager.setPowerOffTime(2, 2027, 1, 2, 22, 15);
		// The id comes back as the first of six strings, followed by year, month, day, hour and
		// minute.
		assertArrayEquals(new String[] {"1", "2027", "1", "2", "7", "30"}, manager.getPowerOnTime());
		assertArrayEquals(new String[] {"2", "2027", "1", "2", "22", "15"}, manager.getPowerOffTime());
	}

	@Test
	public void memorySizesInGB() {
		for (String size : new String[] {manager.getRunningMemory(), manager.getInternalStorageMemory()}) {
			// Each size is a number of gigabytes with "GB" appended, for example "7.6GB". The
			// number is parsed to check that it is positive.
			assertTrue(size, size.endsWith("GB"));
			assertTrue(size, Float.parseFloat(size.replace("GB", "")) > 0);
		}
	}

	@Test
	public void lvdsAndHdmiOnAndOff() {
		manager.turnOffLvds();
		manager.turnOffHDMI();
		// The service starts with both outputs on, so switching them off first is what gives these
		// assertions meaning.
		assertFalse(service.lvdsOn || service.hdmiOn);
		manager.turnOnLvds();
		manager.turnOnHDMI();
		assertTrue(service.lvdsOn && service.hdmiOn);
	}

	@Test
	public void shutDownAndReboot() {
		manager.shutDown();
		assertEquals("shutdown", service.powerAction);
		manager.reboot();
		assertEquals("reboot", service.powerAction);
	}

	@Test
	public void deepStandby() {
		manager.setDeepStandbyWakeTime(30);
		manager.setDeepStandby();
		assertTrue(service.deepStandby);
		assertEquals(30, service.deepStandbyWakeTime);
	}

	@Test
	public void screenshotNamesAFileOnlyForAFolder() throws Exception {
		File png = new File(folder.getRoot(), "shot.png");
		// A path naming a .png file is written as that file.
		manager.takeScreenshot(png.getPath(), 0);
		assertTrue(png.length() > 0);
		File dir = folder.newFolder();
		// For a folder, the manager adds a name of digits plus ".png", so exactly one such file
		// appears.
		manager.takeScreenshot(dir.getPath(), 0);
		String[] made = dir.list();
		assertEquals(1, made.length);
		assertTrue(made[0].matches("\\d+\\.png"));
	}

	@Test
	public void screenRotation() {
		manager.setRotationScreen(90);
		assertEquals(90, manager.getRotationScreen());
	}

	@Test
	public void screenDisplayMode() {
		manager.setScreenDisplay("1920x1080p60");
		assertEquals("1920x1080p60", manager.getScreenDisplay());
	}

	@Test
	public void hideStatusBar() {
		manager.hideStatusBar(true);
		assertTrue(service.statusBarHidden);
	}

	@Test
	public void uartPathFromTheLastHexDigit() {
		// The hex string is parsed as a number: "0x0A" gives port 10, so the path is /dev/ttyS10,
		// not /dev/ttyS0A.
		assertEquals("/dev/ttyS3", manager.getUartPath("0x03"));
		assertEquals("/dev/ttyS10", manager.getUartPath("0x0A"));
	}

	@Test
	public void upgradeSystem() {
		manager.upgradeSystem("/sdcard/update.zip");
		assertEquals("/sdcard/update.zip", service.updateFile);
	}

	@Test
	public void silentInstallAndUninstall() {
		manager.silentInstallApk("/sdcard/a.apk", "com.example.a");
		assertTrue(service.installedPackages.contains("com.example.a"));
		manager.silentUninstallApk("com.example.a");
		assertFalse(service.installedPackages.contains("com.example.a"));
	}

	@Test
	public void killBackgroundApk() {
		manager.killbackgroundapk("com.example.b");
		assertEquals("com.example.b", service.killedPackage);
	}

	@Test
	public void execSuCmdRunsTheCommand() throws Exception {
		File out = new File(folder.getRoot(), "out.txt");
		manager.execSuCmd("echo done > " + out.getPath());
		// The command runs through a real shell, so the redirect writes echo's output, including
		// its newline, to the file.
		assertEquals("done\n", new String(Files.readAllBytes(out.toPath())));
	}

	@Test
	public void networkState() {
		// Sets the service's fields directly. getCurrentNetDBM passes its type argument on, but
		// the service answers with netDBM whatever the type.
		service.netType = 2;
		service.netDBM = -70;
		assertEquals(2, manager.getCurrentNetType());
		assertEquals(-70, manager.getCurrentNetDBM(1));
		assertEquals(service.ethMacAddress, manager.getEthMacAddress());
	}

	@Test
	public void staticEthernetAddress() {
		// The mode reads "dhcp" until a static address is set and "static" after, and the IP
		// address comes from the first argument.
		assertEquals("dhcp", manager.getEthMode());
		manager.setStaticEthIPAddress("10.0.0.5", "10.0.0.1", "255.255.255.0", "10.0.0.1", "10.0.0.2");
		assertEquals("static", manager.getEthMode());
		assertEquals("10.0.0.5", manager.getEthIpAddress());
	}

	@Test
	public void storagePaths() {
		assertEquals(Environment.getExternalStorageDirectory().getPath(), manager.getSDcardPath());
		assertEquals(service.usbPath, manager.getUSBStoragePath(0));
	}

	@Test
	public void systemClock() {
		manager.setTime(2030, 5, 6, 7, 8);
		// Only year to minute are compared, because the array's sixth value, seconds, changes
		// between calls.
		assertArrayEquals(new int[] {2030, 5, 6, 7, 8}, Arrays.copyOf(manager.getSystemTime(), 5));
	}

	@Test
	public void mcu() {
		assertEquals(service.mcuVersion, manager.reqMcuVersion());
		manager.setMcuWatchDog(true);
		assertTrue(service.mcuWatchDog);
	}

	@Test
	public void placeholdersWithNoServiceOrAFailingOne() throws Exception {
		// A proxy whose every method throws RemoteException stands for a service that is
		// registered but failing.
		ISignwayManager failing = (ISignwayManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ISignwayManager.class}, (proxy, method, args) -> { throw new RemoteException("down"); });
		// A null service and a failing one must give the same placeholders, and neither may throw.
		for (ISignwayManager boardService : new ISignwayManager[] {null, failing}) {
			SignwayManager m = register(boardService);
			assertEquals("hhhh I am api version", m.getApiVersion());
			assertEquals("hhhh I am api version", m.getAndroidModel());
			assertEquals("hhhh I am api version", m.getFirmwareDate());
			// The placeholder text cut to seven characters, the same cut the manager applies to
			// kernel versions.
			assertEquals("hhhh I ", m.getKernelVersion());
			assertNull(m.getPowerOnTime());
			assertNull(m.getPowerOffTime());
			assertEquals("0.0GB", m.getRunningMemory());
			assertEquals("0.0GB", m.getInternalStorageMemory());
			assertEquals(-1, m.getRotationScreen());
			assertEquals("", m.getScreenDisplay());
			assertEquals("", m.getUartPath("0x01"));
			assertEquals(0, m.getCurrentNetType());
			assertEquals(-1, m.getCurrentNetDBM(0));
			assertEquals("0000000", m.getEthMacAddress());
			assertEquals("null", m.getEthMode());
			assertEquals("0000000", m.getEthIpAddress());
			assertNull(m.getSDcardPath());
			assertEquals("aaa I am usb path", m.getUSBStoragePath(0));
			// Ten zeros, although a working service returns six values.
			assertArrayEquals(new int[10], m.getSystemTime());
			assertEquals("", m.reqMcuVersion());
			m.takeScreenshot(folder.getRoot().getPath(), 0);
			m.reboot();
		}
		// Neither the screenshot nor reboot may throw, and with no working service no image file
		// is written.
		assertEquals(0, folder.getRoot().list().length);
	}
}
