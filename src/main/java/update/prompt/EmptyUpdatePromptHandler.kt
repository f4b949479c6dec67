/*
 * showPrompt is overridden with an empty body and does not call the base implementation, so its
 * arguments are never read.
 */
package update.prompt

import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import prompter.UpdatePrompter
import proxy.UpdateProxy

/**
 * 空更新提示处理器
 * 不做任何处理
 */
class EmptyUpdatePromptHandler : UpdatePrompter() {
    override fun showPrompt(updateEntity: UpdateEntity, updateProxy: UpdateProxy, promptEntity: PromptEntity) {

    }
}
