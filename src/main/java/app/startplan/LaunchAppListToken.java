/*
 * Gson TypeToken carrying the generic type List<? extends LaunchAppBean> so a JSON array can be
 * deserialized into that list.
 */
package app.startplan;

import com.google.gson.reflect.TypeToken;
import com.drarotia.launcher.main.startplan.LaunchAppBean;

import java.util.List;

public final class LaunchAppListToken extends TypeToken<List<? extends LaunchAppBean>> {
}
