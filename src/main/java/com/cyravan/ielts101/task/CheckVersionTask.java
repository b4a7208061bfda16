/*
 * Task whose background step only stores new Response(-1) and returns FAIL, so every completed run
 * delivers FAIL to its AsyncUpdate.
 */
package com.cyravan.ielts101.task;

import android.content.Context;

/**
 * 检查版本
 *
 */
public class CheckVersionTask extends AbsCommonAsyncTask {
	
	public CheckVersionTask(AsyncUpdate asyncUpdate, Context context, int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		super.setResponse(new Response(-1));
		return AbsCommonAsyncTask.FAIL;
	}
}
