/*
 * Shows one card that combines navigation guidance and music playback. It takes its data from the
 * map and music controllers and arranges the two halves according to which of them is active. Once
 * the root view has been laid out, the current values are drawn and the source-package, map and
 * music streams are observed for the view's lifecycle. Each update stores the latest bean in a
 * field and re-runs applyExpandedState, which reads only those fields, so the fields must be
 * assigned first. Taps switch the expanded half, post a sticky "plugin" bus event or open the
 * external app.
 */
package com.drarotia.launcher.service.plugin.builtin.mix

import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutNavigatorMixPluginFragmentBinding
import com.drarotia.launcher.service.plugin.builtin.airconditioner.AirConditionerService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcherv4.R
import app.common.RequestUtils
import format.formatDistance
import app.geo.MusicStateUtils
import navigation.getNavIconTriple
import app.util.ui.dpToPx
import app.util.ui.hideGone
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.setTintColor
import app.util.ui.showView
import app.util.PackageUtils

class NavigatorMixPluginFragment : BaseFragment() {

    /**
     * Assigned in initViews; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutNavigatorMixPluginFragmentBinding

    override fun getLayoutId(): Int = R.layout.layout_navigator_mix_plugin_fragment

    /**
     * Latest map data, or null before the first update. The click handlers and applyExpandedState
     * read it and treat null as a default AMapBean.
     */
    private var mapBean: AMapBean? = null

    /**
     * Latest music state, or null before the first update. It is read the same way as mapBean,
     * with a default QQMusicUpdateState for null.
     */
    private var musicState: QQMusicUpdateState? = null

    /**
     * True keeps the music details open and false keeps the map details open. This matters only
     * while navigation and playback are both active.
     */
    private var expanded: Boolean = false

