/*
 * Wraps List<? extends AiCommandEntity> in a TypeToken so Gson can deserialize JSON arrays into
 * that generic type.
 */
package ai.action;

import com.google.gson.reflect.TypeToken;
import com.drarotia.launcher.service.ai.bean.AiCommandEntity;

import java.util.List;

public final class AiCommandListType extends TypeToken<List<? extends AiCommandEntity>> {
}
