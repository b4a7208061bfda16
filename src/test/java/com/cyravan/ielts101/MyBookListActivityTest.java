/*
 * Robolectric tests of the book list screen and the screens it opens, driven through their views.
 * They cover the expandable list of parts and chapters, chapter taps that open the HTML page, the
 * about button, the ad banner and the analytics log. Each test builds a fresh MyBookListActivity
 * with setupActivity, which takes it through create, start and resume. Activities started from it
 * are captured by the shadow rather than launched, so each follow-on screen is built by hand from
 * the captured intent.
 */
package com.cyravan.ielts101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.admogo.AdMogoLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyBookListActivityTest {

	@Test
	public void partsAreGroupsAndChaptersChildrenAndAPartExpandsOnTap() {
		ExpandableListView list = (ExpandableListView) Robolectric.setupActivity(MyBookListActivity.class).findViewById(R.id.MyListView);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// Each group must have at least two children, and each adapter item's toString must give
		// its title text.
		assertEquals(2, adapter.getGroupCount());
		assertEquals(Arrays.asList("第一部分 听力", "第一章 听力概述", "第二章 听力练习", "第二部分 阅读", "第一章 阅读概述", "第二章 阅读练习"),
				Arrays.asList(adapter.getGroup(0).toString(), adapter.getChild(0, 0).toString(), adapter.getChild(0, 1).toString(),
						adapter.getGroup(1).toString(), adapter.getChild(1, 0).toString(), adapter.getChild(1, 1).toString()));
		// With every group collapsed, flat position 1 is the second group header. Clicking a
		// header toggles it, so only group 1 ends up expanded.
		list.performItemClick(null, 1, 1);
		assertTrue(list.isGroupExpanded(1));
		assertFalse(list.isGroupExpanded(0));
	}

	@Test
	public void aChapterOpensItsPageAndBackWalksHistoryThenCloses() throws Exception {
		MyBookListActivity bookList = Robolectric.setupActivity(MyBookListActivity.class);
		ExpandableListView list = (ExpandableListView) bookList.findViewById(R.id.MyListView);
		list.expandGroup(1);
		// With group 0 collapsed and group 1 expanded, the flat positions are group 0, group 1 and
		// child (1,0), so position 2 is the first reading chapter.
		list.performItemClick(null, 2, 0);
		Intent open = shadowOf(bookList).getNextStartedActivity();
		// Replaying the captured intent is what gives the page the chapter's extras, such as its
		// title and file.
		HtmlLearnWebViewActivity page = Robolectric.buildActivity(HtmlLearnWebViewActivity.class, open).setup().get();
		assertEquals("第一章 阅读概述", ((TextView) page.findViewById(R.id.title)).getText().toString());
		WebView webView = (WebView) page.findViewById(R.id.learnhtml_webView);
		// Part 1, chapter 0 maps to book/c2_t1.html. The asset open on the next line proves the
		// file ships, which loadUrl alone would not.
		assertEquals("file:///android_asset/book/c2_t1.html", shadowOf(webView).getLastLoadedUrl());
		page.getAssets().open("book/c2_t1.html").close();

		// The shadow WebView keeps no history of its own, so two entries are pushed to give Back
		// something to go back to.
		shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
		shadowOf(webView).pushEntryToHistory("file:///android_asset/book/c2_t2.html");
		// Back with history is consumed (onKeyDown returns true) and becomes exactly one goBack,
		// leaving the page open. The on-screen back button then finishes the activity instead.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(page.isFinishing());
		page.findViewById(R.id.button_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void theAboutButtonOpensTheAboutPage() throws Exception {
		MyBookListActivity bookList = Robolectric.setupActivity(MyBookListActivity.class);
		bookList.findViewById(R.id.button_about).performClick();
		Intent open = shadowOf(bookList).getNextStartedActivity();
		// The about button must target AboutWebViewActivity by class name; nothing else about the
		// intent is checked.
		assertEquals(AboutWebViewActivity.class.getName(), open.getComponent().getClassName());
		Activity about = Robolectric.buildActivity(AboutWebViewActivity.class, open).setup().get();
		assertEquals("file:///android_asset/about/about.html",
				shadowOf((WebView) about.findViewById(R.id.learnhtml_webView)).getLastLoadedUrl());
		// Opening the asset throws IOException if about.html is missing, so this checks the file
		// is bundled, not just named.
		about.getAssets().open("about/about.html").close();
		about.findViewById(R.id.button_back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void theAdBannerSitsAtTheBottomAndItsListenerLogs() {
		ViewGroup content = (ViewGroup) Robolectric.setupActivity(MyBookListActivity.class).findViewById(android.R.id.content);
		// The banner must be the last child of the content frame, laid over the screen with bottom
		// gravity.
		AdMogoLayout banner = (AdMogoLayout) content.getChildAt(content.getChildCount() - 1);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// The AdMogo layout here calls onFailedReceiveAd as soon as a listener is set. One log
		// line under this tag shows the activity set one listener, and that it logs the callback
		// once.
		assertEquals(1, ShadowLog.getLogsForTag("=onFailedReceiveAd=").size());
	}

	@Test
	public void eachScreenReportsItsUsageToTheAnalyticsStandIn() {
		Robolectric.setupActivity(MyBookListActivity.class);
		// The analytics agent here only logs, so a matching line proves onResume reported this
		// activity's class name.
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
				.anyMatch(log -> log.msg.equals("onResume " + MyBookListActivity.class.getName())));
	}
}
