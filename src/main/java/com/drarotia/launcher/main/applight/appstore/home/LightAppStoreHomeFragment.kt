/*
 * Builds the light app store home screen as up to three horizontal rows of tiles: four fixed
 * category tiles, then the apps delivered through the view model's apps LiveData. initViews
 * observes that data, puts the categories in front, and cuts the combined list into rows of four,
 * five and four entries for addAppRow to inflate. addAppRow pads each row with blank placeholders
 * so every row keeps its full slot count. It also wires each tile's click either to the category
 * event page or to the container activity.
 */
package com.drarotia.launcher.main.applight.appstore.home

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreHomeBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreHomeItemItemBinding
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.showView

class LightAppStoreHomeFragment: BaseFragment() {

    companion object {
        val initialIndex = 0
    }

    private lateinit var binding: LayoutFragmentLightAppstoreHomeBinding
    
    private val viewModel by viewModels<LightAppHomeViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_light_appstore_home
    }

    override fun initViews() {
        binding = LayoutFragmentLightAppstoreHomeBinding.bind(rootView)

        // Runs on each emission while the view lifecycle is active. When lightApps is null, only
        // the four category tiles are built.
        viewModel.apps.observe(viewLifecycleOwner) { lightApps ->
            // The four category entries always come first, followed by the loaded apps
            val apps = ArrayList<LightApp>().apply {
                // The icon string doubles as the category key. addAppRow matches "hot", "new",
                // "video" and "game" to pick a bundled drawable and to route clicks to the event
                // page, while type travels with the app in the bundle.
                add(LightApp.newBuilder().apply {
                    name = getString(R.string.light_app_hot_title)
                    icon = "hot"
                    type = "hot"
                }.build())
                add(LightApp.newBuilder().apply {
                    name = getString(R.string.light_app_new_title)
                    icon = "new"
                    type = "latest"
                }.build())
                add(LightApp.newBuilder().apply {
                    name = getString(R.string.light_app_video_title)
                    icon = "video"
                    type = "video_hot"
                }.build())
                add(LightApp.newBuilder().apply {
                    name = getString(R.string.light_app_game_title)
                    icon = "game"
                    type = "game_hot"
                }.build())
                lightApps?.let {
                    addAll(it)
                }
            }
            binding.container.apply {
                // Clearing first keeps repeated emissions from stacking duplicate rows.
                removeAllViews()
                addAppRow(this, apps.take(4), 4)
                // Indices 4..8 are the first five loaded apps and 9..12 the next four, so at most
                // nine loaded apps are shown. With six loaded apps, row two is full and row three
                // holds only index 9, padded with three placeholders.
                addAppRow(this, apps.filterIndexed { index, _ -> index in 4..8 }, 5)
                addAppRow(this, apps.filterIndexed { index, _ -> index in 9..12 }, 4)
            }
        }

        // Rows are built only in the observer above, which is registered before this request is
        // made.
        viewModel.request(viewLifecycleOwner)
    }

    /**
     * 添加一行应用
     */
    fun addAppRow(parent: LinearLayout, apps: List<LightApp>, maxItemCount: Int) {
        // An empty slice adds no row at all, so with no loaded apps only the category row appears.
        apps.takeIf {
            it.isNotEmpty()
        }?.let { list ->
            // Pad the row with empty placeholders up to maxItemCount
            val finalList = ArrayList<LightApp>().apply {
                // A list at or above maxItemCount gets no padding and is not trimmed. For example,
                // three apps with maxItemCount 4 get one placeholder.
                if (list.size < maxItemCount) {
                    repeat(maxItemCount - list.size) {
                        // Placeholders are default-built protobuf messages, so their icon and name
                        // are empty strings, which the visibility check below treats as blank.
                        add(LightApp.newBuilder().build())
                    }
                }
            }
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                for (app in list + finalList) {
                    LayoutFragmentLightAppstoreHomeItemItemBinding.inflate(layoutInflater, this, false).also { itemBinding ->
                        itemBinding.root.also { appView ->
                            if (app.icon.isEmpty() && app.name.isEmpty()) {
                                // Blank slots are hidden with hideInvisible rather than skipped,
                                // so the row still holds maxItemCount child views.
                                appView.hideInvisible()
                            } else {
                                appView.showView()
                            }
                            appView.setOnClickListener { view ->
                                if (ClickGuard.isFastClick()) return@setOnClickListener

                                // Categories are recognised by icon, not type. The whole LightApp
                                // is passed as a serializable under "key_light_app" to the event
                                // fragment.
                                when (app.icon) {
                                    "hot", "new", "game", "video" -> {
                                        Bundle().apply {
                                            putSerializable("key_light_app", app)
                                        }.also {
                                            Router.navigateToIdFromView(R.id.lightAppStoreEventFragment, it, view)
                                        }
                                    }
                                    else -> {
                                        // Any other tile opens the app in the container activity,
                                        // tagged with "light_appstore_home" as its source.
                                        LightAppContainerActivity.AppStarter.start(
                                            view.context,
                                            app,
                                            "light_appstore_home"
                                        )
                                    }
                                }
                            }
                        }.also {
                            when {
                                // An empty icon loads nothing, leaving the icon view as inflated.
                                app.icon.isNotEmpty() -> {
                                    when (app.icon) {
                                        "hot" -> {
                                            loadResourceId(itemBinding.icon, R.drawable.icon_light_app_hot)
                                        }
                                        "new" -> {
                                            loadResourceId(itemBinding.icon, R.drawable.icon_light_app_new_app)
                                        }
                                        "game" -> {
                                            loadResourceId(itemBinding.icon, R.drawable.icon_light_app_game)
                                        }
                                        "video" -> {
                                            loadResourceId(itemBinding.icon, R.drawable.icon_light_app_video)
                                        }
                                        else -> {
                                            // Any icon that is not a category keyword is passed as
                                            // an image source to loadImageWithDefaults.
                                            itemBinding.icon.loadImageWithDefaults(app.icon)
                                        }
                                    }
                                }
                            }
                        }.also {
                            itemBinding.name.setText(app.name)
                        }.also { appView ->
                            addView(appView, LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).also {
                                it.bottomMargin = 50.pxForView(this@apply)
                                // Portrait tiles sit with no side margins, while landscape adds 10
                                // on each side, converted through pxForView.
                                if (ScreenUtils.isPortrait()) {
                                    it.leftMargin = 0
                                    it.rightMargin = 0
                                } else {
                                    it.leftMargin = 10.pxForView(this@apply)
                                    it.rightMargin = 10.pxForView(this@apply)
                                }
                            })
                        }
                    }
                }
            }.also {
                // Rows are appended to the parent in call order, which sets their top-to-bottom
                // order.
                parent.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }
}
