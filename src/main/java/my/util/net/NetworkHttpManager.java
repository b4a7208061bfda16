/*
 * Reports whether Wi-Fi is connected, using ConnectivityManager's Wi-Fi network info. No info, or
 * info that is not connected, gives false.
 */
package my.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHttpManager {

	/**
	 * 判断WiFi是否已连接
	 */
	public static boolean isWiFiActive(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}
}
