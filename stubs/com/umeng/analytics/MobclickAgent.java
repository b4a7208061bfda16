/*
 * Stand-in for the Umeng analytics SDK, which no package registry here serves.
 * It logs what the app reports and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	/**
	 * The Umeng SDK records a session here; this stub only writes one debug line, which the book
	 * list test matches by text.
	 */
	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context.getClass().getName());
	}

	public static void onError(Context context) {
		Log.d(TAG, "onError " + context.getClass().getName());
	}
}
