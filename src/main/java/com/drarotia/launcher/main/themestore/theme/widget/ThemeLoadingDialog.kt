/*
 * Shows a transparent loading dialog while a theme is applied through SkinService. applyTheme
 * shows the dialog and sends the request, and for most ids it starts a Timer that runs
 * ProgressPollTask every second after a one-second delay. Bus events tagged key_notify_apply_state
 * change the title when unzipping starts and close the dialog 200 ms after the apply finishes.
 */
package com.drarotia.launcher.main.themestore.theme.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.theme.ProgressPollTask
import app.theme.ThemeLoadingDismissListener
import com.blankj.utilcode.util.BusUtils
import com.sf.base.Theme
import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.databinding.LayoutThemeLoadingDialogBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcherv4.R
import java.util.Timer

class ThemeLoadingDialog(context: Context) : BaseDialog(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var timer: Timer? = null

    lateinit var binding: LayoutThemeLoadingDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = LayoutThemeLoadingDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Registering here lets onNotifyAppyState receive the apply state events.
        BusUtils.register(this)
        setOnDismissListener(ThemeLoadingDismissListener(this))
    }

    @BusUtils.Bus(tag = "key_notify_apply_state")
    fun onNotifyAppyState(state: String) {
        when {
            state == "unzipping" -> binding.title.text = context.getText(R.string.str_theme_unzipping)
            state == "applyThemeOver" -> binding.root.postDelayed({ dismiss() }, 200)
        }
    }

    fun applyTheme(themeGoodsDetail: Theme.ThemeGoodsDetail, step: Int) {
        show()
        // These two ids are applied directly and return, so no trial or apply request is sent and
        // no poll timer starts.
        when (themeGoodsDetail.id) {
            -7 -> {
                SkinService.instance.applyTheme(themeId = -7, entrance = "theme_we_tap")
                return
            }

            -6 -> {
                SkinService.instance.applyTheme(themeId = -6, entrance = "theme_1")
                return
            }
        }
        // Step 1 requests a trial with the goods' trial length and step 2 an apply; any other step
        // sends nothing but still starts polling.
        when(step) {
            1 -> SkinService.instance.requestHomeThemeGoodsTrial(themeGoodsDetail.id, themeGoodsDetail.trialDuration)
            2 -> SkinService.instance.requestHomeThemeGoodsApply(themeGoodsDetail.id, true)
        }
        timer = Timer()
        timer?.schedule(ProgressPollTask(this), 1000, 1000)
    }

}
