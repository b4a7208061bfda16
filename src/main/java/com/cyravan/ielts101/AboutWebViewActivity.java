/*
 * Shows a bundled HTML page from the app's assets in a WebView, with a back button that closes the
 * screen. Links open inside the same WebView, so the hardware back key first walks the WebView
 * history and only reaches the activity when no earlier page remains. Analytics session calls are
 * paired in onResume and onPause.
 */
package com.cyravan.ielts101;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyravan.ielts101.model.MyContentManager;
import com.umeng.analytics.MobclickAgent;

public class AboutWebViewActivity extends AbsCommonActivity implements
		View.OnClickListener {

	private static final String LogTag = "About";

	MyContentManager cm = null;
	private WebView mWebView;
	private ImageButton backButton;
	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(LogTag,"HtmlLearnView create");
		this.setContentView(R.layout.about_web_view);
		this.initView();
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Loading the URL in this view and returning true keeps link clicks inside the WebView
		// instead of handing them to another app.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		}); 
		backButton.setOnClickListener(this);
		String url = "file:///android_asset/about/about.html";
		Log.d(LogTag, "try load url:" + url);
		mWebView.loadUrl(url);

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
	//do nothing
	
	}

	@Override
	protected void initView() {
		mWebView = (WebView) findViewById(R.id.learnhtml_webView);
		backButton = (ImageButton) findViewById(R.id.button_back);
		titleView = (TextView) findViewById(R.id.title);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		// For example, after following one link from about.html, the first back press returns to
		// about.html and the second reaches super and closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			returnValue = true;
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}

	@Override
	public void onClick(View v) {
		Log.d(LogTag, "btn click");
		if (R.id.button_back == v.getId()) {
			Log.d(LogTag, "back btn click");
			back();
		}
	}
	private void back() {
		this.finish();
	}
}
