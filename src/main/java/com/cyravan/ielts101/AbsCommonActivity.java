/*
 * Base for screens that take async update callbacks. It removes the window title before subclasses
 * set their content, and it stores the most recently started activity in a static context field.
 */
package com.cyravan.ielts101;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.cyravan.ielts101.task.AsyncUpdate;

public abstract class AbsCommonActivity extends Activity implements AsyncUpdate {
	public static Context context = null;
	protected abstract void initView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题

	}

	@Override
	protected void onStart() {
		super.onStart();
		context = this;
	}

}
