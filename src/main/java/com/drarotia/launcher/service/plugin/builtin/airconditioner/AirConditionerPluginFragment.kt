/*
 * Drives a plugin panel of toggle views, a temperature wheel (t) and a level seek bar (p) limited
 * to 1..7 by the buttons q and r. Toggle states live in buttonStates, a JSONObject keyed by each
 * view's id as a string. initViews restores it from the SPUtils key ctrl_air_button, and
 * onDestroyView writes it back, so initViews must run first. Every toggle goes through
 * onCtrl1Click or onCtrl2Click, which flip isSelected, swap the icon by the view's position in f
 * or l, and record the new state. The p level is pushed to AirConditionerService.modeLiveData and
 * saved under current_air_wind, while the service's currentTemp LiveData moves the wheel.
 */
package com.drarotia.launcher.service.plugin.builtin.airconditioner

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.forEachIndexed
import androidx.core.view.get
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginAirConditionerBinding
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcherv4.R
import click.ClickGuard
import org.json.JSONObject

/**
 * 空调插件
 **/

class AirConditionerPluginFragment : BaseFragment() {
    /**
     * Maps a view id string to that view's selected flag. It is filled in initViews and serialized
     * in onDestroyView, and keys that are absent read as false through optBoolean.
     */
    var buttonStates: JSONObject? = null
    /**
     * Bound from rootView in initViews, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: LayoutFragmentPluginAirConditionerBinding

    //空调控制按钮
    private val ctrl1SelectedIcons = intArrayOf(
        R.drawable.ic_air_ctrl1_a1_select,
        R.drawable.ic_air_ctrl1_a2_select,
        R.drawable.ic_air_ctrl1_a3_select,
        R.drawable.ic_air_ctrl1_a4_select
    )

    /**
     * Parallel to ctrl1SelectedIcons: index i of both arrays belongs to the i-th child of f, so f
     * may hold at most four children.
     */
    private val ctrl1Icons = intArrayOf(
        R.drawable.ic_air_ctrl1_a1,
        R.drawable.ic_air_ctrl1_a2,
        R.drawable.ic_air_ctrl1_a3,
        R.drawable.ic_air_ctrl1_a4
    )

    //出风模式及座椅按钮
    private val ctrl2SelectedIcons = intArrayOf(
        R.drawable.ic_air_ctrl2_a1_select,
        R.drawable.ic_air_ctrl2_a2_select,
        R.drawable.ic_air_ctrl2_a3_select,
        R.drawable.ic_air_ctrl2_a4_select,
        R.drawable.ic_air_ctrl2_a5_select
    )

    /**
     * Parallel to ctrl2SelectedIcons: index i serves the i-th child of l, so at most five children
     * are allowed.
     */
    private val ctrl2Icons = intArrayOf(
        R.drawable.ic_air_ctrl2_a1,
        R.drawable.ic_air_ctrl2_a2,
        R.drawable.ic_air_ctrl2_a3,
        R.drawable.ic_air_ctrl2_a4,
        R.drawable.ic_air_ctrl2_a5
    )

