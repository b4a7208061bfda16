/*
 * Tests the splash screen's first-run network traffic notice: its text, how its checkbox decides
 * whether it shows next time, and that startup then opens the book list. The preference name used
 * here must match the one the activity writes. nextStartedActivity waits for background startup
 * work before the book list intent appears.
 */
package com.cyravan.ielts101;

import static com.cyravan.ielts101.StartApp.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyravan.ielts101.model.MyPreferences;
import com.cyravan.ielts101.model.MyStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyStartActivityTest {

	@Test
	public void firstStartShowsTheNoticeAndUntickedOkKeepsIt() throws Exception {
		MyStartActivity splash = Robolectric.setupActivity(MyStartActivity.class);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice instanceof NetworkTrafficeNoticeDialog && notice.isShowing());
		assertEquals(splash.getString(R.string.network_traffic_notice),
				((TextView) notice.findViewById(R.id.promptDialogTV)).getText().toString());
		notice.findViewById(R.id.promptDialogOkBT).performClick();
		// OK with the box unticked leaves the stored flag at its default, true, so the notice
		// comes back on the next start.
		assertTrue(new MyPreferences(splash, "IELTS101Vol1And").isShowNetworkTrafficeNotice());
		assertEquals(MyBookListActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
	}

	@Test
	public void tickedOkIsStoredAndTheNextStartGoesStraightOn() throws Exception {
		MyStartActivity first = Robolectric.setupActivity(MyStartActivity.class);
		Dialog notice = ShadowDialog.getLatestDialog();
		((CheckBox) notice.findViewById(R.id.promptDialogCB)).setChecked(true);
		notice.findViewById(R.id.promptDialogOkBT).performClick();
		// Ticking the box before OK stores false through commit, so the second activity below sees
		// it at once.
		assertFalse(new MyPreferences(first, "IELTS101Vol1And").isShowNetworkTrafficeNotice());

		// Comparing the count of shown dialogs before and after proves the second start shows no
		// notice at all.
		int shown = ShadowDialog.getShownDialogs().size();
		// The start screen copies this extra into MyStateManager.PLATFORM_VALUE, as the assertion
		// below checks.
		Intent launch = new Intent().putExtra("platform_key", "market");
		MyStartActivity next = Robolectric.buildActivity(MyStartActivity.class, launch).setup().get();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		assertEquals("market", MyStateManager.PLATFORM_VALUE);
		assertEquals(MyBookListActivity.class.getName(), nextStartedActivity(next).getComponent().getClassName());
	}
}
