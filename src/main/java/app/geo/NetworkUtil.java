/*
 * Sorts the active network into a small integer code for callers that only need to tell WiFi,
 * mobile data and other networks apart.
 */
package app.geo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

	private NetworkUtil() {
	}

	/**
	 * 0 no connection (or unknown), 1 WiFi, 2 mobile data, 3 any other connected network.
	 */
	public static int getNetworkType(Context context) {
		// Any throwable, such as a missing network-state permission, gives 0, the same as no
		// connection.
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				return 0;
			}
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info == null || !info.isConnected()) {
				return 0;
			}
			switch (info.getType()) {
				case ConnectivityManager.TYPE_WIFI:
					return 1;
				case ConnectivityManager.TYPE_MOBILE:
					return 2;
				default:
					return 3;
			}
		} catch (Throwable e) {
			return 0;
		}
	}
}
