/*
 * Shows a 4x2 fortune card fed by an activity-scoped FortuneViewModel. initViews sets up the
 * background and click handling, calls loadFortune, then observes fortuneData to fill the text
 * views. loadFortune reads a stored birth value and gender from SPUtils and requests data only
 * when both are present; otherwise it shows the empty-state view. The edit dialog's run() callback
 * calls loadFortune again, so a fresh request follows each save.
 */
package com.drarotia.launcher.main.home.plugins1.fortune

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.image.RoundedImageLoader
import app.resource2.Releasable
import click.ClickGuard
import app.util.ui.hideGone
import app.util.ui.showView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginFortune4x2Binding
import com.drarotia.launcher.main.home.plugins1.fortune.mvvm.FortuneEntity
import com.drarotia.launcher.main.home.plugins1.fortune.mvvm.FortuneViewModel
import com.drarotia.launcherv4.R
import dialog.FortuneEditDialogHelper

class PluginFortune4x2Fragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Told by the edit dialog: run() after the birth and gender are saved, close() when it is closed. */
    interface FortuneEditCallback : Releasable

    /** The edit dialog's callback, forwarding to the given Releasable. */
    class EditCallback(releasable: Releasable) : FortuneEditCallback, Releasable by releasable

    /**
     * Scoped to the activity, so every fragment in that activity asking for FortuneViewModel
     * shares the same fortuneData.
     */
    private val viewModel: FortuneViewModel by activityViewModels()
    /**
     * Inflated once, on first access; onCreateView hands back this same root on every call.
     */
    private val binding by lazy {
        LayoutFragmentPluginFortune4x2Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initViews() {
        // Any exception ends the rest of the setup and is discarded, so a failing image load would
        // leave the listeners and observer unset.
        kotlin.runCatching {
            RoundedImageLoader.loadRoundedImage(
                context, binding.bg, R.drawable.bg_fortune, 16
            )
            binding.tvEdit.setOnClickListener {
                // Each listener drops a click that ClickGuard reports as too fast, so a double tap
                // opens only one dialog.
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                showEditDialog()
            }
            binding.noData.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                showEditDialog()
            }
            binding.root.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                // Does nothing while pendingCallback is null.
                pendingCallback?.invoke()
            }
            // Runs before observing starts, so the request is made, or the empty state shown, as
            // soon as views are set up.
            loadFortune()
            viewModel.fortuneData.observe(viewLifecycleOwner) { entity: FortuneEntity? ->
                if (entity != null) {
                    binding.tvFortune.text = "今日运势${entity.all}"
                    binding.tvWord.text = entity.shortcomment

                    binding.tvCareer.text = StringBuilder()
                        .append("学业/事业运：")
                        .append(entity.work)
                        .toString()
                    binding.tvLove.text = StringBuilder()
                        .append("恋爱运：")
                        .append(entity.love)
                        .toString()
                    binding.tvMoney.text = StringBuilder()
                        .append("金钱运：")
                        .append(entity.money)
                        .toString()
                }
            }
        }
    }

    fun loadFortune() {
        // -1 and an empty string mean unset; both values must be set, so a saved birth with no
        // gender still shows noData.
        val birth = SPUtils.getInstance().getLong("fortune_birth", -1L)
        val gender = SPUtils.getInstance().getString("fortune_gender", "")
        if (birth != -1L && !gender.isNullOrEmpty()) {
            viewModel.request(birth, gender)
            // With data present, the empty-state view hides and the edit entry shows; the else
            // branch swaps them back.
            binding.noData.hideGone()
            binding.tvEdit.showView()
        } else {
            binding.noData.showView()
            binding.tvEdit.hideGone()
        }
    }

    fun showEditDialog() {
        // Covers requireContext, which throws when the fragment is not attached.
        kotlin.runCatching {
            val context = requireContext()
            // run() reloads once the dialog reports a save; close() does nothing here.
            FortuneEditDialogHelper.showDialog(context, object : Releasable {
                override fun close() {
                }

                override fun run() {
                    loadFortune()
                }
            })
        }
    }
}
