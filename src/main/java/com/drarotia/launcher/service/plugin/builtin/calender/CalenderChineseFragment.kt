/*
 * A fragment shows the current year, the lunar date and the yi text from the calendar service's
 * huangLi data, or a message in their place. initViews binds the layout, asks the calendar service
 * to refresh, then observes its LiveData for as long as the view lives.
 */
package com.drarotia.launcher.service.plugin.builtin.calender

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalenderChineseBinding
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import app.util.ui.hideGone
import app.util.ui.showView

class CalenderChineseFragment : BaseFragment() {

    companion object {
        // 默认常量
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: LayoutFragmentPluginCalenderChineseBinding

    public override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_calender_chinese
    }

    public override fun initViews() {
        // rootView2 must already be inflated from getLayoutId's layout, because binding is
        // lateinit and is set only here.
        binding = LayoutFragmentPluginCalenderChineseBinding.bind(rootView2)

        // updateHuangLi() runs before observing; observe also delivers any value the LiveData
        // already holds.
        SystemService.instance.calendarService.updateHuangLi()
        SystemService.instance.calendarService.chineseEventLiveData.observe(viewLifecycleOwner) { event ->
            val huangLi = event?.huangLi
            // Connectivity is checked first on every emission, so while offline the top area is
            // hidden and the network message is shown even if data is held.
            if (!NetworkUtils.isConnected()) {
                binding.noData.showView()
                binding.noData.text = "当前网络异常"
                binding.topLy.hideGone()
                return@observe
            }
            // With the network up but no huangLi, the message is shown but topLy keeps whatever
            // visibility it had before.
            if (huangLi == null) {
                binding.noData.showView()
                binding.noData.text = "网络信号较差，请稍后再试。"
                return@observe
            }

            binding.noData.hideGone()
            binding.root.showView()
            // The year comes from the device clock when the event arrives, not from the event
            // itself.
            binding.year.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年"))
            binding.nongli.text = huangLi.yinli.toString()
            binding.yiTip.text = huangLi.yi.toString()
        }
    }
}
