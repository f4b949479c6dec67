/*
 * Handles clicks for several screens in one class, choosing the action by dispatchId and casting
 * target to the type that action needs. Id 0 expects an AboutFragment, 1 a
 * LayoutFloatMusicBinding, and any other id a BaseCenterDialog. A target of the wrong type throws
 * ClassCastException at click time.
 */
package com.drarotia.launcher.main.about

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.databinding.LayoutFloatMusicBinding
import com.drarotia.launcher.main.themestore.helper.BaseCenterDialog
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcherv4.R
import app.util.ui.showView

class ViewClickListener(private val target: Any, private val dispatchId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (dispatchId) {
            0 -> {
                val fragment = target as AboutFragment
                // Shows the channel dialog once the version is tapped more than seven times
                if (++fragment.clickCount > 7) {
                    CommonDialog.applyAndShow(CommonDialog(v.context)) {
                        title = fragment.getString(R.string.login_tip_card_logout_tip_title_tip)
                        content =
                            fragment.getString(
                                R.string.login_tip_card_logout_tip_title_channel,
                                DraroTiaDevice.channel
                            )
                        confirmText = fragment.getString(R.string.login_tip_card_logout_tip_title_copy)
                        cancelText = fragment.getString(R.string.cancel)
                        onConfirm = {
                            ClipboardUtils.copyText(DraroTiaDevice.channel)
                            ToastUtils.showLong(R.string.login_tip_card_logout_tip_title_copy_success)
                        }
                    }
                }
            }
            1 -> {
                val binding = target as LayoutFloatMusicBinding
                binding.rvSetting.showView()
            }
            else -> {
                // The cast statement smart-casts target, so dismiss is called on it directly.
                target as BaseCenterDialog
                target.dismiss()
            }
        }
    }
}
