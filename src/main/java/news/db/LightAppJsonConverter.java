/*
 * Holds the Gson instance NewsDaoImpl uses to convert light-app messages to and from JSON.
 */
package news.db;

import com.google.gson.Gson;

public final class LightAppJsonConverter {
    public final Gson gson = new Gson();
}
