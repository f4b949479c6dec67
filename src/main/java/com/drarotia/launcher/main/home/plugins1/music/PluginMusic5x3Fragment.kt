/*
 * Renders a music player card with a cover, title, artist, progress bar and times, and keeps it in
 * step with MusicManager's current source and QQMusicCarController's playback state. initViews
 * draws an empty state first and applies the theme font and progress tint. It then observes source
 * changes, which reset the state and swap the app icon, and controller state, which is fed to
 * updateMusicState. The buttons send media controls to the controller. switchFloat flips a shared
 * preference and posts a bus event, which this fragment also receives to recolor that button.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.ImageViewCompat
import app.geo.MusicStateUtils
import click.ClickGuard
import app.util.PackageUtils
import app.util.TimeUtils2
import app.util.ui.dpToPx
import app.util.ui.getViewColor
import app.util.ui.loadImage
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginMusic5x3Binding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcherv4.R

class PluginMusic5x3Fragment : BaseFragment() {
    val binding by lazy {
        LayoutFragmentPluginMusic5x3Binding.inflate(layoutInflater)
    }

    /**
     * Holds the last source package seen, so the sourceView observer resets the controller state
     * only when the package really changes, not on every emission.
     */
    private var currentPkgName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initViews() {
        // 12 dp is converted to pixels once and used to enlarge the touch area of the four small
        // controls.
        dpToPx(12, App.instance).let {
            ClickUtils.expandClickArea(binding.icon, it)
            ClickUtils.expandClickArea(binding.pre, it)
            ClickUtils.expandClickArea(binding.play, it)
            ClickUtils.expandClickArea(binding.next, it)
        }

        // Selecting these text views lets a marquee ellipsize, if the layout sets one, scroll long
        // titles.
        binding.title.isSelected = true
        binding.desc.isSelected = true
        // The progress bar only shows playback position, it can't be dragged
        binding.progress.setOnTouchListener { _, _ -> true }

        // This is posted because the root's height is still 0 before layout. The guideline sits at
        // 95/432 of the height: a height of 432 px gives 95 px, and 864 px gives 190 px.
        binding.rootLayout.post {
            val guideline = binding.rootLayout.getViewById(R.id.progressGuideline)
            if (guideline is Guideline) {
                val valuePx = (95 / 432f) * binding.rootLayout.height
                guideline.setGuidelineBegin(valuePx.toInt())
            }
        }

        // This is seeded before observing, so a first emission of the same source does not wipe
        // the state. The null call draws placeholders until real state arrives.
        currentPkgName = MusicManager.instance.source
        updateMusicState(null)
        (SkinService.instance.currentThemeBean as? Theme2Bean)?.also { themeBean ->
            runCatching {
                // The orientation picks the landscape or portrait bean. A null typeface puts the
                // text views back to the default font.
                val typeface: Typeface? = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.fontTypeface
                } else {
                    themeBean.portBean?.fontTypeface
                }
                binding.title.typeface = typeface
                binding.desc.typeface = typeface
                binding.currentTime.typeface = typeface
                binding.totalTime.typeface = typeface

                val themeColor = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.themeColor
                } else {
                    themeBean.portBean?.themeColor
                }
                themeColor?.also { color ->
                    if(color.isNotBlank()){
                        val colorStateList = ColorStateList.valueOf(Color.parseColor(color))
                        // 适配API21以及上
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // 设置ProgressBar的前景色
                            binding.progress.progressTintList = colorStateList
                        }
                    }
                }
            }
        }
        MusicManager.instance.sourceView.observe(viewLifecycleOwner) {
            LogUtils.d("current PKG NAME___$it")
            if(currentPkgName != it){
                currentPkgName = it
                // On a real source change, a fresh empty state is pushed into the controller's
                // stateLiveData so the previous app's track is cleared.
                QQMusicCarController.instance.stateLiveData.setValue(QQMusicUpdateState())
            }
            // An installed package shows its launcher icon, except the bluetooth package, which
            // gets the built-in bluetooth icon. If QQ music car is not installed, it gets the
            // bundled icon, and any other package clears the icon with null.
            val drawable: Drawable? = if (PackageUtils.isPackageInstalled(it)) {
                if (it == "com.android.bluetooth") {
                    //蓝牙模式
                    resources.getDrawable(R.drawable.ic_bluetooth_music)
                } else {
                    AppUtils.getAppIcon(it)
                }
            } else {
                when (it) {
                    "com.tencent.qqmusiccar" -> resources.getDrawable(R.drawable.icon_qq)
                    else -> null
                }
            }
            binding.icon.setImageDrawable(drawable)
            // The empty state is redrawn after each source emission, and the next controller
            // emission fills it in.
            updateMusicState(null)
        }
        QQMusicCarController.instance.stateData.observe(viewLifecycleOwner) {
            updateMusicState(it)
        }
        binding.pre.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(2)
        }

        binding.next.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(3)
        }

        binding.play.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // isSelected is set by updateMusicState from MusicStateUtils.isPlaying, so this sends
            // 1 while playing and 0 otherwise.
            if (it.isSelected) {
                QQMusicCarController.instance.sendMediaControl(1)
            } else {
                QQMusicCarController.instance.sendMediaControl(0)
            }
        }

        binding.icon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // key_type "music" tells pluginAppSelectFragment which kind of app to pick, and
            // navigation starts from the tapped view.
            val bundle = Bundle().apply {
                putString("key_type", "music")
            }
            Router.navigateToIdFromView(R.id.pluginAppSelectFragment, bundle, it)
        }

        binding.cover.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.launchMusicApp(it.context)
        }
        binding.switchFloat.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Any stored value other than "plugin_music", including the default "plugin_dismiss",
            // becomes "plugin_music", and "plugin_music" becomes "plugin_dismiss". The bus post
            // lets updatePluginShowState recolor the button.
            val value = if (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss") != "plugin_music") "plugin_music" else "plugin_dismiss"
            SPUtils.getInstance().put("key_select_plugin_SHOW", value)
            BusUtils.post("key_update_plugin_show_state")
        }
        updateFloatIconState()
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Tapping the card background runs pendingCallback if one is set.
            pendingCallback?.invoke()
        }
    }

    private fun updateMusicState(state: QQMusicUpdateState?) {
        // A null state becomes an empty QUpdate state, so the same path also draws the
        // placeholder.
        val state2 = state ?: QQMusicUpdateState()
        binding.cover.apply {
            // The cover falls back in order: the album URL, then the theme's orientation cover if
            // it is an existing file, then the bundled empty icon. A theme that is not a
            // Theme2Bean also gets the empty icon.
            if (state2.albumImgUrl.isEmpty()) {
                (SkinService.instance.currentThemeBean as? Theme2Bean)?.also {
                    val coverPath = if (ScreenUtils.isLandscape()){
                        it.landBean?.pluginMusicCover
                    } else {
                        it.portBean?.pluginMusicCover
                    }
                    if(FileUtils.isFile(coverPath)){
                        loadImage(coverPath, 12)
                    } else {
                        loadImage(R.drawable.icon_music_empty, 12)
                    }
                } ?: loadImage(R.drawable.icon_music_empty, 12)
            } else {
                loadImage(state2.albumImgUrl, 12)
            }
        }
        // The text is assigned only when it changes, so frequent progress updates don't keep
        // resetting the text view.
        if (state2.title != binding.title.text) {
            binding.title.text = state2.title
        }
        // This takes the first artist's singer. An empty list or empty name gives null, and
        // because .let is not ?.let, that null still reaches the block and clears desc.
        state2.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }.let { text ->
            if (text != binding.desc.text) {
                binding.desc.text = text
            }
        }
        // Max is set before progress because ProgressBar clamps progress to the current max. The
        // times are in milliseconds and integer division drops the rest: 215000 becomes
        // formatMinutes(215), and 1999 becomes 1.
        binding.progress.max = state2.totalTime
        binding.progress.progress = state2.curTime
        binding.currentTime.text = TimeUtils2.formatMinutes(state2.curTime / 1000)
        binding.totalTime.text = TimeUtils2.formatMinutes(state2.totalTime / 1000)
        // The selection drives both the play button's look and the branch in its click handler.
        binding.play.isSelected = MusicStateUtils.isPlaying(state2)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Receives the tag posted by the switchFloat click and re-reads the preference to recolor the
     * button.
     */
    @BusUtils.Bus(tag = "key_update_plugin_show_state")
    fun updatePluginShowState() {
        updateFloatIconState()
    }

    private fun updateFloatIconState() {
        binding.switchFloat.apply {
            // isText is true when the stored preference is "plugin_music", which tints the button
            // Title01; otherwise it is tinted Dark01.
            val isText = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss") == "plugin_music"
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(getViewColor(if (isText) R.color.Title01 else R.color.Dark01, this))
            )
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
