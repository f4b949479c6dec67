package prompter

import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import proxy.UpdateProxy

/**
 * Shows the user that updateEntity is available; UpdateUtils.processUpdateEntity calls it.
 */
abstract class UpdatePrompter {
    abstract fun showPrompt(updateEntity: UpdateEntity, updateProxy: UpdateProxy, promptEntity: PromptEntity)
}
