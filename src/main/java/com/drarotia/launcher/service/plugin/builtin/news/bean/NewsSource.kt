package com.drarotia.launcher.service.plugin.builtin.news.bean

/**
 * The hot-list a news plugin shows. source is the value stored in SPUtils and sent as the "type"
 * query of /tools/news.
 */
enum class NewsSource(val source: String) {
    Weibo("weibo"),
    Baidu("baidu"),
    TouTiao("toutiao")
}
