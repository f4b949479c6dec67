/*
 * Shows a countdown card with a title, a target date and the number of whole days from today's
 * midnight to that date. The title and date come from the SPUtils keys "count_down_message" and
 * "count_down_date". When no message is stored, the card counts down to the next 7 June under a
 * fixed title. Tapping the edit view opens CountDownEditDialogHelper with an EditCallback whose
 * run calls refreshCountDown, so the card is recomputed after editing.
 */
package com.drarotia.launcher.main.home.plugins1.countdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.ClickGuard
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCountDown3x1Binding
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import dialog.CountDownEditDialogHelper
import app.resource2.Releasable
import app.image.RoundedImageLoader
import java.util.Calendar

class PluginCountDown3X1Fragment : BaseFragment() {

        companion object {
            const val DEFAULT_FLAG = 0
        }

        private val logTag = this::class.java.simpleName

        private val binding: LayoutFragmentPluginCountDown3x1Binding by lazy {
            LayoutFragmentPluginCountDown3x1Binding.bind(
                layoutInflater.inflate(
                    R.layout.layout_fragment_plugin_count_down3x1,
                    null,
                    false
                )
            )
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return binding.root
        }

        override fun initViews() {
            val view = binding.root
            view.setOnClickListener {
                // Taps for which ClickGuard.isFastClick returns true are ignored.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                pendingCallback?.invoke()
            }

            // A failure while loading the background image is swallowed, so the rest of the card
            // still sets up.
            runCatching {
                RoundedImageLoader.loadRoundedImage(requireContext(), binding.bg, R.drawable.bg_count_down, 16)
            }

            val edit = binding.edit
            edit.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                runCatching { CountDownEditDialogHelper.showDialog(requireContext(), EditCallback(this)) }
            }

            // The first refresh runs only once the time holder has a value.
            if (SystemService.instance.timeService.currentTime.value != null) {
                refreshCountDown()
            }
        }

        fun refreshCountDown() {
            // now starts as the current instant and is later overwritten with the target. date
            // becomes today's midnight and is the start point of the count.
            val now = Calendar.getInstance()
            val date = Calendar.getInstance()
            // 重置时间到当天零点
            date[Calendar.HOUR_OF_DAY] = 0
            date[Calendar.MINUTE] = 0
            date[Calendar.SECOND] = 0
            date[Calendar.MILLISECOND] = 0

            val message = SPUtils.getInstance().getString("count_down_message", "")
            if (message.isNullOrEmpty()) {
                binding.title.text = "高考"
                LogUtils.i("$logTag,MONTH=${now[Calendar.MONTH]}")
                // 默认高考时间
                now[Calendar.MONTH] = Calendar.JUNE
                now[Calendar.DAY_OF_MONTH] = 7
                // Worked case: on 1 March, midnight is before 7 June, so this year is kept. On 8
                // June, midnight is after 7 June at the current clock time, so the target moves to
                // next year. On 7 June itself the target stays and the count is 0.
                if (!date.time.before(now.time)) {
                    now[Calendar.YEAR] = now[Calendar.YEAR] + 1
                }
            } else {
                binding.title.text = message
                val timeInMillis = SPUtils.getInstance().getLong("count_down_date", -1)
                // A missing date gives -1, which the check below turns into an empty date text.
                now.timeInMillis = timeInMillis
            }

            binding.date.text = if (now.timeInMillis > 0) {
                TimeUtils.millis2String(now.timeInMillis, "yyyy.MM.dd")
            } else ""

            // Integer division drops partial days. A target of 7 June 10:30 from midnight on 1
            // June is 6 days 10.5 hours, shown as 6.
            binding.countDown.text =
                (((now.timeInMillis - date.timeInMillis) / 24 / 60 / 60 / 1000).toString())
        }

        /**
         * run recomputes the card once the edit dialog reports back. close does nothing.
         */
        class EditCallback(val fragment: PluginCountDown3X1Fragment) :
            Releasable {
            override fun close() {}
            override fun run() {
                fragment.refreshCountDown()
            }
        }
    }
