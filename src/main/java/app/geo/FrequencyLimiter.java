/*
 * Counts how many times work runs each day and gates further runs by that count. The count lives
 * in the AMSKLG_CFG preferences under a configurable key, stored as "yyyyMMdd|count". increment
 * adds to today's total, and isBlocked compares that total with minCount. Both skip the store when
 * the network type is 1, the WiFi case. getLimit picks limit or defaultLimit by the same network
 * test and takes the larger of that and any parent rule's limit.
 */
package app.geo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Vector;

/**
 * 频率控制，控制每日允许运行次数
 */
public final class FrequencyLimiter extends RuleBase {
	/* 功能开关 */
	public boolean enabled;

	public int defaultLimit;

	/* 限制值 */
	public int limit;

	/* 上下文对象 */
	public Context context;

	/* 调用次数存取key */
	public String key;

	/* 每日调用次数上限 */
	public int minCount;

	/**
	 * Defaults the store key to "carrierLocKey" and defaultLimit to 0, so getLimit yields
	 * Integer.MAX_VALUE whenever limit cannot be used.
	 */
	public FrequencyLimiter(Context context, boolean enabled, int limit, int minCount) {
		this.context = context;
		this.enabled = enabled;
		this.limit = limit;
		this.minCount = minCount;
		this.key = "carrierLocKey";
		this.defaultLimit = 0;
	}

	public FrequencyLimiter(Context context, boolean enabled, int limit, int minCount, String key, int defaultLimit) {
		this.context = context;
		this.enabled = enabled;
		this.limit = limit;
		this.minCount = minCount;
		this.key = key;
		this.defaultLimit = defaultLimit;
	}

	/**
	 * 记录运行次数，更新日期和当日运行次数
	 */
	@Override
	public final void increment(int count) {
		if (NetworkUtil.getNetworkType(this.context) == 1) {//WIFI无控制
			return;
		}

		// Starts from 0 unless the stored entry carries today's date. For example, today|3 with
		// count 2 writes today|5, while an entry from an earlier day restarts at 2. A malformed
		// entry is removed and then rewritten below anyway. A non-numeric count makes parseInt
		// throw.
		int i = 0;
		String currentTime = CodecUtil.formatTime(System.currentTimeMillis(), "yyyyMMdd");
		Vector<ModuleEntry> entries = Registry.entries;
		String stored = this.context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).getString(this.key, "");
		if (!TextUtils.isEmpty(stored)) {
			String[] split = stored.split("\\|");
			if (split == null || split.length < 2) {//数据错误，只删除不累加
				SharedPreferences.Editor edit =
						this.context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).edit();
				edit.remove(this.key);
				edit.apply();
			} else {
				if (currentTime.equals(split[0])) {
					i = Integer.parseInt(split[1]);//日期相同，i为当前日期总次数
				}
			}
		}

		String value = currentTime + "|" + (i + count);
		SharedPreferences sharedPreferences =
				this.context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString(this.key, value);
		edit.apply();
	}

	/**
	 * 控制逻辑，根据配置判断当日调用次数是否已达上限。
	 */
	@Override
	public final boolean isBlocked() {
		if (NetworkUtil.getNetworkType(this.context) == 1) {//WIFI不控制
			return true;
		}
		if (!this.enabled) {//开关关闭时不允许
			return false;
		}

		Vector<ModuleEntry> entries = Registry.entries;
		String stored = this.context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).getString(this.key, "");//获取配置数据
		if (TextUtils.isEmpty(stored)) {//无本地数据
			return true;
		}
		String[] split = stored.split("\\|");
		// True for a new day or a count below minCount. For example, minCount 5 with today|4 gives
		// true, and with today|5 gives false.
		if (split != null && split.length >= 2) {
			//日期与当前日期不同，或调用次数少于上限时返回true
			return !CodecUtil.formatTime(System.currentTimeMillis(), "yyyyMMdd").equals(split[0])
					|| Integer.parseInt(split[1]) < this.minCount;
		}
		//本条数据错误，删除
		SharedPreferences.Editor edit =
				this.context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).edit();
		edit.remove(this.key);
		edit.apply();
		return true;
	}

	@Override
	public final int getLimit() {
		// Example: limit 0, defaultLimit 5 and no parent give 5. Limit 3 off WiFi, with a parent
		// returning 8, gives 8. A defaultLimit of 0 leaves MAX_VALUE.
		int i = Integer.MAX_VALUE;
		if (NetworkUtil.getNetworkType(this.context) == 1 || this.limit <= 0) {
			if (this.defaultLimit > 0 && this.defaultLimit < Integer.MAX_VALUE) {
				i = this.defaultLimit;
			}
		} else {
			i = this.limit;
		}
		return this.parent == null ? i : Math.max(i, this.parent.getLimit());
	}
}
