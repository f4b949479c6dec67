package app.geo;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the latest reading of each source (an access point, a cell, ...) for a while: a batch of
 * readings is taken at most once per getInterval(), each reading is stored under toKey, and
 * readings older than getExpireMillis() are dropped. Subclasses say how to read a reading.
 */
public abstract class BaseSampler {

	public Context context;

	/** Name of the sampler, as its records are tagged. */
	public String name;

	/** Thread the owner works on; readings are handed over from it. */
	public Handler handler;

	public final HashMap<String, Object> samples = new HashMap<>();

	/** When the last batch was taken, in milliseconds; 0 before the first. */
	public long lastSampleTime;

	public BaseSampler(Context context, String name, Handler handler) {
		this.context = context;
		this.name = name;
		this.handler = handler;
	}

	public abstract String toKey(Object x);

	public abstract long getTimestamp(Object obj);

	public abstract void setTimestamp(Object obj, long time);

	public abstract int getSignal(Object obj);

	/** Shortest time between two batches, in milliseconds. */
	public abstract long getInterval();

	/** How long a reading is kept, in milliseconds. */
	public abstract long getExpireMillis();

	/**
	 * Takes a batch of readings made at now. Returns false, keeping nothing, when the last batch is
	 * less than getInterval() old. Readings without a time get now.
	 */
	public synchronized boolean add(List<?> readings, long now) {
		if (lastSampleTime != 0 && now - lastSampleTime < getInterval()) {
			return false;
		}
		lastSampleTime = now;
		if (readings != null) {
			for (Object reading : readings) {
				String key = toKey(reading);
				if (key.isEmpty()) {
					continue;
				}
				if (getTimestamp(reading) <= 0) {
					setTimestamp(reading, now);
				}
				samples.put(key, reading);
			}
		}
		removeExpired(now);
		return true;
	}

	/** The readings still valid at now, strongest signal first. */
	public synchronized List<Object> current(long now) {
		removeExpired(now);
		List<Object> list = new ArrayList<>(samples.values());
		list.sort((a, b) -> Integer.compare(getSignal(b), getSignal(a)));
		return list;
	}

	private void removeExpired(long now) {
		Iterator<Map.Entry<String, Object>> it = samples.entrySet().iterator();
		while (it.hasNext()) {
			if (now - getTimestamp(it.next().getValue()) > getExpireMillis()) {
				it.remove();
			}
		}
	}
}