    override fun initViews() {
        BusUtils.register(this)

        binding = LayoutNavigatorMixPluginFragmentBinding.bind(rootView)

        // Waits for layout because applyExpandedState offsets the music container by its width.
        // Before layout the width is 0, which would give a negative offset.
        binding.root.doOnLayout {
            // Draws whatever the controllers hold right now, and null values fall back to default
            // beans inside the update methods.
            updateMapView(AMapCarController.instance.publicBeanLiveData.value)
            updateMusicView(QQMusicCarController.instance.stateData.value)
            MapManager.instance.sourceObservable.observe(
                viewLifecycleOwner,
                FunctionObserver {
                    // If the map source package is missing, the empty map state is forced without
                    // touching mapBean. applyExpandedState then also treats navigation as inactive
                    // because it repeats the install check.
                    if (!PackageUtils.isPackageInstalled(it)) {
                        // If the fragment is detached, context is null and the update is skipped.
                        val context = context ?: return@FunctionObserver
                        binding.mapIcon.setTintColor(0)
                        binding.mapIcon.setImageResource(R.drawable.icon_amap_empty)
                        binding.mapRemainCur.text = getString(R.string.map_amap_empty_small)
                        binding.mapRemainCur.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(18, context).toFloat())
                        applyExpandedState(expanded)
                    }
                }
            )
            AMapCarController.instance.publicBeanLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver {
                    // Map data that arrives while the source package is missing is neither drawn
                    // nor stored, so mapBean keeps its last value.
                    if (PackageUtils.isPackageInstalled(MapManager.instance.getSourcePackage())) {
                        updateMapView(it)
                    }
                }
            )
            QQMusicCarController.instance.stateData.observe(
                viewLifecycleOwner,
                FunctionObserver {
                    updateMusicView(it)
                }
            )
        }

        // This repeats the applyExpandedState test, so the card collapses to the map half only
        // when the split layout can appear; in every other case the map app opens.
        binding.mapContainer.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // While RequestUtils.debugEnabled is true, every tap on this card does nothing.
            if (RequestUtils.debugEnabled) return@setOnClickListener
            val currentMapBean: AMapBean? = mapBean
            if (PackageUtils.isPackageInstalled(MapManager.instance.getSourcePackage())
                && currentMapBean != null && currentMapBean.navigating
            ) {
                applyExpandedState(false)
            } else {
                AMapCarController.openMapApp(it.context)
            }
        }

        // Works like the map container, but also posts PluginNotify.Map as a sticky event under
        // the "plugin" tag.
        binding.mapRemainCur.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (RequestUtils.debugEnabled) return@setOnClickListener
            val currentMapBean: AMapBean? = mapBean
            if (PackageUtils.isPackageInstalled(MapManager.instance.getSourcePackage())
                && currentMapBean != null && currentMapBean.navigating
            ) {
                applyExpandedState(false)
                BusUtils.postSticky("plugin", PluginNotify.Map)
            } else {
                AMapCarController.openMapApp(it.context)
            }
        }

        binding.mapRoadCur.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (RequestUtils.debugEnabled) return@setOnClickListener
            val currentMapBean: AMapBean? = mapBean
            if (PackageUtils.isPackageInstalled(MapManager.instance.getSourcePackage())
                && currentMapBean != null && currentMapBean.navigating
            ) {
                applyExpandedState(false)
                BusUtils.postSticky("plugin", PluginNotify.Map)
            } else {
                AMapCarController.openMapApp(it.context)
            }
        }

        // When the music state is active, a tap expands the music half; otherwise the controller's
        // icon handler runs.
        binding.musicContainer.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (RequestUtils.debugEnabled) return@setOnClickListener

            val currentMusicState: QQMusicUpdateState? = musicState
            if (currentMusicState != null && MusicStateUtils.isActive(currentMusicState)) {
                applyExpandedState(true)
            } else {
                QQMusicCarController.instance.onIconClicked(it.context)
            }
        }

        // Same as the music container, but also posts PluginNotify.Map's counterpart
        // PluginNotify.Music as a sticky "plugin" event.
        binding.musicTitle.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (RequestUtils.debugEnabled) return@setOnClickListener

            val currentMusicState: QQMusicUpdateState? = musicState
            if (currentMusicState != null && MusicStateUtils.isActive(
                    currentMusicState
                )
            ) {
                applyExpandedState(true)
                BusUtils.postSticky("plugin", PluginNotify.Music)
            } else {
                QQMusicCarController.instance.onIconClicked(it.context)
            }
        }

        binding.musicSinger.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (RequestUtils.debugEnabled) return@setOnClickListener

            val currentMusicState: QQMusicUpdateState? = musicState
            if (currentMusicState != null && MusicStateUtils.isActive(
                    currentMusicState
                )
            ) {
                applyExpandedState(true)
                BusUtils.postSticky("plugin", PluginNotify.Music)
            } else {
                QQMusicCarController.instance.onIconClicked(it.context)
            }
        }

        // isSelected mirrors the playing state set in updateMusicView, so a selected button sends
        // code 1 and an unselected one sends code 0.
        binding.musicPlay.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (RequestUtils.debugEnabled) return@setOnClickListener
            if (it.isSelected) {
                QQMusicCarController.instance.sendMediaControl(1)
            } else {
                QQMusicCarController.instance.sendMediaControl(0)
            }
        }

        binding.navTmpPlus.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
        }

        binding.navTmpSub.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
        }
    }

    /**
     * The field is stored before the context check, so it stays current even when a detached
     * fragment cannot redraw. Whether the navigating or the empty branch runs depends only on the
     * bean's navigating flag.
     */
    private fun updateMapView(mapBean: AMapBean?) {
        this.mapBean = mapBean
        val context = context ?: return

        val bean = mapBean ?: AMapBean()
        if (bean.navigating) {
            // 导航中
            val navIconTriple = bean.getNavIconTriple(context)
            // The icon is replaced only when the triple holds a positive resource id, and the road
            // text only when its text is non-empty; otherwise the earlier icon or road name stays.
            if (navIconTriple.second > 0) {
                binding.mapIcon.setImageResource(navIconTriple.second)
            }
            if (navIconTriple.third.isNotEmpty()) {
                binding.mapRoadCur.text = navIconTriple.third
            }

            binding.mapIcon.setTintColor(R.color.SF_Color02)
            // While navigating, the remaining distance uses 19 dp text; the empty-state message
            // uses 18 dp.
            binding.mapRemainCur.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(19, context).toFloat())
            binding.mapRemainCur.text = bean.segRemainDis.formatDistance(context)
        } else {
            // app未进入导航, 显示空状态
            binding.mapIcon.setTintColor(0)
            binding.mapIcon.setImageResource(R.drawable.icon_amap_empty)
            binding.mapRemainCur.text = getString(R.string.map_amap_empty_small)
            binding.mapRemainCur.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(18, context).toFloat())
        }

        applyExpandedState(expanded)
    }

    /**
     * Follows the same order as updateMapView: store the state, check the context, then use a
     * default bean for null.
     */
    private fun updateMusicView(musicState: QQMusicUpdateState?) {
        this.musicState = musicState
        val context = context ?: return

        val state = musicState ?: QQMusicUpdateState()

        // An empty album URL shows the placeholder drawable instead of a remote image.
        if (state.albumImgUrl.isEmpty()) {
            binding.musicIcon.loadImageWithDefaults(R.drawable.icon_music_empty, 6)
        } else {
            binding.musicIcon.loadImageWithDefaults(state.albumImgUrl, 6)
        }

        // showText is null when the title is empty, and the singer line below uses that to decide
        // its fallback.
        val showText: String? =
            if (state.title.isNotEmpty()) state.title else null
        // An inactive player shows the generic title at 19 dp. An active one shows the track title
        // at 15 dp, or the empty-music text when the title is blank.
        if (!MusicStateUtils.isActive(state)) {
            binding.musicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(19, context).toFloat())
            binding.musicTitle.setTextCheck(getString(R.string.music_title))
        } else {
            binding.musicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(15, context).toFloat())
            binding.musicTitle.setTextCheck(showText ?: getString(R.string.music_qq_empty))
        }

        // Uses the first artist's non-empty singer name. Otherwise it shows an empty string if the
        // title is empty and the empty-music text if it is not. For example, title "A" with no
        // artists shows the empty-music text, and an empty title shows "".
        binding.musicSinger.setText(
            state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
                ?: (if (showText == null) "" else getString(R.string.music_qq_empty))
        )
        binding.musicPlay.isSelected = MusicStateUtils.isPlaying(state)

        // Progress and maximum come straight from curTime and totalTime, and invalidate forces a
        // redraw.
        binding.musicProcess.apply {
            progress = state.curTime
            max = state.totalTime
            invalidate()
        }

        applyExpandedState(expanded)
    }

    /**
     * Picks one of four layouts from two tests: navigation active and music active. The requested
     * state is stored even when the chosen layout ignores it, so later updates re-apply it.
     */
    private fun applyExpandedState(isExpanded: Boolean) {
        if (expanded != isExpanded) {
            expanded = isExpanded
        }

        val currentMapBean: AMapBean = this@NavigatorMixPluginFragment.mapBean
            ?: AMapBean()
        val currentMusicState: QQMusicUpdateState = this@NavigatorMixPluginFragment.musicState
            ?: QQMusicUpdateState()

        // Navigation counts as active only while the map source package is installed.
        val showMapNavigating: Boolean = PackageUtils.isPackageInstalled(
            MapManager.instance.getSourcePackage()
        ) && currentMapBean.navigating
        val showMusicPlaying: Boolean = MusicStateUtils.isActive(currentMusicState)
        // Cancels any running slide of the music container so it cannot end at an old position.
        binding.musicContainer.animate().cancel()

        if (showMapNavigating && showMusicPlaying) {
            // 存在导航信息, 存在播放信息
            if (isExpanded) {
                // Expanded: the music container returns to offset 0, its details fade in and the
                // map texts fade out.
                binding.musicContainer.setMusicContainerTranslation(0f)
                setViewsAlpha(
                    arrayListOf(
                        binding.musicTitle, binding.musicSinger, binding.musicPlay,
                        binding.musicProcess
                    ), 1f
                )
                setViewsAlpha(arrayListOf(binding.mapRoadCur, binding.mapRemainCur), 0f)
            } else {
                // Collapsed: the container slides right until only 52.pxForView of it stays
                // visible. For example, with a width of 400 px and a converted value of 104, the
                // offset is 296.
                binding.musicContainer.setMusicContainerTranslation(
                    (binding.musicContainer.width - 52.pxForView(binding.musicContainer)).toFloat()
                )
                setViewsAlpha(
                    arrayListOf(
                        binding.musicTitle, binding.musicSinger, binding.musicPlay,
                        binding.musicProcess
                    ), 0f
                )
                setViewsAlpha(arrayListOf(binding.mapRoadCur, binding.mapRemainCur), 1f)
            }
            binding.musicSinger.showView()
            binding.mapRoadCur.showView()
        } else if (showMapNavigating) {
            // 仅存在导航信息
            binding.musicContainer.translationX =
                (binding.musicContainer.width - 52.pxForView(binding.musicContainer)).toFloat()
            // In this branch the offset is set directly, without animation. The singer line is
            // removed from layout because the music half shows only its icon strip.
            setViewsAlpha(
                arrayListOf(
                    binding.musicTitle, binding.musicSinger, binding.musicPlay,
                    binding.musicProcess
                ), 0f
            )
            setViewsAlpha(arrayListOf(binding.mapRoadCur, binding.mapRemainCur), 1f)
            binding.musicSinger.hideGone()
            binding.mapRoadCur.showView()
        } else if (showMusicPlaying) {
            // 仅存在播放信息
            binding.musicContainer.translationX = 0f
            // With music only, the container stays at offset 0, the map texts fade out and the
            // road line is removed from layout.
            setViewsAlpha(
                arrayListOf(
                    binding.musicTitle, binding.musicSinger, binding.musicPlay,
                    binding.musicProcess
                ), 1f
            )
            setViewsAlpha(arrayListOf(binding.mapRoadCur, binding.mapRemainCur), 0f)
            binding.musicSinger.showView()
            binding.mapRoadCur.hideGone()
        } else {
            // 两者均不存在
            binding.musicContainer.translationX =
                (binding.musicContainer.width - 102.pxForView(binding.musicContainer)).toFloat()
            // With neither source active, a wider strip of 102.pxForView stays visible, showing
            // the generic title. The remaining-distance text stays visible for the empty map
            // message.
            setViewsAlpha(arrayListOf(binding.musicTitle), 1f)
            setViewsAlpha(arrayListOf(binding.musicPlay, binding.musicProcess), 0f)
            setViewsAlpha(arrayListOf(binding.mapRemainCur), 1f)
            binding.musicSinger.hideGone()
            binding.mapRoadCur.hideGone()
        }
    }

    /**
     * Clears both the old-style Animation and the property animator before the new target is set,
     * so a slide already in progress cannot override it.
     */
    private fun ConstraintLayout.setMusicContainerTranslation(x: Float) {
        clearAnimation()
        animate().cancel()
        // Set directly during a layout pass, otherwise animate
        if (if (Build.VERSION.SDK_INT >= 18) isInLayout else visibility == View.INVISIBLE) {
            translationX = x
        } else {
            animate().translationX(x).start()
        }
    }

    private companion object {

        /**
         * Each view decides for itself whether to set the alpha directly or animate it.
         * ArrayList<out View> lets mixed view types share one list.
         */
        fun setViewsAlpha(views: ArrayList<out View>, alpha: Float) {
            for (view in views) {
                view.clearAnimation()
                view.animate().cancel()
                // Set directly during a layout pass, otherwise animate
                if (if (Build.VERSION.SDK_INT >= 18) view.isInLayout else view.visibility == View.VISIBLE) {
                    view.alpha = alpha
                } else {
                    view.animate().alpha(alpha).start()
                }
            }
        }

    }

    /**
     * Adapts a lambda to LiveData's Observer. Each value, null included, is passed through
     * unchanged.
     */
    private class FunctionObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(t: T) {
            function.invoke(t)
        }
    }

    /**
     * Pairs with BusUtils.register in initViews. The LiveData observers are bound to
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    class AirClickListener1: View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) return
            // A null current temperature makes the tap do nothing.
            val curTemp = AirConditionerService.instance.currentTemp.value
            if (curTemp != null && curTemp < 33) {
                // Always fails: no temperature target is bound here
                throw NullPointerException()
            }
        }
    }

    class AirClickListener2: View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) return
            // A null current temperature makes the tap do nothing.
            val curTemp = AirConditionerService.instance.currentTemp.value
            if (curTemp != null && curTemp > 17) {
                // Always fails: no temperature target is bound here
                throw NullPointerException()
            }
        }
    }

}
