/*
 * Wraps a private SharedPreferences file, named by the caller, that holds one flag: whether the
 * network traffic notice is shown.
 */
package com.cyravan.ielts101.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 程序设置，保存在同名的SharedPreferences中
 */
public class MyPreferences {
	private static final String SHOW_NETWORK_TRAFFICE_NOTICE = "isShowNetworkTrafficeNotice";

	private SharedPreferences preferences;

	public MyPreferences(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * 是否显示流量收费提示，未设置时为true
	 */
	public boolean isShowNetworkTrafficeNotice() {
		return preferences.getBoolean(SHOW_NETWORK_TRAFFICE_NOTICE, true);
	}

	public void setShowNetworkTrafficeNotice(boolean isShow) {
		// commit writes synchronously, so a new MyPreferences on the same name reads the new value
		// at once, as the start tests expect.
		preferences.edit().putBoolean(SHOW_NETWORK_TRAFFICE_NOTICE, isShow).commit();
	}
}
