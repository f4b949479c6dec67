/*
 * Declares a parser with a prepare step that turns a response string into an UpdateEntity and may
 * throw JSONException.
 */
package app.update2;

import com.xuexiang.xupdate.entity.UpdateEntity;

import org.json.JSONException;

public interface UpdateInfoParser {

    void prepare();

    UpdateEntity parseUpdateEntity(String response) throws JSONException;
}
