/*
 * Moves the backup dialog's progress bar to each animated value and, once a value reaches 100,
 * shows a success toast and dismisses the dialog.
 */
package backup

import android.animation.ValueAnimator
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.databinding.LayoutDialogBackupProcessBinding
import com.drarotia.launcher.main.backup.backup.BackupProcessDialog
import com.drarotia.launcherv4.R

class BackupProgressListener(
    private val binding: LayoutDialogBackupProcessBinding,
    private val dialog: BackupProcessDialog,
) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce integer values, for example one built with ofInt, or this cast
        // throws.
        val value = animation.animatedValue as Int
        binding.progressBar.progress = value
        if (value >= 100) {
            ToastUtils.showLong(R.string.backup_backup_result_success)
            dialog.dismiss()
        }
    }
}
