/*
 * Builds the navigation-bar icon row inside the bound pinApp layout and rebuilds it whenever the
 * "navigator_bar_update" bus event fires. The row holds home, map, music, an optional
 * air-conditioner icon, lock screen, news and volume. Each icon starts from a bundled drawable,
 * and a skin file from the current Theme1Bean replaces it when that path is an existing file.
 * Clicks pass through ClickGuard first, and most of them flip shared-preference values and post
 * bus events for other components to react to. The map icon is kept in mapImageView so that
 * map-mode changes can swap its image without rebuilding the row.
 */
package com.drarotia.launcher.main.navigator

import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import click.ClickGuard
import launch.launchAirConditioner
import app.util.ui.adaptPxIncrease
import app.util.ui.dpToPx
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.setTintColor
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarTheme1Binding
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcherv4.R
import com.blankj.utilcode.util.BusUtils.Bus

class NavigatorBarTheme1Fragment : BaseFragment() {
  /**
   * Stays null until initViews binds the root view, and initNavigatorBarTheme1 does nothing while
   * it is null.
   */
  private var binding: LayoutFragmentNavigatorBarTheme1Binding? = null
  /**
   * Points at the map icon from the latest rebuild, and updateMapIcon changes only this view.
   */
  private var mapImageView: ImageView? = null
  override fun getLayoutId() = R.layout.layout_fragment_navigator_bar_theme1

  override fun initViews() {
    binding = LayoutFragmentNavigatorBarTheme1Binding.bind(rootView)
    // Registering makes the @Bus methods below reachable. The first build still runs directly on
    // the next line.
    BusUtils.register(this)
    initNavigatorBarTheme1()
    // The observer is tied to the view lifecycle, so map-mode changes refresh the icon only while
    // the view exists.
    FloatAmapController.instance.mapModeLiveData.observe(viewLifecycleOwner) { updateMapIcon() }
  }

  /**
   * Acts only when the current skin is a Theme1Bean. Mode 2 uses the picture-in-picture image and
   * every other mode uses the map image. For example, with mode 2 and a mapPip path that is not a
   * file, the bundled pip drawable is shown.
   */
  fun updateMapIcon() {
    val homeTheme = SkinService.instance.currentThemeBean
    when (homeTheme) {
      is Theme1Bean -> {
        val mapMode = FloatAmapController.instance.mapMode
        val bean = homeTheme.landBean
        when (mapMode) {
          2 -> {
            val mapPip = bean?.navigator?.mapPip
            if (FileUtils.isFile(mapPip)) {
              mapImageView?.loadImageWithDefaults(mapPip)
            } else {
              mapImageView?.setImageResource(R.drawable.icon_theme1_pip)
            }
          }
          else -> {
            val map = bean?.navigator?.map
            if (FileUtils.isFile(map)) {
              mapImageView?.loadImageWithDefaults(map)
            } else {
              // Only this non-PiP fallback calls setTintColor(0) before setting the bundled
              // navigation drawable.
              mapImageView?.setTintColor(0)
              mapImageView?.setImageResource(R.drawable.icon_theme1_navigation)
            }
          }
        }
      }
    }
  }

  /**
   * Lets other components refresh only the map icon without rebuilding the whole row.
   */
  @Bus(tag = "key_refresh_pip_map_ui")
  fun onRefreshPipMapUI() {
    updateMapIcon()
  }

  /**
   * Makes a square sized from 48 by adaptPxIncrease. The left margin is 60dp when the
   * air-conditioner icon is present and 82dp when it is not, so the spacing tightens when the row
   * gains that extra icon.
   */
  fun createLayoutParams(hasAirPackage: Boolean): LinearLayout.LayoutParams {
    return LinearLayout.LayoutParams(adaptPxIncrease(48, requireContext()), adaptPxIncrease(48, requireContext())).apply {
      leftMargin = dpToPx(if (hasAirPackage) 60 else 82, requireContext())
    }
  }

