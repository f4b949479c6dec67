/*
 * Holds the Gson instance NewsDaoImpl uses for wallpaper JSON conversion.
 */
package news.db;

import com.google.gson.Gson;

public final class WallpaperJsonConverter {
    public final Gson gson = new Gson();
}
