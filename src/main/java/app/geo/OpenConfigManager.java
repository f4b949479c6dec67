/*
 * Caches a remotely fetched configuration in the "open_common" preferences and keeps it fresh.
 * loadOpenConfig returns the stored identifier at once and hands a background task to
 * TaskManager.scheduler. It submits InitialConfigTask when nothing is stored, or RefreshConfigTask
 * when the saved elapsedRealtime stamp is older than ClickTimestamp.interval. Both tasks send a
 * request, decrypt and parse the JSON reply, and on "suc" write the request's nine fields, a new
 * stamp, and any non-empty aaid, resetToken and uabc values. Static flags stop a second task of
 * the same kind from fetching while one runs.
 */
package app.geo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 配置服务管理类
 */
public final class OpenConfigManager {
	public static OpenConfigManager instance;

	public Context context;

	public OpenConfigManager(Context context) {
		this.context = context;
	}

	/**
	 * Returns "" when ClickTimestamp.enabled is false, or when reading throws before currKey is
	 * set. Otherwise it returns the cached value without waiting for the submitted task, so the
	 * first call with nothing stored yields an empty string.
	 */
	public String loadOpenConfig() {
		String currKey = "";
		try {
			if (!ClickTimestamp.enabled)
				return "";

			currKey = PrefsUtil.getString(context, "open_common", "IQUFJRA==");
			long currTime = PrefsUtil.getLong(context, "IYWR1dA==", 0L);//上次配置的时间
			long nowTime = SystemClock.elapsedRealtime();//当前时间
			if (TextUtils.isEmpty(currKey)) {//本地无数据时,触发配置服务
				TaskManager.scheduler.submit(new InitialConfigTask(this));
			} else if (nowTime - currTime > ClickTimestamp.interval) {//超过间隔，自动更新
				TaskManager.scheduler.submit(new RefreshConfigTask(this));
			}
		} catch (Throwable e) {
		}

		return currKey;
	}

	/**
	 * Shared by every InitialConfigTask and separate from refreshRunning, so an initial fetch and
	 * a refresh are not kept from overlapping.
	 */
	public static boolean initRunning;//初始化运行状态

	/**
	 * 配置服务-初始化服务
	 */
	public static final class InitialConfigTask extends Task {
		public final OpenConfigManager owner;

		public InitialConfigTask(OpenConfigManager wClass) {
			this.owner = wClass;
		}

