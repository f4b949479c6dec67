package com.drarotia.launcher.main.controller

import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcherv4.R

/**
 * The swipe-down control panel over the wallpaper with its shadow. The code only tells it apart
 * (AttachWithShadowCallback); nothing shows it, so it has no body.
 */
class ControllerFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.layout_act_controller
    }

    override fun initViews() {
    }
}
