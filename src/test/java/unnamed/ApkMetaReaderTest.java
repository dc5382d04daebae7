/*
 * Checks reading the APK's channel and values. Each test writes a small ZIP whose comment is the
 * JSON block and points the application's sourceDir at it. It then expects every reader to reflect
 * a full block, a missing comment or a missing path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkMetaReaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();

	private void installApk(String comment) throws Exception {
		File apk = tmp.newFile("app.apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("classes.dex"));
			zip.write(1);
			zip.setComment(comment);
		}
		// The tests rely on the readers finding the APK through this path.
		app.getApplicationInfo().sourceDir = apk.getPath();
	}

	@Test
	public void readsChannelAndValues() throws Exception {
		installApk("{\"channel\":\"store\",\"a\":\"1\",\"b\":\"2\"}");
		Map<String, String> all = new HashMap<>();
		all.put("channel", "store");
		all.put("a", "1");
		all.put("b", "2");
		assertEquals("store", ApkMetaReader.readChannel(app));
		assertEquals("store", ApkMetaReader.readApkInfo(app).getChannel());
		// With a block present, the channel wins over the fallback.
		assertEquals("store", ApkMetaReader.readMetaOr(app, "fallback"));
		assertEquals("2", ApkMetaReader.readMeta(app, "b"));
		// A key missing from the block gives null, not an empty string.
		assertNull(ApkMetaReader.readMeta(app, "c"));
		assertEquals(all, ApkMetaReader.readAllMeta(app));
	}

	@Test
	public void apkWithoutBlockGivesNullOrTheDefault() throws Exception {
		// A null comment leaves the ZIP without any comment, so there is no block to read.
		installApk(null);
		assertNull(ApkMetaReader.readChannel(app));
		assertNull(ApkMetaReader.readApkInfo(app));
		assertNull(ApkMetaReader.readMeta(app, "a"));
		assertNull(ApkMetaReader.readAllMeta(app));
		assertEquals("fallback", ApkMetaReader.readMetaOr(app, "fallback"));
	}

	@Test
	public void noApkPathGivesNull() {
		// Without an APK path, every reader gives null or the fallback.
		app.getApplicationInfo().sourceDir = null;
		assertNull(ApkMetaReader.readChannel(app));
		assertNull(ApkMetaReader.readAllMeta(app));
		assertEquals("fallback", ApkMetaReader.readMetaOr(app, "fallback"));
	}
}
