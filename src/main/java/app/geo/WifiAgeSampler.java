/*
 * Adapts WifiInfo objects to BaseSampler under the name "wifiAgee". It exposes their key,
 * timestamp and signal, and fixes the interval at 1000 and the expiry at 60000. Null inputs yield
 * defaults instead of failing.
 */
package app.geo;

import android.content.Context;
import android.os.Handler;

/**
 * WiFi采样
 */
public final class WifiAgeSampler extends BaseSampler {
	public WifiAgeSampler(Context context, Handler handler) {
		super(context, "wifiAgee", handler);
	}

	/**
	 * 获取WiFi标识
	 *
	 * @param x wifi信息对象
	 */
	@Override
	public final String toKey(Object x) {
		String key = "";
		if (x != null) {
			WifiInfo wifiInfo = (WifiInfo) x;
			// Joins key and id with "#"; for example, key AB and id 3 give "AB#3". Null gives "".
			key = wifiInfo.key + "#" + wifiInfo.id;
		}
		return key;
	}

	@Override
	public final long getTimestamp(Object obj) {
		long time = 0;
		if (obj != null) {
			WifiInfo wifiInfo = (WifiInfo) obj;
			time = wifiInfo.timestamp;
		}
		return time;
	}

	@Override
	public final void setTimestamp(Object obj, long time) {
		if (obj != null) {
			((WifiInfo) obj).timestamp = time;
		}
	}

	@Override
	public final int getSignal(Object obj) {
		// A null object reports -113.
		return obj == null ? -113 : ((WifiInfo) obj).signal;
	}

	@Override
	public final long getInterval() {
		return 1000;
	}

	@Override
	public final long getExpireMillis() {
		return 60000;
	}
}
