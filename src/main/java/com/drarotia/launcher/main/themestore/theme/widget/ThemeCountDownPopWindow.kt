/*
 * Shows a small popup with a countdown for the theme on trial, using SkinService's trial info.
 * Callers call checkShow to show it, keep it or hide it. When trial time remains, checkShow starts
 * a one-second CountDownTimer that updates the label and the ring. When the timer ends, the popup
 * closes and a dialog offers to buy the theme. The popup is its own LifecycleOwner, going to
 * resumed on show and to destroyed on dismiss, and it is registered with BusUtils only while
 * shown.
 */
package com.drarotia.launcher.main.themestore.theme.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.util.ui.dpToPx
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.databinding.LayoutPopupThemeCountDownBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcherv4.R
import click.ClickGuard

class ThemeCountDownPopWindow(private val context: Context) : PopupWindow(), LifecycleOwner {

    private val registry by lazy {
        LifecycleRegistry(this)
    }

    private lateinit var binding: LayoutPopupThemeCountDownBinding

    private var countDownTimer: CountDownTimer? = null

    /**
     * Set only when checkShow shows the popup and cleared by dismiss; it decides whether checkShow
     * hides the popup, keeps it or starts a countdown.
     */
    private var isShowing = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        binding = LayoutPopupThemeCountDownBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = binding.root
        width = dpToPx(130, context)
        height = dpToPx(40, context)
        // Created with the popup, so a dismiss before any show (the activity going away) can
        // still move it to destroyed.
        registry.currentState = Lifecycle.State.CREATED
    }

    /**
     * 如果显示就返回true，不显示就返回false
     */
    fun checkShow(): Boolean {
        val info = SkinService.instance.getTryUseInfo()
        // No trial is running, so a visible popup is torn down and the call reports hidden.
        if (info == null) {
            if (isShowing) {
                countDownTimer?.cancel()
                isShowing = false
                dismiss()
            }
            return false
        }
        // Already counting down, so no second timer is started.
        if (isShowing) {
            return true
        }

        // Remaining ms is the trial length minus the elapsed time: a trial of 600000 started
        // 200000 ago leaves 400000. Zero or less means the trial has run out and nothing is shown.
        val restTrial = info.trialDuration - (System.currentTimeMillis() - info.startTimestamp)
        if (restTrial > 0) {
            isShowing = true
            registry.currentState = Lifecycle.State.RESUMED
            // Registered here and unregistered in dismiss.
            BusUtils.register(this)
            showAtLocation(View(context), Gravity.RIGHT or Gravity.CENTER_VERTICAL, 0, 0)
            // A click opens the detail page of the trial theme by its goods id.
            binding.root.setOnClickListener {
                // 防止重复点击
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                val bundle = Bundle().apply { putInt("theme_id", info.themeGoodsId) }
                Router.navigateFromView(R.id.themeDetailFragment, bundle, it)
            }
            // Ticks every 1000 ms until the remaining time reaches zero.
            val timer = object : CountDownTimer(restTrial, 1000) {
                override fun onFinish() {
                    // The popup closes first. Either choice in the dialog then calls
                    // checkTryUseExpired, and confirming also opens the theme detail page.
                    dismiss()
                    CommonDialog.applyAndShow(CommonDialog(context)) {
                        title = context.getString(R.string.str_theme_try_use_end)
                        content = context.getString(R.string.str_theme_tip_buy)
                        confirmText = context.getString(R.string.str_to_buy)
                        cancelText = context.getString(R.string.cancel)
                        onConfirm = {
                            val bundle = Bundle().apply { putInt("theme_id", info.themeGoodsId) }
                            Router.navigateFromContext(context, R.id.themeDetailFragment, bundle)
                            SkinService.instance.checkTryUseExpired()
                        }
                        onDismiss = {
                            SkinService.instance.checkTryUseExpired()
                        }
                    }
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    val count = formatLeftTime(millisUntilFinished / 1000)
                    binding.time.text = "试用 $count"

                    binding.progressBar.apply {
                        // Both values are in milliseconds, so the ring shows the share of the
                        // trial still left and shrinks with each tick.
                        currentValue = millisUntilFinished.toInt()
                        maxValue = info.trialDuration.toInt()
                        invalidate()
                    }
                }
            }
            this.countDownTimer = timer
            timer.start()
            return true
        }
        return false
    }

    override fun dismiss() {
        // Cancelling the timer stops further ticks, and this is the only place the lifecycle
        // reaches destroyed.
        super.dismiss()
        countDownTimer?.cancel()
        isShowing = false
        registry.currentState = Lifecycle.State.DESTROYED
        BusUtils.unregister(this)
    }

    override fun getLifecycle(): Lifecycle {
        return registry
    }

    /**
     * Takes seconds left. Under an hour it gives zero-padded mm:ss, e.g. 125 gives "02:05". Under
     * a day it gives whole hours plus one, e.g. 5400 gives "2小时". Otherwise it gives days plus
     * one, e.g. 90000 gives "2天".
     */
    private fun formatLeftTime(leftDuration: Long): String {
        // 如果不满1小时，我们显示分钟和秒
        if (leftDuration < 60 * 60) {
            var minute = 0
            var second = leftDuration.toInt()
            if (second >= 60) {
                minute = second / 60
                second %= 60
            }
            if (minute > 60) {
                minute %= 60
            }
            val minuteText = if (minute < 10) "0$minute" else "$minute"
            val secondText = if (second < 10) "0$second" else "$second"
            return "$minuteText:$secondText"
        }
        // 小于24小时显示小时数，否则显示天数
        return if (leftDuration < 60 * 60 * 24) {
            "${leftDuration / 3600 + 1}小时"
        } else {
            "${leftDuration / 86400 + 1}天"
        }
    }
}
