/*
 * Runs a rubbish scan and clear through RubbishClearViewModel and shows its progress in a dialog.
 * The observer on stateLiveData redraws the tip text, the total size and four category rows
 * (install cache, uninstall cache, deep, APK) for every state it receives. A rotation animation
 * starts during Fetch, FetchEnd or Scan and stops on Success. The clear is started from initViews
 * when canClear() allows it, and from onResume while the state is still None. Taps on the root,
 * close or submit views go back through Router, filtered by ClickGuard.
 */
package com.drarotia.launcher.main.rubbish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ConvertUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentRubbishClearBinding
import com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.hideInvisible
import app.util.ui.showView
import com.drarotia.launcher.router.Router

class RubbishClearFragment : BaseDialogFragment() {

    companion object {
        /**
         * Used as the starting value of the size sums and as the lower bound for each row's size.
         */
        const val defaultValue = 0
    }

    private val viewModel by viewModels<RubbishClearViewModel>()

    /**
     * Loaded once and then reused, so the cancel and reset on Success act on the same Animation
     * that was started.
     */
    private val progressAnim by lazy {
        AnimationUtils.loadAnimation(context, R.anim.infinite_rotation_animation)
    }

    lateinit var binding: LayoutFragmentRubbishClearBinding

    /**
     * Keeps repeated Fetch/Scan emissions from restarting the rotation from its first frame. It is
     * set back to false on Success so a later scan can start the animation again.
     */
    var isAnimating = false

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_rubbish_clear
    }

    override fun onResume() {
        super.onResume()
        // A null LiveData value gives a null state here, which does not equal State.None, so
        // nothing is started before a first state exists.
        if (viewModel.stateLiveData.value?.state == State.None ) {
            viewModel.rubbishClear()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Makes the dialog window transparent so only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawableResource(R.color.Transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViews() {
        binding = LayoutFragmentRubbishClearBinding.bind(rootView)
        // A tap on the root that no child consumes also closes the dialog.
        binding.root.setOnClickListener { if (ClickGuard.isFastClick()) return@setOnClickListener; Router.navigateBack(it) }
        binding.close.setOnClickListener { if (ClickGuard.isFastClick()) return@setOnClickListener; Router.navigateBack(it) }
        binding.submit.setOnClickListener { if (ClickGuard.isFastClick()) return@setOnClickListener; Router.navigateBack(it) }
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed and no stale
        // binding is touched.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { result ->
            var processValue = 0L
            when (result.state) {
                State.None -> {

                }
                State.Fetch, State.FetchEnd, State.Scan -> {
                    if (!isAnimating) {
                        isAnimating = true
                        binding.processBg.startAnimation(progressAnim)
                    }
                    binding.clearProcessTip.text = getString(R.string.rubbish_clear_scan_process_tip)

                    // Total of all item sizes. For example, items of 1024 and 2048 bytes give
                    // 3072, formatted with zero decimal places.
                    var size = defaultValue.toLong()
                    result.data.forEach {
                        size += it.size
                    }
                    processValue = size
                    binding.clearTotal.text = ConvertUtils.byte2FitMemorySize(processValue, 0)

                    // Only the first item of each subtype drives its row. If there is none, the
                    // row gets null and shows as waiting.
                    var item = result.data.firstOrNull {
                        it is RubbishItem.InstallCacheItem
                    }
                    updateProcessItem(item, binding.clearProcessInstallClear, binding.clearProcessInstallClearSize, binding.clearProcessInstallClearStatePass, binding.clearProcessInstallClearStateIng)

                    item = result.data.firstOrNull {
                        it is RubbishItem.UnInstallCacheItem
                    }
                    updateProcessItem(item, binding.clearProcessUninstallClear, binding.clearProcessUninstallClearSize, binding.clearProcessUninstallClearStatePass, binding.clearProcessUninstallClearStateIng)

                    item = result.data.firstOrNull {
                        it is RubbishItem.DeepItem
                    }
                    updateProcessItem(item, binding.clearProcessDeepClear, binding.clearProcessDeepClearSize, binding.clearProcessDeepClearStatePass, binding.clearProcessDeepClearStateIng)

                    item = result.data.firstOrNull {
                        it is RubbishItem.ApkItem
                    }
                    updateProcessItem(item, binding.clearProcessApk, binding.clearProcessApkSize, binding.clearProcessApkStatePass, binding.clearProcessApkStateIng)

                }
                // Same row updates as scanning, with a different tip. The animation is not started
                // here, so it spins only if a scan state came first.
                State.Clear -> {
                    var size = defaultValue.toLong()
                    result.data.forEach {
                        size += it.size
                    }
                    processValue = size
                    binding.clearProcessTip.text = getString(R.string.rubbish_clear_process_tip)
                    binding.clearTotal.text = ConvertUtils.byte2FitMemorySize(processValue, 0)

                    var item = result.data.firstOrNull {
                        it is RubbishItem.InstallCacheItem
                    }
                    updateProcessItem(item, binding.clearProcessInstallClear, binding.clearProcessInstallClearSize, binding.clearProcessInstallClearStatePass, binding.clearProcessInstallClearStateIng)

                    item = result.data.firstOrNull {
                        it is RubbishItem.UnInstallCacheItem
                    }
                    updateProcessItem(item, binding.clearProcessUninstallClear, binding.clearProcessUninstallClearSize, binding.clearProcessUninstallClearStatePass, binding.clearProcessUninstallClearStateIng)

                    item = result.data.firstOrNull {
                        it is RubbishItem.DeepItem
                    }
                    updateProcessItem(item, binding.clearProcessDeepClear, binding.clearProcessDeepClearSize, binding.clearProcessDeepClearStatePass, binding.clearProcessDeepClearStateIng)

                    item = result.data.firstOrNull {
                        it is RubbishItem.ApkItem
                    }
                    updateProcessItem(item, binding.clearProcessApk, binding.clearProcessApkSize, binding.clearProcessApkStatePass, binding.clearProcessApkStateIng)
                }
                // clearAnimation detaches the rotation from the view, and cancel plus reset rewind
                // it so the next startAnimation begins from the start.
                State.Success -> {
                    binding.clearProcessTip.text = getString(R.string.rubbish_clear_success_tip)
                    binding.processBg.clearAnimation()
                    progressAnim.cancel()
                    progressAnim.reset()
                    isAnimating = false
                }
                else -> {

                }
            }
        }
        // Starts the clear when the view is set up, if the view model allows it. onResume runs its
        // own separate check on State.None.
        if (viewModel.canClear()) {
            viewModel.rubbishClear()
        }
    }

    // Shows the scan/clear progress of one rubbish category in its row.
    fun updateProcessItem(
        rubbishItem: RubbishItem?,
        name: TextView,
        sizeTv: TextView,
        pass: AppCompatImageView,
        waitPb: RubbishClearProcessView
    ) {
        // A category with no item or a None state is dimmed to half opacity and shows the spinner
        // with the waiting text.
        if (rubbishItem == null || rubbishItem.state == State.None) {
            name.setAlpha(0.5f)
            sizeTv.setAlpha(0.5f)
            waitPb.setAlpha(0.5f)
            pass.hideInvisible()
            waitPb.showView()
            sizeTv.text = getString(R.string.rubbish_clear_scan_process_tip_1)
        } else {
            name.setAlpha(1f)
            sizeTv.setAlpha(1f)
            waitPb.setAlpha(1f)
            // Scan means the category is still being scanned. Any other state shows the pass icon
            // and the final size.
            when (rubbishItem.state) {
                State.Scan -> {
                    pass.hideInvisible()
                    waitPb.showView()
                    sizeTv.text = getString( R.string.rubbish_clear_scan_process_tip_2)
                }
                else -> {
                    pass.showView()
                    waitPb.hideInvisible()
                    // Negative sizes are clamped to 0, so -5 is shown as zero bytes.
                    val size = ConvertUtils.byte2FitMemorySize(rubbishItem.size.coerceAtLeast(defaultValue.toLong()), 0)
                    sizeTv.text = size
                }
            }
        }
    }
}
