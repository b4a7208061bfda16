/*
 * Base for background jobs that report back on the UI thread. A subclass's doInBackground returns
 * FAIL, SUCCESS or CANCEL, and onPostExecute passes that code to AsyncUpdate.updateViews along
 * with the asyncUpdateType given at construction. An optional cancelable ProgressDialog is shown
 * before the work and dismissed after the callback.
 */
package com.cyravan.ielts101.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.cyravan.ielts101.R;

/**
 * <br>
 * AbsCommonAsyncTask.java<br>
 * the commont async task
 * 
 */
public abstract class AbsCommonAsyncTask extends AsyncTask<Object, Integer, Integer> {

	/**
	 * Result codes for doInBackground; each one reaches updateViews as its second argument.
	 */
	public static final int FAIL = 0;
	public static final int SUCCESS = 1;
	public static final int CANCEL = 2;
	
	protected AsyncUpdate asyncUpdate;
	protected Context context;
	protected Response response = new Response(-1);
	private ProgressDialog mDialog;
	private int asyncUpdateType = 0;
	private boolean isShowProgressDialog = false;
	private int progressMessage = R.string.loading;

	public int getProgressMessage() {
		return progressMessage;
	}

	public void setProgressMessage(int progressMessage) {
		this.progressMessage = progressMessage;
	}


	public AbsCommonAsyncTask(AsyncUpdate asyncUpdate, Context context,
		 int asyncUpdateType) {
		
		this.asyncUpdate = asyncUpdate;
		this.context = context;
		this.asyncUpdateType = asyncUpdateType;
	}

	@Override
	protected void onPostExecute(Integer result) {
		asyncUpdate.updateViews(asyncUpdateType, result);
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}		
		super.onPostExecute(result);
	}

	public Response getResponse() {
		return response;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	@Override
	protected void onPreExecute() {
		// The flag and the message are read here, so their setters must be called before execute.
		// Canceling the dialog calls cancel(true). AsyncTask then runs onCancelled instead of
		// onPostExecute, so this base class skips updateViews for that run.
		if (isShowProgressDialog) {
			mDialog = new ProgressDialog(context);
			mDialog.setMessage(context.getText(progressMessage));
			mDialog.setCancelable(true);
			mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					AbsCommonAsyncTask.this.cancel(true);
				}
			});
			mDialog.show();
		}
		super.onPreExecute();
	}

	public boolean isShowProgressDialog() {
		return isShowProgressDialog;
	}

	public void setShowProgressDialog(boolean isShowProgressDialog) {
		this.isShowProgressDialog = isShowProgressDialog;
	}

}
