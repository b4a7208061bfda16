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
        checkVersionTask = new CheckVersionTask(this, this, 2);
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
		asynAppInitTask = new InitAppTask(this, this, 1);

	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		// Update types: 1 means init finished, 2 means version check finished, 3 means a result
		// came back from the update notice.
		switch(asyncUpdateType) {
			case 1: //init app complete.
			{
				// 	startActivity
				Intent intent = new Intent(MyStartActivity.this,MyBookListActivity.class);
				startActivity(intent);
				finish();
				
				break;
			}
			case 2: //检查更新窗口完成。
			{	
				if(result == 1){
					// A result of 1 means the version check produced a response to compare.
					VersionResponse versionResponse = (VersionResponse)(checkVersionTask.getResponse());
					boolean isNeedUpdate = MyStateManager.isNeedUpdate(this, versionResponse.getParamValue());
					if(isNeedUpdate == true){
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
			case 3:
			{				
				// Init starts only for results 2 and 0. Any other result leaves the app on the
				// splash screen.
				if (result == 2) {
					asynAppInitTask.execute();
				
				}
				else if (result == 0) {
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
