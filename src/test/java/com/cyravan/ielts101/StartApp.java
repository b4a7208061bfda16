/*
 * Holds two things. One is a runnable test, start, that goes from the launcher activity through
 * the optional notice to the book list and prints its parts and chapters. The other is
 * nextStartedActivity, a polling helper that other test classes import to wait for startup work
 * running on AsyncTask threads.
 */
package com.cyravan.ielts101;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here: launches the manifest's launcher activity as
 * the system would, accepts the network traffic notice when it shows, waits for the book list and
 * prints what each screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The launcher comes from the merged manifest rather than being named in code, so this run
		// follows whatever activity the manifest declares.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// asSubclass fails at once with ClassCastException if the declared launcher is not an
		// Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("启动: " + launcher.getSimpleName());
		Dialog notice = ShadowDialog.getLatestDialog();
		// The notice shows only while its stored flag is true, so it may be absent. Clicking OK
		// lets startup go on.
		if (notice != null && notice.isShowing()) {
			System.out.println("提示: " + ((TextView) notice.findViewById(R.id.promptDialogTV)).getText());
			notice.findViewById(R.id.promptDialogOkBT).performClick();
		}
		// Without waiting, the book list intent may not exist yet, because startup work finishes
		// on background threads.
		Intent next = nextStartedActivity(splash);
		Activity bookList = Robolectric.buildActivity(MyBookListActivity.class, next).setup().get();
		System.out.println("书目: " + bookList.getClass().getSimpleName());
		ExpandableListAdapter adapter = ((ExpandableListView) bookList.findViewById(R.id.MyListView)).getExpandableListAdapter();
		for (int part = 0; part < adapter.getGroupCount(); part++) {
			System.out.println("  " + adapter.getGroup(part));
			for (int chapter = 0; chapter < adapter.getChildrenCount(part); chapter++) {
				System.out.println("    " + adapter.getChild(part, chapter));
			}
		}
	}

	/**
	 * Runs the main looper, while the app's AsyncTasks work on their own threads, until the
	 * activity starts another one; null after ten seconds.
	 */
	public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
		// Each round runs the main looper, where AsyncTask results are delivered, then sleeps 50
		// ms; 200 rounds give the ten seconds. peek checks without consuming the intent.
		for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// get consumes the intent, so a second call for the same start returns null.
		return shadowOf(activity).getNextStartedActivity();
	}
}
