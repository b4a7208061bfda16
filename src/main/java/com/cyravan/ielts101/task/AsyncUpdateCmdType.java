/*
 * Codes passed as asyncUpdateType, which reach updateViews as its first argument.
 */
package com.cyravan.ielts101.task;

public final class AsyncUpdateCmdType {
	    public  static final int NONE=0;
	    public  static final int AsynInit = 1;
	    public  static final int CHECK_VERSION = 2;
	    public  static final int DOWNLOAD_UPDATE_FILE = 3;
}
