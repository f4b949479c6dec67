/*
 * Shows the user's theme orders as a paged list, with a status view for loading, error, empty and
 * content. initViews wires the load view to the view model's callbacks, observes the order list,
 * then sends the first request. The first non-null list builds the adapter, and later lists
 * replace its items. Binding the last row while more pages remain raises the view model's page and
 * requests again. Each row opens the theme detail screen only when the screen's orientation suits
 * the order.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import click.ClickGuard
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.Theme
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.widget.BaseRecyclerViewAdapter
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.databinding.LayoutFragmentThemeOrderBinding
import com.drarotia.launcher.databinding.LayoutItemThemeOrderBinding
import com.drarotia.launcher.main.themestore.viewmodel.ThemeOrderViewModel
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import java.math.BigDecimal
import app.util.ui.hideGone
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.showView

class ThemeOrderFragment : BaseFragment() {

    /**
     * Assigned at the start of initViews; using it earlier throws because it is lateinit.
     */
    lateinit var binding: LayoutFragmentThemeOrderBinding

    private val viewModel by viewModels<ThemeOrderViewModel>()
    /**
     * Stays null until the first non-null list arrives; the adapter's init block sets it so later
     * emissions reuse one adapter.
     */
    private var adapter: BaseRecyclerViewAdapter<Theme.Order>? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_theme_order
    }

    override fun initViews() {
        binding = LayoutFragmentThemeOrderBinding.bind(rootView)

        // The lambda sends the same request(true) call that initViews makes at its end, so the
        // load view can start that load again.
        binding.load.init(binding.recyclerview) {
            viewModel.requestMineThemeOrder(true)
        }

        // Maps the view model's loading, error and complete events onto the matching states of the
        // load view.
        viewModel.setLoadManager(
            startLoading = { binding.load.showLoading() },
            loadError = { binding.load.showError() },
            loadComplete = { binding.load.showContent() },
        )

        // Null emissions are ignored; an empty list hides the recycler view and shows the empty
        // view instead.
        viewModel.orderListLiveData.observe(this) {
            it?.let {
                if (it.isEmpty()) {
                    binding.recyclerview.hideGone()
                    binding.rvEmpty.showView()
                } else {
                    binding.recyclerview.showView()
                    binding.rvEmpty.hideGone()
                }
                // Only the first non-null list creates an adapter; after that the data is swapped
                // through replaceItems.
                if (adapter != null) {
                    adapter?.replaceItems(it)
                } else {
                    binding.recyclerview.setAdapter(object : BaseRecyclerViewAdapter<Theme.Order>(it) {

                        override fun getLayoutId(): Int {
                            return R.layout.layout_item_theme_order
                        }

                        override fun createViewHolder(view: View): BaseRecyclerViewHolder<Theme.Order> {
                            return object : BaseRecyclerViewHolder<Theme.Order>(view) {

                                /**
                                 * This row binding hides the fragment's binding inside bindData,
                                 * so binding here means one list row.
                                 */
                                private val binding = LayoutItemThemeOrderBinding.bind(view)
                                override fun bindData(data: Theme.Order, position: Int) {
                                    // If formatting createTime throws, runCatching falls back to
                                    // an empty string, so the label shows with no date.
                                    binding.time.text = "下单时间：" + kotlin.runCatching {
                                        TimeUtils.millis2String(
                                            data.createTime, "yyyy年MM月dd日 HH:mm"
                                        )
                                    }.getOrDefault("")
                                    // validDays -1 shows permanent, 0 shows expired, and any other
                                    // value shows that count, e.g. 30 gives a 30-day period.
                                    binding.expirationDate.text = when (data.validDays) {
                                        -1 -> "有效期：永久"
                                        0 -> "有效期：过期"
                                        else -> "有效期：${data.validDays}天"
                                    }
                                    binding.statusTv.text = data.statusText
                                    // Status 0: the order is still unpaid
                                    when {
                                        // Status 0 shows only pay; otherwise any non-permanent
                                        // order, including an expired one with validDays 0, shows
                                        // buy again; a paid permanent order shows neither button.
                                        data.status == 0 -> {
                                            binding.pay.showView()
                                            binding.buyAgain.hideGone()
                                        }
                                        data.validDays != -1 -> {
                                            binding.pay.hideGone()
                                            binding.buyAgain.showView()
                                        }
                                        else -> {
                                            binding.pay.hideGone()
                                            binding.buyAgain.hideGone()
                                        }
                                    }

                                    // Screen type 1 is a portrait order, 2 a landscape order
                                    binding.root.setOnClickListener { v ->
                                        if (ClickGuard.isFastClick()) return@setOnClickListener
                                        // A portrait-only order (1) in landscape or a
                                        // landscape-only order (2) in portrait shows a toast and
                                        // does not navigate; type 3 or any other value goes
                                        // straight to the detail screen.
                                        if (data.screenType == 1 && ScreenUtils.isLandscape()) {
                                            ToastUtils.showShort("此订单为竖屏订单，请在竖屏下预览")
                                        } else if (data.screenType == 2 && ScreenUtils.isPortrait()) {
                                            ToastUtils.showShort("此订单为横屏订单，请在横屏下预览")
                                        } else {
                                            // Only the goods id is passed, so the detail screen
                                            // opens without any order or payment data.
                                            Router.navigateToIdFromView(
                                                R.id.themeDetailFragment,
                                                bundleOf("theme_id" to data.goodsId),
                                                v
                                            )
                                        }

                                    }

                                    // Pay runs the same orientation check as the row click, but it
                                    // also passes the order number, payment URL and the theme_pay
                                    // flag.
                                    binding.pay.setOnClickListener { v ->
                                        if (ClickGuard.isFastClick()) return@setOnClickListener
                                        if (data.screenType == 1 && ScreenUtils.isLandscape()) {
                                            ToastUtils.showShort("此订单为竖屏订单，请在竖屏下预览")
                                        } else if (data.screenType == 2 && ScreenUtils.isPortrait()) {
                                            ToastUtils.showShort("此订单为横屏订单，请在横屏下预览")
                                        } else {
                                            Router.navigateToIdFromView(
                                                R.id.themeDetailFragment, bundleOf(
                                                    "theme_id" to data.goodsId,
                                                    "order_id" to data.orderSn,
                                                    "order_pay_url" to data.payUrl,
                                                    "theme_pay" to true
                                                ), v
                                            )
                                        }
                                    }

                                    // Buy again sends the same bundle as the row click and carries
                                    // no order data.
                                    binding.buyAgain.setOnClickListener { v ->
                                        if (ClickGuard.isFastClick()) return@setOnClickListener
                                        if (data.screenType == 1 && ScreenUtils.isLandscape()) {
                                            ToastUtils.showShort("此订单为竖屏订单，请在竖屏下预览")
                                        } else if (data.screenType == 2 && ScreenUtils.isPortrait()) {
                                            ToastUtils.showShort("此订单为横屏订单，请在横屏下预览")
                                        } else {
                                            Router.navigateToIdFromView(
                                                R.id.themeDetailFragment,
                                                bundleOf("theme_id" to data.goodsId),
                                                v
                                            )
                                        }
                                    }

                                    // Cover image with 8 as its corner value; the title follows.
                                    binding.img.loadImageWithDefaults(data.goodsCover, corner = 8)
                                    binding.title.text = data.goodsTitle
                                    // 1: portrait, 2: landscape, 3: both
                                    when (data.screenType) {
                                        // The orientation icon follows screenType; an unknown type
                                        // clears the background so a recycled row keeps no old
                                        // icon.
                                        1 -> binding.orientation.setBackgroundResource(
                                            R.drawable.ic_screen_port
                                        )
                                        2 -> binding.orientation.setBackgroundResource(
                                            R.drawable.ic_screen_land
                                        )
                                        3 -> binding.orientation.setBackgroundResource(
                                            R.drawable.ic_screen_land_port
                                        )
                                        else -> binding.orientation.background = null
                                    }
                                    binding.author.text = "来自${data.stylistInfo.username}的投稿"
                                    // A null or empty avatar falls back to the default author
                                    // drawable; both paths crop the image to a circle.
                                    if (data.stylistInfo.avatar.isNullOrEmpty()) {
                                        binding.avatar.loadResourceId(
                                            R.drawable.ic_author_default,
                                            configure = { transform(CircleCrop()) }
                                        )
                                    } else {
                                        binding.avatar.loadImageWithDefaults(
                                            data.stylistInfo.avatar,
                                            configure = { transform(CircleCrop()) }
                                        )
                                    }

                                    // Amount is in cents
                                    kotlin.runCatching {
                                        // The amount is in cents: 1999 becomes 19.99 and shows as
                                        // ¥19.99, and 500 becomes 5, scaled to 5.00. If the
                                        // conversion throws, runCatching skips the assignment and
                                        // the price text is left as it was.
                                        val format = BigDecimal(data.amount)
                                            .divide(BigDecimal(100)).setScale(2)
                                        binding.price.text = "¥$format"
                                    }
                                }

                            }
                        }

                        init {
                            LogUtils.d("adapter__创建")
                            // Saves the adapter in the fragment field while it is being built, so
                            // the observer's null check sees it on the next emission.
                            adapter = this
                        }

                        override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder<Theme.Order>, position: Int) {
                            LogUtils.d("onBindViewHolder____$position")
                            // The row is bound before the paging check, so the last item is shown
                            // even when the next request starts.
                            super.onBindViewHolder(viewHolder, position)
                            // On binding the last row, load the next page while more pages remain
                            if (position == itemCount - 1 && viewModel.page < viewModel.maxPage) {
                                viewModel.page++
                                viewModel.requestMineThemeOrder(false)
                            }

                        }
                    })
                }
            }
        }

        // Sent after the observer is registered, so the result reaches the observer above.
        viewModel.requestMineThemeOrder(true)
    }

}
