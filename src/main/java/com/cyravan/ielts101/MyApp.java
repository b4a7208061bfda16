/*
 * Keeps the running Application in a static field that is set in onCreate, so getInstance returns
 * null before that. It also opens named asset files.
 */
package com.cyravan.ielts101;

import android.app.Application;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class MyApp extends Application {

	private static MyApp instance = null;
	public static String TAG = "MyApp";

	public static MyApp getInstance() {
		return instance;
	}

	public MyApp() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "MyApp start...");
		instance = this;
	}

	// 读取assets文件内容
	public InputStream readAssetsFile(String assetsFileName) {
		// If opening fails, null is returned, so callers must check the stream.
		InputStream is = null;
		try {
			is = getAssets().open(assetsFileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}
}