		@Override
		public final void run() {
			boolean started = false;
			try {
				// The flag skips a new fetch while one is running. The task that set it clears it
				// after the try block, so it resets even when the request or parsing throws.
				if (!initRunning) {
					initRunning = true;
					started = true;
					OpenRequestA clOpenConfig = new OpenRequestA(owner.context);
					com.loc.l_2.w();
					// The response field is decrypted with a key built by CodecUtil.decodeString
					// and read as a string. Any failure here or in JSON parsing falls into the
					// catch and leaves the stored values and stamp untouched, so the next
					// loadOpenConfig schedules a fetch again.
					String open = CodecUtil.bytesToString(
							CipherUtil.decrypt(com.loc.c.a(clOpenConfig).a, CodecUtil.decodeString("YWDR1a2R2WEd0M3RXdHRocg==").getBytes()));
					JSONObject json = new JSONObject(open);
					if (json.optBoolean("suc")) {

						PrefsUtil.putString(owner.context, "open_common", "IS0VZVDE=", clOpenConfig.cfgL);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZVDI=", clOpenConfig.cfgM);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZVDM=", clOpenConfig.cfgN);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZUzE=", clOpenConfig.cfgO);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZUzI=", clOpenConfig.cfgP);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZUzM=", clOpenConfig.cfgQ);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZUzQ=", clOpenConfig.cfgR);
						PrefsUtil.putString(owner.context, "open_common", "IT0FJRA==", clOpenConfig.cfgT);
						PrefsUtil.putString(owner.context, "open_common", "IR0FJRA==", clOpenConfig.cfgS);

						SharedPreferences.Editor edit =
								PrefsUtil.getEditor(owner.context, "open_common");
						// The stamp that loadOpenConfig measures against the interval; it is
						// written only after a successful reply.
						edit.putLong("IYWR1dA==", SystemClock.elapsedRealtime());
						PrefsUtil.apply(edit);

						String aaid = json.optString("aaid", "");
						String reseqIdToken = json.optString("resetToken", "");
						String uabc = json.optString("uabc", "");

						// aaid goes to the very key loadOpenConfig returns, so once it is set,
						// later loads take the refresh path instead of the initial one. Empty
						// values are skipped, so a reply without them never clears a stored value.
						if (!TextUtils.isEmpty(aaid)) {
							PrefsUtil.putString(owner.context, "open_common", "IQUFJRA==", aaid);
						}
						if (!TextUtils.isEmpty(reseqIdToken)) {
							PrefsUtil.putString(owner.context, "open_common", "QUkVTRVRUT0tFTg==", reseqIdToken);
						}
						if (!TextUtils.isEmpty(uabc)) {
							PrefsUtil.putString(owner.context, "open_common", "IVUFCQw==", uabc);
						}
					}
				}
			} catch (Throwable e) {
			}
			if (started)
				initRunning = false;
		}
	}

	/**
	 * Set and cleared only by the RefreshConfigTask that passed the check.
	 */
	public static boolean refreshRunning;//配置更新的运行状态

	/**
	 * 配置服务-更新配置
	 */
	public static final class RefreshConfigTask extends Task {
		public final OpenConfigManager owner;

		public RefreshConfigTask(OpenConfigManager wClass) {
			this.owner = wClass;
		}

		@Override
		public final void run() {
			boolean started = false;
			try {
				// Same flow and stores as InitialConfigTask, but built from OpenRequestB and
				// guarded by refreshRunning.
				if (!refreshRunning) {
					refreshRunning = true;
					started = true;
					OpenRequestB clOpenConfig = new OpenRequestB(owner.context);
					com.loc.l_2.w();
					String open = CodecUtil.bytesToString(
							CipherUtil.decrypt(com.loc.c.a(clOpenConfig).a, CodecUtil.decodeString(
									"YWDR1a2R2WEd0M3RXdHRocg==").getBytes()));
					JSONObject json = new JSONObject(open);
					if (json.optBoolean("suc")) {

						PrefsUtil.putString(owner.context, "open_common", "IS0VZVDE=", clOpenConfig.cfgL);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZVDI=", clOpenConfig.cfgM);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZVDM=", clOpenConfig.cfgN);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZUzE=", clOpenConfig.cfgO);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZUzI=", clOpenConfig.cfgP);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZUzM=", clOpenConfig.cfgQ);
						PrefsUtil.putString(owner.context, "open_common", "IS0VZUzQ=", clOpenConfig.cfgR);
						PrefsUtil.putString(owner.context, "open_common", "IT0FJRA==", clOpenConfig.cfgT);
						PrefsUtil.putString(owner.context, "open_common", "IR0FJRA==", clOpenConfig.cfgS);

						SharedPreferences.Editor edit =
								PrefsUtil.getEditor(owner.context, "open_common");
						edit.putLong("IYWR1dA==", SystemClock.elapsedRealtime());
						PrefsUtil.apply(edit);

						String aaid = json.optString("aaid", "");
						String reseqIdToken = json.optString("resetToken", "");
						String uabc = json.optString("uabc", "");

						if (!TextUtils.isEmpty(aaid)) {
							PrefsUtil.putString(owner.context, "open_common", "IQUFJRA==", aaid);
						}
						if (!TextUtils.isEmpty(reseqIdToken)) {
							PrefsUtil.putString(owner.context, "open_common", "QUkVTRVRUT0tFTg==", reseqIdToken);
						}
						if (!TextUtils.isEmpty(uabc)) {
							PrefsUtil.putString(owner.context, "open_common", "IVUFCQw==", uabc);
						}
					}
				}
			} catch (Throwable e) {
			}
			// Cleared by the task that set it on every exit, including after an exception.
			if (started)
				refreshRunning = false;
		}
	}
}
