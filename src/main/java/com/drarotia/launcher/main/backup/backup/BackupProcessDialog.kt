/*
 * Shows a backup progress dialog whose bar is driven by a three-second animator running from 1 to
 * 100, and which closes itself once the value reaches 100. Touching outside the dialog does not
 * close it. The animator is kept in a field so that dismiss can stop it.
 */
package com.drarotia.launcher.main.backup.backup

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.databinding.LayoutDialogBackupProcessBinding

class BackupProcessDialog(context: Context) : BaseDialog(context) {
    private var animator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = LayoutDialogBackupProcessBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        setCanceledOnTouchOutside(false)

        // AccelerateInterpolator makes the bar move slowly at first and faster towards 100.
        animator = ValueAnimator.ofInt(1, 100).apply {
            duration = 3000
            interpolator = AccelerateInterpolator()
            // 进度条跟随动画推进，结束时关闭弹窗
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.progress.progress = value
                if (value == 100) this@BackupProcessDialog.dismiss()
            }
        }
        animator?.start()
    }

    companion object{
        const val defaultValue = 0
    }

    /**
     * Cancelling stops further progress updates if the dialog closes before the animation ends.
     * When the close comes from the update at 100, the animator is already at its end.
     */
    override fun dismiss() {
        super.dismiss()
        animator?.cancel()
    }
}
