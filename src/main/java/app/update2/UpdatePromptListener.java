/*
 * Callback that receives the update entity, an image loader and prompt settings so an implementer
 * can show its own update prompt.
 */
package app.update2;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * 自定义提示框
 *
 */
public interface UpdatePromptListener {

    void onPromptUpdate(@NonNull UpdateEntity updateEntity, @NonNull ImageLoader imageLoader, @NonNull PromptEntity promptEntity);
}
