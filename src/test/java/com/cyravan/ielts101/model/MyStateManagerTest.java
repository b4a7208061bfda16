/*
 * Tests the update flow: isNeedUpdate's comparison, then the offer dialog's update and go-on
 * buttons, against a LocalHttpServer serving a zero-filled 50,000-byte file. setUp mounts external
 * storage so the download has somewhere to go, and leaves the splash's traffic notice open, which
 * holds back the real version check. pressOnOffer then puts a version-2 response into the splash's
 * checkVersionTask and calls its result handling directly. Polling loops wait on the main looper
 * while AsyncTasks download on their own threads.
 */
package com.cyravan.ielts101.model;

import static com.cyravan.ielts101.StartApp.nextStartedActivity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.cyravan.ielts101.MyBookListActivity;
import com.cyravan.ielts101.MyStartActivity;
import com.cyravan.ielts101.entity.VersionResponse;
import com.cyravan.ielts101.task.AbsCommonAsyncTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import my.util.CommonUtil;
import my.util.net.LocalHttpServer;

@RunWith(RobolectricTestRunner.class)
public class MyStateManagerTest {
	/**
	 * The contents don't matter; the downloaded file only has to match these bytes exactly.
	 */
	private static final byte[] APK = new byte[50000];

	private LocalHttpServer server;
	private MyStartActivity splash;

	@Before
	public void setUp() throws Exception {
		// Without MEDIA_MOUNTED, getSDPath gives null and the download has no target directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server = new LocalHttpServer(Map.of("/IELTS101.apk", APK));
		// The traffic notice stays open, so the version check waits and the test reports its result.
		splash = Robolectric.setupActivity(MyStartActivity.class);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void anUpdateIsNeededOnlyForAHigherNumericVersion() {
		// These expect an installed versionCode of 1: "2" is higher, "1" is equal, and "v2" does
		// not parse.
		assertTrue(MyStateManager.isNeedUpdate(splash, "2"));
		assertFalse(MyStateManager.isNeedUpdate(splash, "1"));
		assertFalse(MyStateManager.isNeedUpdate(splash, "v2"));
	}

	@Test
	public void updateDownloadsTheFileAndOffersToInstallIt() throws Exception {
		AlertDialog done = pressOnOffer(DialogInterface.BUTTON_POSITIVE, "/IELTS101.apk");
		assertTrue(shadowOf(done).getMessage().toString().contains("下载完成"));
		// The downloaded file must match the served bytes under getSDPath with the name
		// IELTS101.apk.
		assertArrayEquals(APK, Files.readAllBytes(new File(CommonUtil.getSDPath(), "IELTS101.apk").toPath()));

		MyStateManager.installUpdateApkFile(splash, "IELTS101.apk");
		// installUpdateApkFile starts the installer from the splash, so the intent is captured
		// here and not run.
		Intent install = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(new File(CommonUtil.getSDPath(), "IELTS101.apk").getPath(), install.getData().getPath());
	}

	@Test
	public void goOnRunsTheInitAndOpensTheList() throws Exception {
		// Go on starts the init task, not the download, and startup then ends at the book list.
		pressOnOffer(DialogInterface.BUTTON_NEGATIVE, "/IELTS101.apk");
		assertEquals(MyBookListActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
	}

	@Test
	public void aFailedDownloadShowsTheErrorAndGoesOnToTheList() throws Exception {
		// A 404 ends the download with an error alert, and the flow still reaches the book list
		// afterwards.
		AlertDialog error = pressOnOffer(DialogInterface.BUTTON_POSITIVE, "/missing.apk");
		assertTrue(shadowOf(error).getMessage().toString().contains("下载出错"));
		assertEquals(MyBookListActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
	}

	/** Offers version 2 as the version check would, presses a button, and waits for the next alert. */
	private AlertDialog pressOnOffer(int button, String path) throws Exception {
		// Reflection reads the activity's private field by name, so renaming checkVersionTask
		// breaks this helper.
		AbsCommonAsyncTask check = ReflectionHelpers.getField(splash, "checkVersionTask");
		check.setResponse(new VersionResponse(AbsCommonAsyncTask.SUCCESS, "2", server.url(path)));
		// updateViews with code 2 and SUCCESS runs the splash's handling of the version result. It
		// compares "2" with the installed version and shows the offer.
		splash.updateViews(2, AbsCommonAsyncTask.SUCCESS);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(splash.getString(com.cyravan.ielts101.R.string.update_intro), shadowOf(offer).getMessage().toString());
		offer.getButton(button).performClick();
		// Idling runs the main-looper work the click queued, such as the download task's first
		// callbacks.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
		// Waiting goes on while the latest alert is still the offer or the download's progress
		// dialog, for up to 200 rounds of 50 ms. ProgressDialog is a subclass of AlertDialog, so
		// it has to be skipped explicitly.
		for (int i = 0; i < 200 && (next == offer || next instanceof ProgressDialog); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = ShadowAlertDialog.getLatestAlertDialog();
		}
		return next;
	}
}
