package app.geo;

/**
 * 基础常量
 */
public final class BaseConstants extends BaseConstants2 {
	
	/**************************************   状态   *************************************/
	/**
	 * -空状态
	 */
	public static final int STATE_NONE = 0;


}
