package news

import com.sf.base.NewsOuterClass

/** One row of a news list as the tools API returns it. */
typealias NewsItem = NewsOuterClass.News
