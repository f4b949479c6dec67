/*
 * Shows a compact music widget that reflects the playback state published by QQMusicCarController
 * and sends transport commands back to it. initViews sets up the view binding and widens the touch
 * targets. It then loads the current state into the views and subscribes to later updates, either
 * at once or after the first layout pass. Each update goes through bindMusicState, which chooses
 * the icon and title from album art, track title or the configured source app, and stores the
 * active flag that the icon click reads. The bus registration in initViews is undone in
 * onDestroyView.
 */
package com.drarotia.launcher.service.plugin.builtin.mix

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import click.ClickGuard
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutNavigatorMusicPluginFragmentBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcherv4.R
import app.common.RequestUtils
import app.geo.MusicStateUtils
import app.util.ui.adaptLayoutParams
import app.util.ui.dpToPx
import app.util.ui.loadDrawable
import app.util.ui.loadResourceId
import app.util.ui.loadImageWithDefaults
import app.util.PackageUtils

class NavigatorMusicPluginFragment : BaseFragment() {

    /**
     * Assigned in initViews and read by bindMusicState, so state must not be bound before
     * initViews has run.
     */
    private lateinit var binding: LayoutNavigatorMusicPluginFragmentBinding

    /**
     * Set from MusicStateUtils.isActive rather than isPlaying; the icon click uses it to choose
     * between opening the current app and showing the app picker.
     */
    private var isPlaying = false

    override fun getLayoutId(): Int = R.layout.layout_navigator_music_plugin_fragment

    override fun initViews() {
        BusUtils.register(this)
        binding = LayoutNavigatorMusicPluginFragmentBinding.bind(rootView)
        // 12 dp is converted to pixels and added around the prev, icon and next views so they are
        // easier to hit.
        val size = dpToPx(12, App.instance)
        ClickUtils.expandClickArea(binding.musicPrev, size)
        ClickUtils.expandClickArea(binding.musicIcon, size)
        ClickUtils.expandClickArea(binding.musicNext, size)

        // Bind the current state and start observing once the root view has been laid out
        if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
            // A null current value still binds, because bindMusicState substitutes a new
            // QQMusicUpdateState.
            QQMusicCarController.instance.stateData.value.let { bindMusicState(this, it) }
            // Tied to viewLifecycleOwner so updates stop with the view; the cast is needed because
            // FunctionObserver hands over Any?.
            QQMusicCarController.instance.stateData.observe(viewLifecycleOwner, FunctionObserver {
                bindMusicState(
                    this,
                    it as QQMusicUpdateState?
                )
            })
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it fire only once; otherwise every later
                    // relayout would add another observer.
                    view.removeOnLayoutChangeListener(this)
                    QQMusicCarController.instance.stateData.value.let { bindMusicState(this@NavigatorMusicPluginFragment, it) }
                    QQMusicCarController.instance.stateData.observe(viewLifecycleOwner, FunctionObserver {
                        bindMusicState(
                            this@NavigatorMusicPluginFragment,
                            it as QQMusicUpdateState?
                        )
                    })
                }
            })
        }

        binding.musicPlay.setOnClickListener {
            // The same two guards apply to all three transport buttons: quick repeat taps are
            // dropped, and nothing is sent while RequestUtils.debugEnabled is true.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (RequestUtils.debugEnabled) return@setOnClickListener
            // isSelected mirrors MusicStateUtils.isPlaying from the last bindMusicState call, so a
            // selected button sends code 1 and an unselected one sends code 0.
            if (it.isSelected) {
                QQMusicCarController.instance.sendMediaControl(1)
            } else {
                QQMusicCarController.instance.sendMediaControl(0)
            }
        }
        binding.musicPrev.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (RequestUtils.debugEnabled) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(2)
        }
        binding.musicNext.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (RequestUtils.debugEnabled) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(3)
        }
        binding.musicIcon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // With the theme named "theme_1" a tap on the icon does nothing.
            if (HomeThemeService.instance.getThemeName() == "theme_1") return@setOnClickListener
            when {
                isPlaying -> QQMusicCarController.openCurrentApp()
                else -> {
                    // When nothing is active, opens the plugin app selection screen with key_type
                    // "music" and passes the tapped view to the router.
                    Router.navigateToIdFromView(
                        R.id.pluginAppSelectFragment,
                        Bundle().apply {
                            putString("key_type", "music")
                        },
                        it
                    )
                }
            }
        }

        // Layout params are adapted only when the scaling switch is on.
        if (UISwitch.switchDpiScale) {
            adaptLayoutParams(binding.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    /**
     * Wraps a Kotlin function as an Observer<Any?> so both subscription paths can pass a lambda.
     */
    private class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            function(t)
        }

    }

    companion object {
        /**
         * Takes the fragment explicitly because it lives in the companion. It does nothing when
         * the fragment has no context.
         */
        private fun bindMusicState(self: NavigatorMusicPluginFragment, state: QQMusicUpdateState?) {
            self.context?.let {
                val state = state ?: QQMusicUpdateState()
                self.binding.apply {
                    // An album URL wins. Without one, an empty title falls back to the source
                    // app's icon if that app is installed, or to a bundled icon for one specific
                    // package, and otherwise leaves the icon unchanged. For example, an empty URL
                    // with title "Song" shows icon_music_empty.
                    if (state.albumImgUrl.isEmpty()) {
                        if (state.title.isEmpty()) {
                            val pkg = MusicManager.instance.source
                            if (PackageUtils.isPackageInstalled(pkg)) {
                                musicIcon.loadDrawable(AppUtils.getAppIcon(pkg))
                            } else {
                                if (pkg == "com.tencent.qqmusiccar") {
                                    @Suppress("DEPRECATION")
                                    musicIcon.loadDrawable(self.resources.getDrawable(R.drawable.icon_qq))
                                }
                            }
                        } else {
                            musicIcon.loadResourceId(R.drawable.icon_music_empty, 6)
                        }
                    } else {
                        musicIcon.loadImageWithDefaults(state.albumImgUrl, 6)
                    }
                    // A non-empty title is shown as is; otherwise the installed source app's name
                    // is used, or a bundled string for that same package.
                    if(state.title.isEmpty()) {
                        val pkg = MusicManager.instance.source
                        if (PackageUtils.isPackageInstalled(pkg)) {
                            musicTitle.text = AppUtils.getAppName(pkg)
                        } else {
                            if (pkg == "com.tencent.qqmusiccar") {
                                musicTitle.text = self.resources.getString(R.string.music_qq_title)
                            }
                        }
                    } else {
                        musicTitle.text = state.title
                    }
                    // Two separate flags are derived here: selection follows isPlaying, while the
                    // click routing follows isActive.
                    musicPlay.isSelected = MusicStateUtils.isPlaying(state)
                    self.isPlaying = MusicStateUtils.isActive(state)
                }
            }
        }
    }
}
