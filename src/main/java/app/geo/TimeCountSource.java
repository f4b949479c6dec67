package app.geo;

/**
 * 时序数据获取接口
 */
public interface TimeCountSource {

	/**
	 * 获取时间戳
	 */
	public long getTime();

	/**
	 * 获取计数
	 */
	public int getCount();
}
