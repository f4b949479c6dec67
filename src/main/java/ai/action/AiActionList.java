/*
 * Holds a fixed, ordered table of voice or text command definitions, built once when the class is
 * initialized. Each AiAction pairs an identifier string such as ACTION_OPEN_SETTING with two lists
 * of Chinese keywords. The first list usually holds action words (open, hide, switch) and the
 * second the target (a panel, plugin or setting). Many entries reuse the same words: 打开 appears in
 * over a dozen entries and 状态栏 in four, so a single word never picks out an action on its own.
 */
package ai.action;

import com.drarotia.launcher.service.ai.bean.AiAction;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A holder class with only static members, the int constant and the private action table. It
 * declares no constructor or methods, so the table can be reached only through code inside this
 * class.
 */
public final class AiActionList
{
    /**
     * Public constant set to zero. In ACTION_LIST, position 0 holds the ACTION_SHOW_AI entry,
     * because arrayListOf keeps its arguments in the order they are written. Inserting an entry
     * before that one would change which action sits at position 0.
     */
    public static final int DEFAULT_INDEX = 0;

    /** 功能列表 */
    private static final List<AiAction> ACTION_LIST = CollectionsKt.arrayListOf(

            new AiAction("ACTION_SHOW_AI",
                    CollectionsKt.arrayListOf("打开", "露出", "显示"),
                    CollectionsKt.arrayListOf("人物", "妹子", "女孩", "角色", "小人")
            ),

            new AiAction("ACTION_HIDE_AI",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("人物", "妹子", "女孩", "角色", "小人")
            ),

            new AiAction("ACTION_OPEN_INFO_NEWS",
                    CollectionsKt.arrayListOf("打开"),
                    CollectionsKt.arrayListOf("资讯播报")
            ),

            new AiAction("ACTION_CLOSE_INFO_NEWS",
                    CollectionsKt.arrayListOf("关闭"),
                    CollectionsKt.arrayListOf("资讯播报")
            ),

            new AiAction("ACTION_OPEN_WALLPAPER",
                    CollectionsKt.arrayListOf("打开", "进入", "启动"),
                    CollectionsKt.arrayListOf("壁纸中心")
            ),

            new AiAction("ACTION_CLOSE_WALLPAPER",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("壁纸中心")
            ),

            new AiAction("ACTION_OPEN_TIME_WEATHER",
                    CollectionsKt.arrayListOf("打开"),
                    CollectionsKt.arrayListOf("时间","天气")
            ),

            new AiAction("ACTION_CLOSE_TIME_WEATHER",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("时间", "天气")
            ),

            new AiAction("ACTION_SWITCH_MAP_PLUGIN",
                    CollectionsKt.arrayListOf("切换"),
                    CollectionsKt.arrayListOf("地图插件")
            ),

            new AiAction("ACTION_SWITCH_MUSIC_PLUGIN",
                    CollectionsKt.arrayListOf("切换"),
                    CollectionsKt.arrayListOf("音乐插件")
            ),

            new AiAction("ACTION_SWITCH_NEWS_PLUGIN",
                    CollectionsKt.arrayListOf("切换"),
                    CollectionsKt.arrayListOf("新闻插件")
            ),

            new AiAction("ACTION_HIDE_MAP_PLUGIN",
                    CollectionsKt.arrayListOf("隐藏"),
                    CollectionsKt.arrayListOf("地图插件")
            ),

            new AiAction("ACTION_HIDE_MUSIC_PLUGIN",
                    CollectionsKt.arrayListOf("隐藏"),
                    CollectionsKt.arrayListOf("音乐插件")
            ),

            new AiAction("ACTION_HIDE_NEWS_PLUGIN",
                    CollectionsKt.arrayListOf("隐藏"),
                    CollectionsKt.arrayListOf("新闻插件")
            ),

            new AiAction("ACTION_SHOW_MAP_PLUGIN",
                    CollectionsKt.arrayListOf("显示"),
                    CollectionsKt.arrayListOf("地图插件")
            ),

            new AiAction("ACTION_SHOW_MUSIC_PLUGIN",
                    CollectionsKt.arrayListOf("显示"),
                    CollectionsKt.arrayListOf("音乐插件")
            ),

            new AiAction("ACTION_SHOW_NEWS_PLUGIN",
                    CollectionsKt.arrayListOf("显示"),
                    CollectionsKt.arrayListOf("新闻插件")
            ),

            new AiAction("ACTION_OPEN_APP_LIST",
                    CollectionsKt.arrayListOf("打开", "启动", "进入"),
                    CollectionsKt.arrayListOf("应用列表", "我的应用")
            ),

            new AiAction("ACTION_CLOSE_APP_LIST",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("应用列表", "我的应用")
            ),

            new AiAction("ACTION_OPEN_APP_CENTER",
                    CollectionsKt.arrayListOf("打开", "启动", "进入"),
                    CollectionsKt.arrayListOf("应用中心")
            ),

            new AiAction("ACTION_CLOSE_APP_CENTER",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("应用中心")
            ),

            new AiAction("ACTION_OPEN_SETTING",
                    CollectionsKt.arrayListOf("打开", "启动", "进入"),
                    CollectionsKt.arrayListOf("设置中心", "系统设置")
            ),

            new AiAction("ACTION_CLOSE_SETTING",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("设置中心", "系统设置")
            ),

            new AiAction("ACTION_OPEN_LILGHT_APP",
                    CollectionsKt.arrayListOf("打开", "启动", "进入"),
                    CollectionsKt.arrayListOf("轻应用")
            ),

            new AiAction("ACTION_CLOSE_LILGHT_APP",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("轻应用")
            ),

            new AiAction("ACTION_BACK_SYSTEM_HOME",
                    CollectionsKt.arrayListOf("返回", "退回"),
                    CollectionsKt.arrayListOf("系统桌面")
            ),

            new AiAction("ACTION_BACK_SYSTEM_HOME2",
                    CollectionsKt.arrayListOf("退出", "关闭"),
                    CollectionsKt.arrayListOf("布丁桌面")
            ),

            new AiAction("ACTION_OPEN_REMOTE_TRANSMISSION",
                    CollectionsKt.arrayListOf("打开", "启动", "进入"),
                    CollectionsKt.arrayListOf("远程传输", "车主服务")
            ),

            new AiAction("ACTION_CLOSE_REMOTE_TRANSMISSION",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("远程传输", "车主服务")
            ),

            new AiAction("ACTION_SWITCH_DARK_MODE",
                    CollectionsKt.arrayListOf(""),
                    CollectionsKt.arrayListOf("深色模式")
            ),

            new AiAction("ACTION_SWITCH_LIGHT_MODE",
                    CollectionsKt.arrayListOf(""),
                    CollectionsKt.arrayListOf("浅色模式")
            ),

            new AiAction("ACTION_SWITCH_AUTO_MODE",
                    CollectionsKt.arrayListOf(""),
                    CollectionsKt.arrayListOf("自动模式")
            ),

            new AiAction("ACTION_SWITCH_STATUS_LEFT",
                    CollectionsKt.arrayListOf("状态栏"),
                    CollectionsKt.arrayListOf("靠左")
            ),

            new AiAction("ACTION_SWITCH_STATUS_RIGHT",
                    CollectionsKt.arrayListOf("状态栏"),
                    CollectionsKt.arrayListOf("靠右")
            ),

            new AiAction("ACTION_OPEN_AIRCONDITION",
                    CollectionsKt.arrayListOf("打开"),
                    CollectionsKt.arrayListOf("空调")
            ),

            new AiAction("ACTION_UPLOAD_WALLPAPER",
                    CollectionsKt.arrayListOf("自定义", "上传"),
                    CollectionsKt.arrayListOf("壁纸")
            ),

            new AiAction("ACTION_CLOSE_ALL_WINDOW",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("窗口")
            ),

            new AiAction("ACTION_OPEN_QUICK_APP_SETTING",
                    CollectionsKt.arrayListOf("打开"),
                    CollectionsKt.arrayListOf("快捷应用设置")
            ),

            new AiAction("ACTION_CLOSE_QUICK_APP_SETTING",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("快捷应用设置")
            ),

            new AiAction("ACTION_PLUS_LIGHT",
                    CollectionsKt.arrayListOf("调亮一些"),
                    CollectionsKt.arrayListOf("")
            ),

            new AiAction("ACTION_MINUS_LIGHT",
                    CollectionsKt.arrayListOf("调暗一些"),
                    CollectionsKt.arrayListOf("")
            ),

            new AiAction("ACTION_LOCK_LIGHT",
                    CollectionsKt.arrayListOf("锁定"),
                    CollectionsKt.arrayListOf("亮度调整")
            ),

            new AiAction("ACTION_UNLOCK_LIGHT",
                    CollectionsKt.arrayListOf("解锁"),
                    CollectionsKt.arrayListOf("亮度调整")
            ),

            new AiAction("ACTION_GRAPHIC_SMALL",
                    CollectionsKt.arrayListOf("小"),
                    CollectionsKt.arrayListOf("文字图标调节")
            ),

            new AiAction("ACTION_GRAPHIC_MIDDLE",
                    CollectionsKt.arrayListOf("中"),
                    CollectionsKt.arrayListOf("文字图标调节")
            ),

            new AiAction("ACTION_GRAPHIC_BIG",
                    CollectionsKt.arrayListOf("大"),
                    CollectionsKt.arrayListOf("文字图标调节")
            ),

            new AiAction("ACTION_SCREEN_AUTO",
                    CollectionsKt.arrayListOf("自动"),
                    CollectionsKt.arrayListOf("横竖屏切换")
            ),

            new AiAction("ACTION_SCREEN_LAND",
                    CollectionsKt.arrayListOf("横"),
                    CollectionsKt.arrayListOf("横竖屏切换")
            ),

            new AiAction("ACTION_SCREEN_PORT",
                    CollectionsKt.arrayListOf("竖"),
                    CollectionsKt.arrayListOf("横竖屏切换")
            ),

            new AiAction("ACTION_SHOW_FLOAT_BALL",
                    CollectionsKt.arrayListOf("显示"),
                    CollectionsKt.arrayListOf("小白点")
            ),

            new AiAction("ACTION_HIDE_FLOAT_BALL",
                    CollectionsKt.arrayListOf("隐藏"),
                    CollectionsKt.arrayListOf("小白点")
            ),

            new AiAction("ACTION_OPEN_MAP_PIP",
                    CollectionsKt.arrayListOf("开启"),
                    CollectionsKt.arrayListOf("画中画功能")
            ),

            new AiAction("ACTION_CLOSE_MAP_PIP",
                    CollectionsKt.arrayListOf("关闭"),
                    CollectionsKt.arrayListOf("画中画功能")
            ),

            new AiAction("ACTION_OPEN_WALLPAPER_HARD_DECODER",
                    CollectionsKt.arrayListOf("开启"),
                    CollectionsKt.arrayListOf("动态壁纸硬解码")
            ),

            new AiAction("ACTION_CLOSE_WALLPAPER_HARD_DECODER",
                    CollectionsKt.arrayListOf("关闭"),
                    CollectionsKt.arrayListOf("动态壁纸硬解码")
            ),

            new AiAction("ACTION_OPEN_WALLPAPER_UPLOAD_PATH",
                    CollectionsKt.arrayListOf("开启"),
                    CollectionsKt.arrayListOf("自定义上传壁纸存储路径")
            ),

            new AiAction("ACTION_CLOSE_WALLPAPER_UPLOAD_PATH",
                    CollectionsKt.arrayListOf("关闭"),
                    CollectionsKt.arrayListOf("自定义上传壁纸存储路径")
            ),

            new AiAction("ACTION_OPEN_WALLPAER_DOWNLOAD_PATH",
                    CollectionsKt.arrayListOf("开启"),
                    CollectionsKt.arrayListOf("自定义动态壁纸缓存路径")
            ),

            new AiAction("ACTION_CLOSE_WALLPAER_DOWNLOAD_PATH",
                    CollectionsKt.arrayListOf("关闭"),
                    CollectionsKt.arrayListOf("自定义动态壁纸缓存路径")
            ),

            new AiAction("ACTION_SHOW_LAUNCH_AUTO",
                    CollectionsKt.arrayListOf("显示"),
                    CollectionsKt.arrayListOf("开机自启控制")
            ),

            new AiAction("ACTION_HIDE_LAUNCH_AUTO",
                    CollectionsKt.arrayListOf("隐藏"),
                    CollectionsKt.arrayListOf("开机自启控制")
            ),

            new AiAction("ACTION_OPEN_LOCK_SCREEN",
                    CollectionsKt.arrayListOf("开启", "打开", "启动"),
                    CollectionsKt.arrayListOf("锁屏")
            ),

            new AiAction("ACTION_CLOSE_LOCK_SCREEN",
                    CollectionsKt.arrayListOf("关闭"),
                    CollectionsKt.arrayListOf("锁屏")
            ),

            new AiAction("ACTION_OPEN_MUSIC_SOURCE",
                    CollectionsKt.arrayListOf("开启"),
                    CollectionsKt.arrayListOf("切换音乐源")
            ),

            new AiAction("ACTION_CLOSE_MUSIC_SOURCE",
                    CollectionsKt.arrayListOf("关闭"),
                    CollectionsKt.arrayListOf("切换音乐源")
            ),

            new AiAction("ACTION_OPEN_MAP_SOURCE",
                    CollectionsKt.arrayListOf("开启"),
                    CollectionsKt.arrayListOf("切换导航")
            ),

            new AiAction("ACTION_CLOSE_MAP_SOURCE",
                    CollectionsKt.arrayListOf("关闭"),
                    CollectionsKt.arrayListOf("切换导航")
            ),

            new AiAction("ACTION_OPEN_UPGRADE_VERSION",
                    CollectionsKt.arrayListOf("升级"),
                    CollectionsKt.arrayListOf("桌面版本")
            ),
            new AiAction("ACTION_PRE_MUSIC",
                    CollectionsKt.arrayListOf("切换"),
                    CollectionsKt.arrayListOf("上一首歌曲")
            ),
            new AiAction("ACTION_NEXT_MUSIC",
                    CollectionsKt.arrayListOf("切换"),
                    CollectionsKt.arrayListOf("下一首歌曲")
            ),
            new AiAction("ACTION_PLAY_MUSIC",
                    CollectionsKt.arrayListOf("播放"),
                    CollectionsKt.arrayListOf("歌曲")
            ),
            new AiAction("ACTION_PAUSE_MUSIC",
                    CollectionsKt.arrayListOf("暂停"),
                    CollectionsKt.arrayListOf("歌曲")
            ),
            new AiAction("ACTION_SHOW_FLOAT_LYRIC",
                    CollectionsKt.arrayListOf("显示"),
                    CollectionsKt.arrayListOf("悬浮歌词")
            ),
            new AiAction("ACTION_HIDE_FLOAT_LYRIC",
                    CollectionsKt.arrayListOf("隐藏"),
                    CollectionsKt.arrayListOf("悬浮歌词")
            ),
            new AiAction("ACTION_OPEN_VISUALIZE",
                    CollectionsKt.arrayListOf("开启", "打开", "启动"),
                    CollectionsKt.arrayListOf("律动")
            ),
            new AiAction("ACTION_CLOSE_VISUALIZE",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("音乐律动")
            ),

            new AiAction("ACTION_SWITCH_VISUALIZE",
                    CollectionsKt.arrayListOf("切换"),
                    CollectionsKt.arrayListOf("律动")
            ),

            new AiAction("ACTION_OPEN_STATUS_BAR",
                    CollectionsKt.arrayListOf("打开", "露出", "显示"),
                    CollectionsKt.arrayListOf("状态栏")
            ),

            new AiAction("ACTION_CLOSE_STATUS_BAR",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("状态栏")
            ),

            new AiAction("ACTION_OPEN_NAVI_BAR",
                    CollectionsKt.arrayListOf("打开", "露出", "显示"),
                    CollectionsKt.arrayListOf("导航")
            ),

            new AiAction("ACTION_CLOSE_NAVI_BAR",
                    CollectionsKt.arrayListOf("隐藏", "关闭"),
                    CollectionsKt.arrayListOf("导航")
            ),

            new AiAction("ACTION_WALLPAPER_SWITCH_NEXT",
                    CollectionsKt.arrayListOf("下一张"),
                    CollectionsKt.arrayListOf("壁纸")
            ),
                    
            new AiAction("ACTION_WALLPAPER_SWITCH_LAST",
                    CollectionsKt.arrayListOf("上一张"),
                    CollectionsKt.arrayListOf("壁纸")
            ),

            new AiAction("ACTION_WALLPAPER_SWITCH_DYNAMIC",
                    CollectionsKt.arrayListOf("切换"),
                    CollectionsKt.arrayListOf("动态壁纸")
            ),
                    
            new AiAction("ACTION_WALLPAPER_SWITCH_STATIC",
                    CollectionsKt.arrayListOf("切换"),
                    CollectionsKt.arrayListOf("静态壁纸")
            ),

            new AiAction("ACTION_WALLPAPER_DYNAMIC_OPEN_LOOP",
                    CollectionsKt.arrayListOf("开启"),
                    CollectionsKt.arrayListOf("动态壁纸轮播")
            ),

            new AiAction("ACTION_WALLPAPER_DYNAMIC_CLOSE_LOOP",
                    CollectionsKt.arrayListOf("关闭"),
                    CollectionsKt.arrayListOf("动态壁纸轮播")
            ),

            new AiAction("ACTION_WALLPAPER_STATIC_OPEN_LOOP",
                    CollectionsKt.arrayListOf("开启"),
                    CollectionsKt.arrayListOf("静态壁纸轮播")
            ),

            new AiAction("ACTION_WALLPAPER_STATIC_CLOSE_LOOP",
                    CollectionsKt.arrayListOf("关闭"),
                    CollectionsKt.arrayListOf("静态壁纸轮播")
            ),      
            
            new AiAction("ACTION_WALLPAPER_DEFAULT_OPEN",
                    CollectionsKt.arrayListOf("开"),
                    CollectionsKt.arrayListOf("使用默认壁纸")
            )
    );
}