  /**
   * Runs once from initViews and again on each "navigator_bar_update" post, rebuilding every icon
   * from scratch.
   */
  @Bus(tag = "navigator_bar_update")
  fun initNavigatorBarTheme1() {
    // Guards against bus posts that arrive before initViews has bound the layout.
    binding ?: return
    try {
      val hasAirPackage = PluginService.airPackageDetected
      // Clearing first keeps repeated rebuilds from stacking duplicate icons.
      if (binding!!.pinApp.childCount > 0) {
        binding!!.pinApp.removeAllViews()
      }
      // The skin is read once here and shared by every icon in this build.
      val homeTheme = SkinService.instance.currentThemeBean
      // HOME
      binding!!.pinApp.addView(
          ImageView(context).also {
            it.loadResourceId(R.drawable.icon_theme1_home)
            val themeBean = homeTheme
            when (themeBean) {
              is Theme1Bean -> {
                val home = themeBean.landBean?.navigator?.home
                if (FileUtils.isFile(home)) {
                  it.loadImageWithDefaults(home, 0)
                }
              }
            }
            it.setOnClickListener { view ->
              if (ClickGuard.isFastClick()) return@setOnClickListener
              // Pops back to homeFragment unless it is already the current destination. The false
              // argument keeps homeFragment itself on the stack.
              Router.findNavController(view) {
                val currentDestination = currentDestination
                if (currentDestination == null || currentDestination.id != R.id.homeFragment) {
                  popBackStack(R.id.homeFragment, false)
                }
              }
            }
          },
          LinearLayout.LayoutParams(adaptPxIncrease(48, requireContext()), adaptPxIncrease(48, requireContext())).apply {
            // The home icon always uses a fixed 29dp margin, whether or not the air-conditioner
            // package is present.
            leftMargin = dpToPx(29, requireContext())
          })
      // Map
      binding!!.pinApp.addView(
          ImageView(context).also {
            // The reference is stored before any image is loaded so that later updateMapIcon calls
            // reach this view.
            mapImageView = it
            // Under the "theme_we_tap" theme the map icon always shows the bundled navigation
            // drawable and skips the skin override.
            if (HomeThemeService.instance.getThemeName() == "theme_we_tap") {
              it.loadResourceId(R.drawable.icon_theme1_navigation)
            } else {
              val mapMode = FloatAmapController.instance.mapMode
              it.loadResourceId(
                  when (mapMode) {
                    2 -> R.drawable.icon_theme1_pip
                    else -> R.drawable.icon_theme1_navigation
                  })
              val themeBean = homeTheme
              when (themeBean) {
                is Theme1Bean -> {
                  when (FloatAmapController.instance.mapMode) {
                    2 -> {
                      val mapPip = themeBean.landBean?.navigator?.mapPip
                      if (FileUtils.isFile(mapPip)) {
                        // mapImageView was just set to this same view, so this loads into the icon
                        // being built.
                        mapImageView?.loadImageWithDefaults(mapPip)
                      }
                    }
                    else -> {
                      val map = themeBean.landBean?.navigator?.map
                      if (FileUtils.isFile(map)) {
                        it.loadImageWithDefaults(map, 0)
                      }
                    }
                  }
                }
              }
            }
            it.setOnClickListener { view ->
              if (ClickGuard.isFastClick()) return@setOnClickListener
              // Under "theme_we_tap", or when mapMode is 1, the click falls through and opens the
              // map app. In mode 2 it toggles the floating map. In any other mode it flips the
              // saved show-state flag and announces the change; for example, a stored false
              // becomes true.
              if (HomeThemeService.instance.getThemeName() != "theme_we_tap") {
                val mapMode = FloatAmapController.instance.mapMode
                if (mapMode != 1) {
                  if (mapMode == 2) {
                    // 切换画中画
                    BusUtils.post("toggle_float_map_show")
                  } else {
                    // 切换地图显示状态
                    val temp = SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
                    SPUtils.getInstance().put("key_last_map_show_state", !temp)
                    BusUtils.post("key_update_map_show_state")
                  }
                  return@setOnClickListener
                }
              }
              // 打开高德地图
              AMapCarController.openMapApp(view.context)
            }
          },
          createLayoutParams(hasAirPackage))
      // Music
      binding!!.pinApp.addView(
          ImageView(context).also {
            it.loadResourceId(R.drawable.icon_theme1_music)
            val themeBean = homeTheme
            when (themeBean) {
              is Theme1Bean -> {
                val music = themeBean.landBean?.navigator?.music
                if (FileUtils.isFile(music)) {
                  it.loadImageWithDefaults(music, 0)
                }
              }
            }
            it.setOnClickListener { _ ->
              if (ClickGuard.isFastClick()) return@setOnClickListener
              // 切换音乐插件
              var last = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
              last =
                  when (last) {
                    "plugin_music" -> "plugin_dismiss"
                    "plugin_news" -> "plugin_music"
                    "plugin_dismiss" -> "plugin_music"
                    else -> last
                  }
              SPUtils.getInstance().put("key_select_plugin_SHOW", last)
              BusUtils.post("key_update_plugin_show_state")
            }
          },
          createLayoutParams(hasAirPackage))
      // Air Condition
      if (hasAirPackage) {
        binding!!.pinApp.addView(
            ImageView(context).also {
              it.loadResourceId(R.drawable.icon_theme1_air_condition)
              val themeBean = homeTheme
              when (themeBean) {
                is Theme1Bean -> {
                  val airCondition = themeBean.landBean?.navigator?.airCondition
                  if (FileUtils.isFile(airCondition)) {
                    it.loadImageWithDefaults(airCondition, 0)
                  }
                }
              }
              it.setOnClickListener { _ ->
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // 空调
                it.context.launchAirConditioner()
              }
            },
            createLayoutParams(hasAirPackage))
      }
      // Lockscreen
      binding!!.pinApp.addView(
          ImageView(context).also {
            it.loadResourceId(R.drawable.icon_theme1_lockscreen)
            val themeBean = homeTheme
            when (themeBean) {
              is Theme1Bean -> {
                val lock = themeBean.landBean?.navigator?.lock
                if (FileUtils.isFile(lock)) {
                  it.loadImageWithDefaults(lock, 0)
                }
              }
            }
            it.setOnClickListener { _ ->
              if (ClickGuard.isFastClick()) return@setOnClickListener
              // 进入锁屏
              BusUtils.post("key_ai_open_lock_screen")
            }
          },
          createLayoutParams(hasAirPackage))
      // The news icon is left out under "theme_we_tap", matching that theme's plain map icon.
      if (HomeThemeService.instance.getThemeName() != "theme_we_tap") {
        // News
        binding!!.pinApp.addView(
            ImageView(context).also {
              it.loadResourceId(R.drawable.icon_theme1_news)
              val themeBean = homeTheme
              when (themeBean) {
                is Theme1Bean -> {
                  val news = themeBean.landBean?.navigator?.news
                  if (FileUtils.isFile(news)) {
                    it.loadImageWithDefaults(news, 0)
                  }
                }
              }
              it.setOnClickListener { _ ->
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // 切换新闻插件
                var last = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
                // This mirrors the music cycle with news as the target: dismiss or music go to
                // news, and news goes to dismiss. For example, tapping music and then news moves
                // the value from dismiss to music to news.
                last =
                    when (last) {
                      "plugin_music" -> "plugin_news"
                      "plugin_news" -> "plugin_dismiss"
                      "plugin_dismiss" -> "plugin_news"
                      else -> last
                    }
                SPUtils.getInstance().put("key_select_plugin_SHOW", last)
                BusUtils.post("key_update_plugin_show_state")
              }
            },
            createLayoutParams(hasAirPackage))
      }
      // Volume (not shown on these head units)
      if ((Build.BRAND == "ECARX" && Build.MODEL == "FE-6") ||
          (Build.BRAND == "NEUSOFT" && Build.MODEL == "E01")) {
        return
      }
      binding!!.pinApp.addView(
          ImageView(context).also {
            it.loadResourceId(R.drawable.icon_theme1_volume)
            val themeBean = homeTheme
            when (themeBean) {
              is Theme1Bean -> {
                val volume = themeBean.landBean?.navigator?.volume
                if (FileUtils.isFile(volume)) {
                  it.loadImageWithDefaults(volume, 0)
                }
              }
            }
            // Each click builds a fresh popup with two 68dp volume views side by side. Their
            // combined width of 136dp equals the popup width, and the popup is 248dp tall.
            it.setOnClickListener { view ->
              if (ClickGuard.isFastClick()) return@setOnClickListener
              // Music Volume & System Volume
              val navigatorBarVolume =
                  LinearLayout(context).also { rootView ->
                    rootView.orientation = LinearLayout.HORIZONTAL
                    rootView.setBackgroundResource(R.drawable.bg_theme1_volume)
                    rootView.addView(
                        NavigatorSystemVolumeView(rootView.context, null),
                        LinearLayout.LayoutParams(dpToPx(68, App.instance), LinearLayout.LayoutParams.MATCH_PARENT))
                    rootView.addView(
                        NavigatorMusicVolumeView(rootView.context, null),
                        LinearLayout.LayoutParams(dpToPx(68, App.instance), LinearLayout.LayoutParams.MATCH_PARENT))
                  }
              val popupWindow = CommonPopupWindow(navigatorBarVolume, dpToPx(136, App.instance), dpToPx(248, App.instance))
              try {
                // The negative offsets move the popup 44dp left and 12dp up relative to the icon.
                // Any Throwable from showing it is caught, so the click simply ends.
                popupWindow.showAsDropDown(view, dpToPx(-44, App.instance), dpToPx(-12, App.instance))
              } catch (e: Throwable) {
              }
            }
          },
          createLayoutParams(hasAirPackage))
    } catch (e: Throwable) {
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with the register call in initViews, so bus posts stop reaching this fragment once its
    // view is gone.
    BusUtils.unregister(this)
  }
}
