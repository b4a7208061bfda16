package com.cyravan.ielts101;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cyravan.ielts101.entity.VersionResponse;
import com.cyravan.ielts101.model.MyPreferences;
import com.cyravan.ielts101.model.MyStateManager;
import com.cyravan.ielts101.task.AbsCommonAsyncTask;
import com.cyravan.ielts101.task.AsyncUpdateCmdType;
import com.cyravan.ielts101.task.CheckVersionTask;
import com.cyravan.ielts101.task.InitAppTask;

/**
 * Splash screen. It shows the network traffic notice while the preferences ask for it, runs the
 * version check once the notice is closed (or at once), then the app init task, and opens the book
 * list when init completes.
 */
public class MyStartActivity extends AbsCommonActivity {

	private MyPreferences preferences;
	private AnimationDrawable animationDrawable;
	private InitAppTask asynAppInitTask;
	private CheckVersionTask checkVersionTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_view);
		//获取platform_key
		Intent intent = getIntent();
		if(intent != null) {
			Bundle b = intent.getExtras();
			if(b != null) {
				if(b.containsKey("platform_key")) {
					// The platform_key extra overrides PLATFORM_VALUE only when the key is
					// present.
					MyStateManager.PLATFORM_VALUE = b.getString("platform_key");
				}
			}
		}
		preferences = new MyPreferences(this, "IELTS101Vol1And");
		this.initView();
		

        		//检查版本信息
        checkVersionTask = new CheckVersionTask(this, this, AsyncUpdateCmdType.CHECK_VERSION);
		if (preferences.isShowNetworkTrafficeNotice()) {
			NetworkTrafficeNoticeDialog noticeDialog = new NetworkTrafficeNoticeDialog(this);
			noticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					startTask();
				}
			});
			noticeDialog.show();
		}
		else {
			checkVersionTask.execute();
		}
		
		
		// The init task is only created here. An AsyncTask can run once, and each path below
		// executes it at most once, after the version check reports back.
		asynAppInitTask = new InitAppTask(this, this, AsyncUpdateCmdType.AsynInit);

	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		switch(asyncUpdateType) {
			case AsyncUpdateCmdType.AsynInit: //init app complete.
			{
				// 	startActivity
				Intent intent = new Intent(MyStartActivity.this,MyBookListActivity.class);
				startActivity(intent);
				finish();
				
				break;
			}
			case AsyncUpdateCmdType.CHECK_VERSION: //检查更新窗口完成。
			{	
				if(result == AbsCommonAsyncTask.SUCCESS){
					// Only a successful version check produced a response to compare.
					VersionResponse versionResponse = (VersionResponse)(checkVersionTask.getResponse());
					boolean isNeedUpdate = MyStateManager.isNeedUpdate(this, versionResponse.getParamValue());
					if(isNeedUpdate){
						MyStateManager.updateNotice(this, versionResponse, this, asynAppInitTask);
					}
					else{
						asynAppInitTask.execute();
					}
				}
				else {
					asynAppInitTask.execute();
				}

				break;
			}
			case AsyncUpdateCmdType.DOWNLOAD_UPDATE_FILE:
			{				
				// Init starts only when the download was cancelled or failed. After a finished
				// download the app stays on the splash screen.
				if (result == AbsCommonAsyncTask.CANCEL) {
					asynAppInitTask.execute();
				
				}
				else if (result == AbsCommonAsyncTask.FAIL) {
					asynAppInitTask.execute();
				}
			
				break;
				
			}


		}
	}

	@Override
	protected void initView() {
	}
	
	public void startTask() {
		checkVersionTask.execute();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch(keyCode){
		     case KeyEvent.KEYCODE_BACK:
					 if(checkVersionTask != null){
					    	if(checkVersionTask.getStatus() == AsyncTask.Status.RUNNING){
					    		checkVersionTask.cancel(true);
					    	}
					 }
					 if(asynAppInitTask != null){
						    	if(asynAppInitTask.getStatus() == AsyncTask.Status.RUNNING){
						    		asynAppInitTask.cancel(true);
						    	}
					 }
					 finish();
					 // Back ends the whole process, not just this screen, after cancelling any
					 // running task.
					 System.exit(0);
		    	 break ;
		
		}
		return super.onKeyUp(keyCode, event);
	}

}
