package api;

import com.sf.base.InfoNewsOuterClass;
import com.sf.base.Result;

import kotlin.coroutines.Continuation;

import net.garberix.CallResult;

import retrofit2.http.GET;

public interface InfoNewsApi {
    /**
     * This takes no parameters and yields an InfoNewsList or a BaseError.
     */
    @GET("/infonews/list")
    Object getInfoNews(
            Continuation<? super CallResult<InfoNewsOuterClass.InfoNewsList, Result.BaseError>> continuation
    );
}
