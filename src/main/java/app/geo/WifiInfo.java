package app.geo;

/**
 * One scanned access point as the samplers keep it.
 */
public final class WifiInfo {
	/** The access point's BSSID. */
	public String key;

	/** Network id (channel/frequency) distinguishing entries with the same key. */
	public int id;

	/** When it was seen, in milliseconds. */
	public long timestamp;

	/** Signal level in dBm. */
	public int signal;
}
