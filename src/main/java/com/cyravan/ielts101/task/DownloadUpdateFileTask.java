/*
 * Downloads the file at a VersionResponse's URL to the path given by CommonUtil.getSDPath(), shows
 * a horizontal percentage dialog while it runs, and then offers to install the file. The dialog is
 * created and shown in the constructor rather than in onPreExecute, so the task must be built on
 * the UI thread with a context that can host dialogs; the base class dialog stays off.
 * doInBackground publishes progress, which onProgressUpdate writes to the dialog. onPostExecute or
 * onCancelled then dismisses the dialog and notifies the AsyncUpdate.
 */
package com.cyravan.ielts101.task;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.cyravan.ielts101.R;
import com.cyravan.ielts101.entity.VersionResponse;
import com.cyravan.ielts101.model.MyStateManager;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import my.util.CommonUtil;
import my.util.net.HttpConnectionWraper;

public class DownloadUpdateFileTask extends AbsCommonAsyncTask {
	
	private String downLoadFileName = "";
	private ProgressDialog progressDialog;
	
	public DownloadUpdateFileTask(AsyncUpdate asyncUpdate, Context context, int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
		progressDialog = new ProgressDialog(context); 
 		progressDialog.setTitle("升级文件下载");  	
 		progressDialog.setMessage("文件下载中，请稍候...");  
 	 	  	
 		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);      
 		progressDialog.setProgress(0);  
 	  
 		progressDialog.setMax(100);   
 		progressDialog.setCancelable(true);
 		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				DownloadUpdateFileTask.this.cancel(true);
			}
		});
		progressDialog.show();
	}
	@Override
	protected Integer doInBackground(Object... params) {
		// params[0] must be a VersionResponse whose getParamOperValue is the download URL; a null
		// there gives FAIL.
		if (params[0] != null) {
			 
			VersionResponse versionResponse = (VersionResponse) params[0];
			 
		  
			try {  
				HttpConnectionWraper client = new HttpConnectionWraper(super.context, versionResponse.getParamOperValue());
				URLConnection connection = client.getConnection();   
				connection.connect();   
				 
				// 下载文件大小   
				int lengthOfFile = connection.getContentLength();   

				InputStream input = new BufferedInputStream(connection.getInputStream());
				
				// The file name is everything after the last slash, so a URL ending in
				// /dir/app.apk gives app.apk. A value with no slash gives lastIndexOf -1, which
				// becomes 0, so the whole string is used.
				downLoadFileName = versionResponse.getParamOperValue().substring(versionResponse.getParamOperValue().lastIndexOf("/")+1, versionResponse.getParamOperValue().length());
				OutputStream output = new FileOutputStream(CommonUtil.getSDPath() + "/" + downLoadFileName);
								
				byte data[] = new byte[1024 * 20];
				
				long total = 0;   
				int count;   
				 
				while ((count = input.read(data)) != -1) {
					total += count;    
					// total is a long, so total * 100 cannot overflow an int. With 40960 of 102400
					// bytes read, this publishes 40.
					publishProgress((int) (total * 100 / lengthOfFile));    
					output.write(data, 0, count);   
				}   

				output.flush();   
				output.close();   
				input.close();
				return SUCCESS;  
			}
			catch (Exception e) {
				// Any failure in connecting, reading or writing is logged and falls through to
				// FAIL.
				e.printStackTrace();  
				Log.e("error", String.valueOf(e.getMessage()));  
			} 
		}
		return FAIL;  
	}
	
	@Override
	protected void onCancelled() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Reports CANCEL with DOWNLOAD_UPDATE_FILE as the type, whatever asyncUpdateType was
		// given.
		asyncUpdate.updateViews(AsyncUpdateCmdType.DOWNLOAD_UPDATE_FILE, AbsCommonAsyncTask.CANCEL);
		super.onCancelled();
	}

	protected void onProgressUpdate(Integer... progress) {       
		progressDialog.setProgress(progress[0]);
	 }

	@Override
	protected void onPostExecute(Integer result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (result == AbsCommonAsyncTask.SUCCESS){
			new AlertDialog.Builder(super.context)
			.setTitle("提示")
			.setMessage("升级文件下载完成，是否现在进行安装?(注：因为手机系统存在差异，如果您自动升级安装失败，请您先手动卸载当前版本程序，然后到SD卡根目录下找到下载的“SurfingScene.apk”文件进行手动安装！)")
			.setPositiveButton(R.string.install, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Hands the saved file name to MyStateManager and then ends the whole process
					// with System.exit(0).
					MyStateManager.installUpdateApkFile(context, downLoadFileName);
					System.exit(0);
				}
			})
			.setNeutralButton(R.string.moment, null)
			.show();
		}
		else {
			new AlertDialog.Builder(super.context)
			.setTitle("提示")
			.setMessage("文件下载出错，请稍后重试！")
			.setPositiveButton(R.string.ok, null).show();
		}
		super.onPostExecute(result);
	}

}
