/*
 * Gives the external storage root path, but only while it is mounted; otherwise it returns null.
 */
package my.util;

import android.os.Environment;

public class CommonUtil {

	/**
	 * SD卡根目录，未挂载时为null
	 */
	public static String getSDPath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return null;
	}
}
