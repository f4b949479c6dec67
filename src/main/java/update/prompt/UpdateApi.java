package update.prompt;

import com.sf.base.Result;
import com.sf.base.Upgrade;

import kotlin.coroutines.Continuation;

import net.garberix.CallResult;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The upgrade check: the url replaces the base URL and the channel goes out as a query.
 */
public interface UpdateApi {
    @GET
    Object requestUpdate(
            @Url String url,
            @Query("channel") String channel,
            Continuation<? super CallResult<Upgrade.AppUpgrade, Result.BaseError>> continuation
    );
}
