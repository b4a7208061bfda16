/*
 * Displays one chapter of the book as local HTML. The part and chapter indexes arrive as intent
 * extras from the book list. The shared content manager turns them into the title shown in the
 * header and the URL loaded in the WebView. Navigation works as on the about screen: links stay in
 * the WebView, the back key walks its history, and the back button finishes.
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

public class HtmlLearnWebViewActivity extends
		AbsCommonActivity implements View.OnClickListener {

	private static final String LogTag = "HtmlLearn";

	MyContentManager cm = null;
	private WebView mWebView;
	private ImageButton backButton;
	private TextView titleView;
	
	/**
	 * These are zero-based group and child positions from the expandable list, used as indexes
	 * into the book's parts and into a part's chapters.
	 */
	private int partIdx;
	private int chIdx;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(LogTag,"HtmlLearnView create");
		this.setContentView(R.layout.learn_web_view);
		this.initView();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		}); 
		cm = MyContentManager.getInstance();
		// The extras are read directly, so this screen must be started with both "partIdx" and
		// "chapterIdx" set. A key that is absent from the bundle reads as 0.
		Bundle extras = getIntent().getExtras();
		partIdx = extras.getInt("partIdx");
		chIdx = extras.getInt("chapterIdx");
		String title = cm.theBookInfo.getTitle(partIdx, chIdx);
		if (titleView != null) {
			titleView.setText(title);
		}
		backButton.setOnClickListener(this);
		String url = cm.theBookInfo.getLocalHtmlUrl(partIdx, chIdx);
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
