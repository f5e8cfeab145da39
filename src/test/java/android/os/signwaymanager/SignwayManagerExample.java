/*
 * Runs the library end to end under Robolectric. It registers a SignwayManager around
 * SignwayManagerService as the "signway" system service and fetches it through getInstance. It
 * then prints device details, sets and reads back a power-on time and a rotation, and takes a
 * screenshot into a temporary folder.
 */
package android.os.signwaymanager;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

/** Uses the library as an app would. Run on its own: mvn test -Dtest=SignwayManagerExample */
@RunWith(RobolectricTestRunner.class)
public class SignwayManagerExample {
	@Test
	public void run() throws Exception {
		// the board's framework registers the manager around its system service
		Application application = RuntimeEnvironment.getApplication();
		ShadowContextImpl framework = Shadow.extract(application.getBaseContext());
		// Registration has to come before getInstance, which finds the manager under this service
		// name.
		framework.setSystemService("signway", new SignwayManager(application, new SignwayManagerService()));

		SignwayManager manager = SignwayManager.getInstance(application);
		System.out.println("api " + manager.getApiVersion() + ", model " + manager.getAndroidModel()
				+ ", Android " + manager.getAndroidVersion() + ", kernel " + manager.getKernelVersion()
				+ ", memory " + manager.getRunningMemory() + ", storage " + manager.getInternalStorageMemory());
		manager.setPowerOnTime(1, 2027, 1, 4, 7, 30);
		System.out.println("power on " + Arrays.toString(manager.getPowerOnTime()));
		manager.setRotationScreen(270);
		System.out.println("rotation " + manager.getRotationScreen());
		File shots = Files.createTempDirectory("signway-shots").toFile();
		// Given a folder, the manager picks the file name itself; the tests show one file named by
		// digits followed by ".png".
		manager.takeScreenshot(shots.getPath(), 0);
		System.out.println("screenshots " + Arrays.toString(shots.listFiles()));
	}
}
