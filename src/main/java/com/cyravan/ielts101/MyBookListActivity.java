/*
 * Main book screen: an expandable list whose groups are the book's parts and whose children are
 * their chapters, built by the adapter from the shared content manager. Tapping a chapter opens
 * the HTML reader with the group and child positions as part and chapter indexes. The about button
 * opens the about page. A banner ad view is added over the layout, anchored to the bottom, and its
 * manager is cleared on destroy. Analytics sessions are paired in onResume and onPause.
 */
package com.cyravan.ielts101;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;
import com.admogo.AdMogoManager;
import com.umeng.analytics.MobclickAgent;

public class MyBookListActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, View.OnCreateContextMenuListener,
		ExpandableListView.OnGroupClickListener,
		ExpandableListView.OnChildClickListener,AdMogoListener {

	private static final String LogTag = "BookList";
	
	private ImageButton aboutButton;
	
	private int selectIndex = -1; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		Log.d(LogTag,"booklist activity create");
		this.setContentView(R.layout.book_list);
		
		//add for expandablelistview
		ExpandableListView list = (ExpandableListView) findViewById(R.id.MyListView);
		// The adapter reads the whole book structure once in its constructor, so the content
		// manager must already be populated.
		MyBookListAdapter adapter = new MyBookListAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		list.setOnGroupClickListener(this);
		list.setOnChildClickListener(this);
		
		aboutButton = (ImageButton) findViewById(R.id.button_about);
		aboutButton.setOnClickListener(this);
		
		addAd();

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
	
	/**
	 * addContentView layers the ad over the existing content instead of replacing it. A
	 * FILL_PARENT width with bottom gravity pins a full-width banner to the screen's lower edge.
	 */
	private void addAd() {
		AdMogoLayout adMogoLayoutCode = new AdMogoLayout(
				this, "YOUR_ADMOGO_APP_ID", false);
		FrameLayout.LayoutParams adMogoLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		adMogoLayoutParams.topMargin = 0;
		
		adMogoLayoutCode.setAdMogoListener(this);
		adMogoLayoutParams.gravity = Gravity.BOTTOM;
		addContentView(adMogoLayoutCode, adMogoLayoutParams);
	}

	@Override
	public void onClick(View v) {
		Log.d(LogTag,"btn click");
		if (R.id.button_about == v.getId()) {
			Log.d(LogTag,"about btn click");
			Intent intent = new Intent(this, AboutWebViewActivity.class);
			startActivity(intent);
		}
		
	}

	


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.d(LogTag,"onItemClick pos:" + position);
		
	}
	/**
	 * Neither of the two items added here is handled in onContextItemSelected, which passes every
	 * selection to the superclass.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle("操作菜单");
		menu.add(0, 0, 0, "删除");
		menu.add(0, 1, 0, "观看");
		
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			default:
				return super.onContextItemSelected(item);
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Log.d(LogTag,"onChildClick group:" + groupPosition + ";childPosition:" + childPosition + ";id:" + id);
	
		// startActivity
		Intent intent = new Intent(MyBookListActivity.this,HtmlLearnWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("partIdx", groupPosition);
		bundle.putInt("chapterIdx", childPosition);
		intent.putExtras(bundle);
		startActivity(intent);
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		Log.d(LogTag,"onGroupClick group:" + groupPosition + ";id:" + id);
		// Returning false lets the list apply its default expand or collapse on group taps.
		return false;
	}

	@Override
	public void onClickAd() {
		Log.v("=onClickAd=", "Click the buttom ad.");
		
	}

	@Override
	public void onFailedReceiveAd() {
		Log.v("=onFailedReceiveAd=", "Failed to receive the buttom ad.");
		
	}

	@Override
	public void onReceiveAd() {
		Log.v("=onReceiveAd=", "Receive the buttom ad.");
		
	}
	
	@Override
	public void onDestroy() {

		// Clears the ad manager's state before the activity is destroyed.
		AdMogoManager.clear();

		super.onDestroy();
	}

	@Override
	public void onCloseMogoDialog() {
		Log.v("=onCloseMogoDialog=", "Close ad Dialog.");
		
	}

	@Override
	public void onCloseAd() {
		Log.v("=onCloseAd=", "Close ad.");		
	}

	@Override
	public void onRequestAd() {
		System.out.println("onRequestAd");
	}

	
	
}
