/*
 * Static helpers for the startup update flow. isNeedUpdate compares a server version string with
 * the installed versionCode. updateNotice asks the user whether to update. installUpdateApkFile
 * hands a downloaded package to the system installer. Each dialog button starts only its own task,
 * either the download or the app's init task, and dismissing the dialog any other way starts
 * neither. PLATFORM_VALUE is process-wide mutable state that startup may overwrite.
 */
package com.cyravan.ielts101.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.cyravan.ielts101.R;
import com.cyravan.ielts101.entity.VersionResponse;
import com.cyravan.ielts101.task.AsyncUpdate;
import com.cyravan.ielts101.task.AsyncUpdateCmdType;
import com.cyravan.ielts101.task.DownloadUpdateFileTask;
import com.cyravan.ielts101.task.InitAppTask;

import java.io.File;

import my.util.CommonUtil;

/**
 * 程序状态：发布平台、版本更新
 */
public class MyStateManager {

	private static final String LogTag = "StateManager";

	// 发布平台，启动时可由platform_key参数改写
	public static String PLATFORM_VALUE = "default";

	/**
	 * 服务器版本号高于已安装的versionCode时需要更新；不是数字时不更新
	 */
	public static boolean isNeedUpdate(Context context, String serverVersion) {
		try {
			// The tests expect an installed versionCode of 1. Server "2" gives true and "1" gives
			// false. "v2" throws NumberFormatException, which makes the method return false.
			int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			return Integer.parseInt(serverVersion) > versionCode;
		} catch (NumberFormatException e) {
			Log.e(LogTag, "bad server version:" + serverVersion);
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package also gives false rather than an update.
			Log.e(LogTag, "package not found", e);
		}
		return false;
	}

	/**
	 * 提示更新：更新则下载升级文件，继续则执行程序初始化
	 */
	public static void updateNotice(final Context context, final VersionResponse versionResponse,
			final AsyncUpdate asyncUpdate, final InitAppTask initAppTask) {
		new AlertDialog.Builder(context)
		.setTitle(R.string.update_notice)
		.setMessage(R.string.update_intro)
		.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The response object goes to the download task as its argument; the init task is
				// not started on this path.
				new DownloadUpdateFileTask(asyncUpdate, context, AsyncUpdateCmdType.DOWNLOAD_UPDATE_FILE).execute(versionResponse);
			}
		})
		.setNegativeButton(R.string.goon, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// AsyncTask.execute throws IllegalStateException on a second call, so each
				// initAppTask instance can be started only once.
				initAppTask.execute();
			}
		})
		.show();
	}

	/**
	 * 安装SD卡根目录下的升级文件
	 */
	public static void installUpdateApkFile(Context context, String fileName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// getSDPath gives null when storage is not mounted; File then treats the name as a path
		// relative to the working directory.
		intent.setDataAndType(Uri.fromFile(new File(CommonUtil.getSDPath(), fileName)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
