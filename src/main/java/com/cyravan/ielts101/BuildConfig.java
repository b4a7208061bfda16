package com.cyravan.ielts101;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