    override fun initViews() {
        //记录页面发起点
        AppLogService.instance.actionInfo.log("type_air", "\u5c55\u793a\u7a7a\u8c03\u754c\u9762")

        mBinding = LayoutFragmentPluginAirConditionerBinding.bind(rootView)
        val json = SPUtils.getInstance().getString("ctrl_air_button")
        // With no saved JSON every toggle keeps its layout state and an empty JSONObject starts
        // collecting changes.
        buttonStates = if (!TextUtils.isEmpty(json)) {
            JSONObject(json).apply {
                setShutdownSelected(mBinding.s, optBoolean(mBinding.s.id.toString()))
                // The child's position picks the icon pair, so saved states follow view ids while
                // icons follow child order.
                mBinding.f.forEachIndexed { index, view ->
                    setCtrl1ItemSelected(view, index, optBoolean(view.id.toString()))
                }
                mBinding.l.forEachIndexed { index, view ->
                    setCtrl2ItemSelected(view, index, optBoolean(view.id.toString()))
                }
            }
        } else {
            JSONObject()
        }
        mBinding.s.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            setShutdownSelected(mBinding.s, !mBinding.s.isSelected)
            getString(if (mBinding.s.isSelected) R.string.command_air_open else R.string.command_air_shutdown)
            buttonStates?.put(it.id.toString(), mBinding.s.isSelected)
        }
        mBinding.b.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            onCtrl1Click(it)
            getString(if (it.isSelected) R.string.command_open_refrigeration else R.string.command_close_refrigeration)
        }
        mBinding.c.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            onCtrl1Click(it)
            getString(if (it.isSelected) R.string.command_open_after_clear_fog else R.string.command_close_after_clear_fog)
        }
        mBinding.d.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            onCtrl1Click(it)
            getString(if (it.isSelected) R.string.command_outer_loop else R.string.command_inner_loop)
        }
        mBinding.e.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            onCtrl1Click(it)
            getString(if (it.isSelected) R.string.command_open_cleanse else R.string.command_close_cleanse)
        }
        mBinding.g.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            onCtrl2Click(it)
            // buildBlowCommand turns s off and stores false for it when none of h, i and g is
            // selected after this toggle.
            StringBuffer().apply { buildBlowCommand() }.toString()
        }
        mBinding.h.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            onCtrl2Click(it)
            StringBuffer().apply { buildBlowCommand() }.toString()
        }
        mBinding.i.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            onCtrl2Click(it)
            StringBuffer().apply { buildBlowCommand() }.toString()
        }
        mBinding.j.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            onCtrl2Click(it)
            getString(if (it.isSelected) R.string.command_open_seat_heat else R.string.command_close_seat_heat)
        }
        mBinding.k.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            onCtrl2Click(it)
            getString(if (it.isSelected) R.string.command_open_seat_airy else R.string.command_close_seat_airy)
        }

        // Below API 26 SeekBar has no min, so a drag can reach 0 there, while the q and r buttons
        // still keep 1..7.
        mBinding.p.max = 7
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBinding.p.min = 1
        }
        val temperatures = AirConditionerService.instance.temperatures
        mBinding.t.setOffset(1)
        mBinding.t.setItems(temperatures)
        val current = SPUtils.getInstance().getInt("current_air_wind", defaultIndex)
        // The change listener is attached further down, so restoring the saved level here neither
        // writes modeLiveData nor re-saves the preference.
        if (mBinding.p.progress != current) {
            mBinding.p.progress = current
        }
        mBinding.t.setOnWheelViewListener(AirTempWheelListener(this@AirConditionerPluginFragment, temperatures))
        mBinding.n.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Jumps the wheel to its first entry, index 0.
            mBinding.t.setSeletion(defaultIndex)
        }
        mBinding.o.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // An empty temperatures list gives -1 here.
            val lastIndex = temperatures.size - 1
            mBinding.t.setSeletion(lastIndex)
        }
        AirConditionerService.instance.currentTemp.observe(this@AirConditionerPluginFragment) {
            // The index counts down from 33 and is floored at 0: a currentTemp of 26 gives index
            // 7, and 35 gives -2, which becomes 0.
            val index = maxOf(33 - it, defaultIndex)
            // Reselecting only on a change avoids redundant wheel moves when the value repeats.
            if (mBinding.t.seletedIndex != index) {
                mBinding.t.setSeletion(index)
            }
        }
        mBinding.q.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Clamped by hand, so pressing q at 7 does nothing and r at 1 does nothing, whatever
            // the platform's SeekBar min is.
            if (mBinding.p.progress < 7) {
                mBinding.p.progress = mBinding.p.progress + 1
            }
        }
        mBinding.r.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            if (mBinding.p.progress > 1) {
                mBinding.p.progress = mBinding.p.progress - 1
            }
        }
        mBinding.p.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so progress set by q and r also updates modeLiveData and the
            // saved level.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val old = AirConditionerService.instance.modeLiveData.value
                // old is a boxed value, so equals compares by value. The write happens only when
                // the level actually differs.
                if (old == null || !old.equals(progress)) {
                    AirConditionerService.instance.modeLiveData.value = progress
                    SPUtils.getInstance().put("current_air_wind", progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        mBinding.m.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            //记录关闭界面
            AppLogService.instance.actionInfo.log("type_air", "\u5173\u95ed\u7a7a\u8c03\u754c\u9762")
            // Any receiver registered on the "plugin" bus tag gets the Dismiss notification.
            BusUtils.post("plugin", PluginNotify.Dismiss)
        }

        // Posting defers the call until rootView has gone through layout.
        rootView.post(this::calculateCtr1Width)
    }

    /**
     * Requires view to be a ViewGroup whose first child is an ImageView, and index to be within
     * ctrl1Icons, or a cast or index exception is thrown.
     */
    private fun setCtrl1ItemSelected(view: View, index: Int, selected: Boolean) {
        view.isSelected = selected
        val child = (view as ViewGroup)[0] as ImageView
        if (view.isSelected) {
            child.setImageResource(ctrl1SelectedIcons[index])
        } else {
            child.setImageResource(ctrl1Icons[index])
        }
    }

    private fun setCtrl2ItemSelected(view: View, index: Int, selected: Boolean) {
        view.isSelected = selected
        val child = (view as ViewGroup)[0] as ImageView
        if (view.isSelected) {
            child.setImageResource(ctrl2SelectedIcons[index])
        } else {
            child.setImageResource(ctrl2Icons[index])
        }
    }

    /**
     * Appends one string for each selected item in the fixed order h, i, g. For example, with only
     * h and g selected it gives face then defrost. When none is selected it appends the shutdown
     * text and also clears s in both the view and buttonStates.
     */
    private fun StringBuffer.buildBlowCommand() {
        if (mBinding.h.isSelected) {
            append(getString(R.string.command_blow_face))
        }
        if (mBinding.i.isSelected) {
            append(getString(R.string.command_blow_foot))
        }
        if (mBinding.g.isSelected) {
            append(getString(R.string.command_blow_defrost))
        }
        if (StringUtils.isEmpty(this)) {
            append(getString(R.string.command_air_shutdown))
            setShutdownSelected(mBinding.s, false)
            buttonStates?.put(mBinding.s.id.toString(), false)
        }
    }

    private fun calculateCtr1Width() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Persists whatever was toggled during this view's life. initViews on the next open reads
        // it back by the same id keys.
        SPUtils.getInstance().put("ctrl_air_button", buttonStates.toString())
    }

    override fun getLayoutId() = R.layout.layout_fragment_plugin_air_conditioner

    companion object {
        /**
         * Serves as the wheel's lower bound, the target of n, and the fallback level when
         * current_air_wind was never saved.
         */
        private const val defaultIndex = 0

        //关闭按钮
        private fun setShutdownSelected(view: AppCompatImageView, selected: Boolean) {
            view.isSelected = selected
            // Icon and background both follow the selected flag, so the two always change
            // together.
            view.setImageResource(if (view.isSelected) R.drawable.ic_air_open else R.drawable.ic_air_shutdown)
            view.setBackgroundResource(if (view.isSelected) R.drawable.bg_air_open else R.drawable.bg_air_shutdown)
        }

        private fun AirConditionerPluginFragment.onCtrl1Click(it: View) {
            // it must be a direct child of f. Otherwise indexOfChild returns -1 and the icon
            // lookup throws.
            setCtrl1ItemSelected(it, mBinding.f.indexOfChild(it), !it.isSelected)
            buttonStates?.put(it.id.toString(), it.isSelected)
        }

        private fun AirConditionerPluginFragment.onCtrl2Click(it: View) {
            // Same as onCtrl1Click but indexes into l and the five-entry ctrl2 icon arrays.
            setCtrl2ItemSelected(it, mBinding.l.indexOfChild(it), !it.isSelected)
            buttonStates?.put(it.id.toString(), it.isSelected)
        }
    }
}
