/*
 * Shows a home-screen music card that mirrors playback state from QQMusicCarController and
 * forwards button presses to it. initViews paints empty defaults, then observes two LiveData
 * sources. sourceView changes swap the source icon and may clear the controller's state, while
 * stateData emissions go to updateMusicInfo. Every display update passes through updateMusicInfo,
 * which treats null as an empty QQMusicUpdateState. The floating-music visibility flag lives in
 * SPUtils: switchFloat toggles it and posts a BusUtils event, and updateFloatIconState reads it
 * back to tint the icon.
 */
package com.drarotia.launcher.main.home.plugin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme4PluginMusicBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcherv4.R

import listener.ProgressTouchListener
import music.isPlaying
import app.util.ui.dpToPx
import app.util.ui.loadDrawable
import app.util.ui.loadImageWithDefaults
import app.util.ui.setTintColor
import app.util.PackageUtils
import util.formatMinutes

import click.ClickGuard

class HomeTheme4PluginMusicFragment : BaseFragment() {

    /**
     * Inflated once, on first access, with no parent, so onCreateView and every later binding
     * access share this single view tree.
     */
    private val binding by lazy {
        LayoutFragmentHomeTheme4PluginMusicBinding.bind(
            layoutInflater.inflate(
                R.layout.layout_fragment_home_theme4_plugin_music,
                null,
                false
            )
        )
    }
    /**
     * Last seen source package, used to tell a real source change from a repeated emission. It is
     * seeded from MusicManager before observing, so the first matching emission does not clear
     * state.
     */
    private var musicSource = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initViews() {
        // Twelve dp are converted to pixels and used to widen the touch area of the small controls
        // without changing their drawn size.
        val radius = dpToPx(12, App.instance)
        ClickUtils.expandClickArea(binding.icon, radius)
        ClickUtils.expandClickArea(binding.pre, radius)
        ClickUtils.expandClickArea(binding.play, radius)
        ClickUtils.expandClickArea(binding.next, radius)
        ClickUtils.expandClickArea(binding.switchFloat, radius)

        binding.progress.setOnTouchListener(ProgressTouchListener())

        musicSource = MusicManager.instance.source
        // Paints placeholder cover, title and zero progress before any observer fires.
        updateMusicInfo(null)
        updateFloatIconState()

        MusicManager.instance.sourceView.observe(viewLifecycleOwner) {
            // Only a different package resets stateLiveData to an empty QQMusicUpdateState, which
            // drops the previous source's track data.
            if (musicSource != it) {
                musicSource = it
                QQMusicCarController.instance.stateLiveData.value =
                    QQMusicUpdateState()
            }

            // The installed check runs first, so an installed "com.tencent.qqmusiccar" shows its
            // app icon rather than icon_qq. Bluetooth uses a bundled drawable. Any other
            // uninstalled package passes null.
            binding.icon.loadDrawable(
                when {
                    PackageUtils.isPackageInstalled(it) -> {
                        when (it) {
                            "com.android.bluetooth" -> {
                                resources.getDrawable(R.drawable.ic_bluetooth_music)
                            }

                            else -> {
                                AppUtils.getAppIcon(it)
                            }
                        }
                    }

                    it == "com.tencent.qqmusiccar" -> {
                        resources.getDrawable(R.drawable.icon_qq)
                    }

                    else -> {
                        null
                    }
                }
            ) {
                transform(CircleCrop())
            }

            // Runs on every sourceView emission, even when the source is unchanged, so the card is
            // repainted with defaults each time.
            updateMusicInfo(null)
        }

        QQMusicCarController.instance.stateData.observe(viewLifecycleOwner) {
            updateMusicInfo(it)
        }

        binding.run {
            // Returns true even when throttled, so a rapid long press is still consumed rather
            // than passed on as a click.
            root.setOnLongClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnLongClickListener true
                }
                Router.navigateToIdFromView(R.id.pluginAppSelectFragment, Bundle().apply {
                    putString("key_type", "music")
                }, it)

                true
            }

            pre.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                QQMusicCarController.instance.sendMediaControl(2)
            }

            next.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                QQMusicCarController.instance.sendMediaControl(3)
            }

            play.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                // The button is selected while music is playing
                if (it.isSelected) {
                    QQMusicCarController.instance.sendMediaControl(1)
                } else {
                    QQMusicCarController.instance.sendMediaControl(0)
                }
            }

            icon.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                Router.navigateToIdFromView(R.id.pluginAppSelectFragment, Bundle().apply {
                    putString("key_type", "music")
                }, it)
            }

            cover.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                QQMusicCarController.launchMusicApp(it.context)
            }

            switchFloat.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                // The stored flag is inverted, then the BusUtils event is posted, then the tint is
                // refreshed from storage. A missing key reads as false, so the first tap stores
                // true.
                val currentState =
                    SPUtils.getInstance()
                        .getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE")
                SPUtils.getInstance()
                    .put("KEY_FLOAT_MUSIC_SHOW_STATE", !currentState)
                BusUtils.post("KEY_UPDATE_FLOAT_MUSIC_SHOW_STATE")

                updateFloatIconState()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme4_plugin_music
    }

    private fun updateMusicInfo(musicInfo: QQMusicUpdateState?) {
        // A null argument and an empty state render identically, with placeholder cover,
        // placeholder title and zero times.
        val realMusicInfo = musicInfo ?: QQMusicUpdateState()
        binding.run {
            if (realMusicInfo.albumImgUrl.isEmpty()) {
                cover.loadImageWithDefaults(
                    R.drawable.icon_music_empty,
                    12
                )
            } else {
                cover.loadImageWithDefaults(
                    realMusicInfo.albumImgUrl,
                    12
                )
            }

            title.text = if (realMusicInfo.title.isNullOrEmpty()) {
                "暂无信息"
            } else {
                realMusicInfo.title
            }

            // Only the first artist's singer is shown. An empty artist list or a blank singer
            // leaves desc empty.
            desc.text = if (!realMusicInfo.artist.getOrNull(0)?.singer.isNullOrEmpty()) {
                realMusicInfo.artist.getOrNull(0)?.singer
            } else {
                null
            }

            // Times are in milliseconds for the bar, and divided by 1000 for the labels. For
            // example, curTime 125999 gives 125 seconds after integer division, because the
            // remainder is dropped.
            progress.max = realMusicInfo.totalTime
            progress.progress = realMusicInfo.curTime
            currentTime.text = (realMusicInfo.curTime / 1000).formatMinutes()
            totalTime.text = (realMusicInfo.totalTime / 1000).formatMinutes()

            play.isSelected = realMusicInfo.isPlaying
        }
    }

    private fun updateFloatIconState() {
        val currentState =
            SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE")
        // The Gradient01_start colour is applied while the floating window is enabled, and 0 is
        // passed when it is not.
        binding.switchFloat.setTintColor(if (currentState) R.color.Gradient01_start else 0)
    }
}
