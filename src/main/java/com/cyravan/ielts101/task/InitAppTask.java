/*
 * Background start-up step that fetches the MyContentManager singleton off the UI thread. It
 * reports FAIL if theBookInfo is null, and otherwise SUCCESS after a fixed pause.
 */
package com.cyravan.ielts101.task;

import android.content.Context;
import android.util.Log;

import com.cyravan.ielts101.model.MyContentManager;

/**
 * 程序初始化
 * 
 */
public class InitAppTask extends AbsCommonAsyncTask {

	private static final String LogTag = "AsyncInit";

	public InitAppTask(AsyncUpdate asyncUpdate, Context context,  int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		Log.d(LogTag, "InitApp begin");
		super.setResponse(new Response(AbsCommonAsyncTask.FAIL));
		
		MyContentManager cm=MyContentManager.getInstance();
		
		Log.d(LogTag, "InitApp end");
		if (cm.theBookInfo == null)
		{
			return AbsCommonAsyncTask.FAIL;
		}
		else
		{
			try {
				Log.d(LogTag, "Init Delay begin");
				// Holds a successful start for 2000 ms. An interrupt, such as one from
				// cancel(true), ends the wait early but the method still returns SUCCESS.
				Thread.sleep(2000);
				Log.d(LogTag, "Init Delay end");
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
			return AbsCommonAsyncTask.SUCCESS;
		}
	}
	
	@Override
	protected void onPostExecute(Integer result) {

		Log.d("Init", "InitApp finish,result:"+result);
		super.onPostExecute(result);
	}
}
