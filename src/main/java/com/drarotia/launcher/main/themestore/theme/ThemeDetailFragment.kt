/*
 * Shows one theme's store page as a dialog, with its cover, author, like count and price schemes,
 * and lets the user buy, try or apply it. initViews reads the theme id and any pending order from
 * the arguments and wires the buttons. It then calls checkLoginAndLoad, which either requests the
 * detail or opens a login dialog that calls back into it. The view model's themeDetail, payUrl and
 * payStatus streams drive the page: updateThemeDetail fills the views and the price list, and
 * showPayUrl draws a QR code and starts a one-second Timer that polls the order. The payStatus
 * observer stops that Timer on status 1, then reloads, or on status 3.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme
import com.sf.base.Theme.PayScheme
import com.sf.base.Theme.ThemeGoodsDetail
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailBinding
import com.drarotia.launcher.databinding.LayoutThemePriceBinding
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.helper.LoginDialogHelper
import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.main.themestore.viewmodel.ThemeDetailViewModel
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcherv4.R
import app.launch.QrCodeGenerator
import com.drarotia.launcher.base.extensions.click
import app.util.ui.disableView
import app.util.ui.dpToPx
import app.util.ui.enableView
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.showView
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

/**
 * Reads the arguments "theme_id", "theme_pay", "isBuyed", "order_id" and "order_pay_url"; a
 * missing id becomes 0, missing flags become false and missing order strings become empty.
 */
class ThemeDetailFragment : BaseDialogFragment() {

    lateinit var binding: LayoutFragmentThemeDetailBinding

    val viewModelDelegate by viewModels<ThemeDetailViewModel>()

    /**
     * Used only to build the login dialog when no account is logged in.
     */
    private val loginViewModelDelegate by viewModels<LoginViewModel>()

    /**
     * Holds the schemes and the selected index; the fragment sets the selection itself and reads
     * it when a buy button is pressed.
     */
    val priceAdapter = PriceAdapter()

    var themeId = 0

    /**
     * When true, the order from the arguments is shown for payment the first time a detail with an
     * available scheme arrives; it is then cleared so a reload does not show it again.
     */
    private var isPay: Boolean = false

    /**
     * The last detail drawn, or null before the first load; both apply paths do nothing while it
     * is null.
     */
    var goodsDetail: ThemeGoodsDetail? = null

    /**
     * Starts as the order from the arguments and is replaced by each showPayUrl; each poll reads
     * its orderSn when it fires.
     */
    private var payUrl: Theme.PayUrl? = null

    /**
     * At most one Timer runs, because showPayUrl cancels the previous one before it starts
     * another.
     */
    var timer: Timer? = null

    var isBought = false

    private fun getViewModel(): ThemeDetailViewModel {
        return viewModelDelegate
    }

    /** The detail view model, read by the listeners and observers split out of this fragment. */
    val viewModel: ThemeDetailViewModel
        /**
         * The JvmName is needed because the default getter name would clash on the JVM with the
         * private getViewModel() above.
         */
        @JvmName("viewModelProperty") get() = viewModelDelegate

    /** Redraws the page from [bean], as the themeDetail observer does. */
    fun updateThemeDetail(bean: ThemeGoodsDetail) {
        updateThemeDetail(this, bean)
    }

    /** Applies the loaded theme (step 2, the apply step); nothing happens while the detail is not loaded. */
    fun applyTheme() {
        goodsDetail?.let {
            ThemeLoadingDialog(requireContext()).applyTheme(it, 2)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_theme_detail
    }

    override fun initViews() {
        binding = LayoutFragmentThemeDetailBinding.bind(rootView)
        binding.root.setBackgroundResource(R.color.Black01_60)
        // A Bundle without the key also yields 0, so DEFAULT_VALUE only matters when there are no
        // arguments at all.
        themeId = arguments?.getInt("theme_id") ?: DEFAULT_VALUE
        isPay = arguments?.getBoolean("theme_pay", false) ?: false
        isBought = arguments?.getBoolean("isBuyed", false) ?: false

        val orderId = arguments?.getString("order_id") ?: ""
        val orderPayUrl = arguments?.getString("order_pay_url") ?: ""

        // A PayUrl is always built, even from empty strings, so payUrl is non-null from here on
        // and the isPay resume path can use it.
        payUrl = Theme.PayUrl.newBuilder().apply {
            url = orderPayUrl
            orderSn = orderId
        }.build()

        // Registers popUpFragment for its bus tag; onDestroyView unregisters it.
        BusUtils.register(this)

        binding.run {
            rootLayout.click {
                dismiss()
            }
            buy.click {
                // With no scheme selected (-1), Buy applies the theme, after the trial check.
                // Otherwise it is disabled so it can't be pressed twice, and an order is requested
                // for the selected scheme's id.
                when (priceAdapter.selectedIndex) {
                    -1 -> checkTryUseBeforeSwitchTheme(this@ThemeDetailFragment)
                    else -> {
                        buy.disableView()
                        getViewModel().requestPayOrder(
                            themeId = themeId,
                            payScheme = priceAdapter.apps[priceAdapter.selectedIndex].id
                        )
                    }
                }
            }
            // Orders again only when a scheme is selected; it disables buy, not itself.
            buyAgain.click {
                if (priceAdapter.selectedIndex != -1) {
                    buy.disableView()
                    getViewModel().requestPayOrder(
                        themeId = themeId,
                        payScheme = priceAdapter.apps[priceAdapter.selectedIndex].id
                    )
                }
            }
            topic.setOnClickListener(TopicClickListener(this@ThemeDetailFragment))
            tryUse.setOnClickListener(TryUseClickListener(this@ThemeDetailFragment))
            middleApply.click {
                checkTryUseBeforeSwitchTheme(this@ThemeDetailFragment)
            }
        }

        binding.load.run {
            // The lambda given to the load view reruns the login check and the request.
            init(binding.centerLayout) {
                checkLoginAndLoad()
            }
        }

        // The three callbacks map the load view to loading, complete (also making it visible) and
        // empty, in that order.
        getViewModel().setLoadManager({
            binding.load.showLoading()
        }, {
            binding.load.showLoadComplete()
            binding.load.showView()
        }, {
            binding.load.showEmpty()
        })

        binding.priceRlv.adapter = priceAdapter

        priceAdapter.onPriceClick = { index, price ->
            when (index) {
                // Tapping the selected row clears the selection and turns Buy into a disabled
                // "立即应用"; tapping another row selects it and shows its price, e.g. a price of 1990
                // gives "购买￥19.90".
                priceAdapter.selectedIndex -> {
                    priceAdapter.selectedIndex = -1
                    priceAdapter.notifyDataSetChanged()
                    binding.buy.text = "立即应用"
                    binding.buy.disableView()
                }
                else -> {
                    priceAdapter.selectedIndex = index
                    priceAdapter.notifyDataSetChanged()
                    binding.buy.text = "购买￥${
                        DecimalFormat("#0.00").format(
                            price.price.toFloat().div(100)
                        )
                    }"
                    binding.buy.enableView()
                }
            }
        }

        getViewModel().themeDetail.observe(this) {
            LogUtils.i("themeDetail= $it")
            updateThemeDetail(this, it)
        }

        getViewModel().payUrl.observe(this) {
            LogUtils.i("payUrl.observe--> $it")
            showPayUrl(it)
        }

        getViewModel().payStatus.observe(this) {
            LogUtils.i("payStatus.observe--> $it")
            // Status 1 stops polling and reloads the detail, so the page redraws from the server's
            // view of the purchase; status 3 stops polling and shows a toast; status 0 keeps
            // polling.
            when (it.status) {
                1 -> {
                    timer?.cancel()
                    timer = null
                    checkLoginAndLoad()
                }
                3 -> {
                    timer?.cancel()
                    timer = null
                    ToastUtils.showShort("支付失败")
                }
                0 -> {}
            }
        }

        // The first load; the same call is the retry and login callback.
        checkLoginAndLoad()
    }


    fun checkLoginAndLoad() {
        // When logged out, the page is hidden (gone) and a login dialog is opened whose callback
        // calls this method again. After a successful login the page is shown and the detail is
        // requested. If the dialog throws, the trace is printed and the page stays hidden.
        when (AccountService.getInstance().isLoggedIn()) {
            true -> {
                binding.rootLayout.showView()
                getViewModel().requestThemeDetail(themeId)
            }
            false -> {
                binding.rootLayout.hideGone()
                try {
                    LoginDialogHelper(requireContext(), loginViewModelDelegate, this) {
                        checkLoginAndLoad()
                    }.initDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun showPayUrl(payUrl: Theme.PayUrl) {
        this.payUrl = payUrl
        binding.run {
            // A non-empty URL swaps the normal controls for a 166dp-square QR code of the URL and
            // starts polling.
            if (payUrl.url.isNotEmpty()) {
                normalGroup.hideInvisible()
                payGroup.showView()
                buy.disableView()
                ivQrcode.setImageBitmap(
                    QrCodeGenerator.generate(
                        root.context, payUrl.url,
                        dpToPx(166, App.instance),
                        dpToPx(166, App.instance)
                    )
                )
                // 轮询查询支付结果
                timer?.cancel()
                timer = Timer()
                // pollTask gives a new TimerTask on each read, as a TimerTask can be scheduled only
                // once. It asks for the pay status every second on the Timer's thread until the
                // payStatus observer cancels the timer on status 1 or 3, or onDestroyView cancels it.
                timer!!.schedule(pollTask, 1000, 1000)
            } else {
                // An empty URL is posted as status 1, so the payStatus observer treats the order
                // as complete, cancels any timer and reloads the detail.
                getViewModel().payStatus.value =
                    Theme.PayStatus.newBuilder().apply { status = 1 }.build()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
        // Stops polling when the view goes away, so the Timer's thread stops asking for this
        // order's status.
        timer?.cancel()
        timer = null
    }

    /**
     * Each tick reads payUrl at run time, so it asks about whatever order was shown last.
     */
    private val pollTask: TimerTask get() = object : TimerTask() {
        override fun run() {
            payUrl?.let {
                getViewModel().requestThemePayStatus(it.orderSn)
            }
        }
    }

    /**
     * Any post of this bus tag dismisses the dialog while it is registered, between initViews and
     * onDestroyView.
     */
    @BusUtils.Bus(tag = "key_fragment_finish")
    fun popUpFragment() {
        dismiss()
    }


    /**
     * Used when the theme is already bought: it hides the price list and trial button and leaves
     * an enabled apply button plus buyAgain.
     */
    fun showApplyMode() {
        binding.run {
            normalGroup.showView()
            payGroup.hideInvisible()
            priceRlv.hideInvisible()
            buy.enableView()
            buy.text = "立即应用"
            tryUse.hideInvisible()
            buyAgain.showView()
        }
    }

    /**
     * The adapter never changes selectedIndex itself; it forwards row taps to onPriceClick, and
     * the fragment updates the index and calls notifyDataSetChanged.
     */
    class PriceAdapter :
        RecyclerView.Adapter<PriceItemViewHolder>() {

        val apps = arrayListOf<PayScheme>()

        /** The schemes shown, under the name the price click action reads. */
        val items: List<PayScheme>
            get() = apps

        /**
         * -1 means no scheme is selected; any other value indexes apps.
         */
        var selectedIndex = -1

        var onPriceClick: ((Int, PayScheme) -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PriceItemViewHolder {
            return PriceItemViewHolder(
                LayoutThemePriceBinding.inflate(LayoutInflater.from(parent.context))
            )
        }

        override fun getItemCount(): Int {
            return apps.size
        }

        override fun onBindViewHolder(holder: PriceItemViewHolder, position: Int) {
            // The current selectedIndex is passed on every bind, so a full refresh moves the
            // highlight.
            holder.update(apps[position], position, selectedIndex, onPriceClick)
        }
    }

    class PriceItemViewHolder(
        val binding: LayoutThemePriceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun update(
            bean: PayScheme,
            position: Int,
            selectedIndex: Int,
            onPriceClick: ((Int, PayScheme) -> Unit)?
        ) {
            binding.run {
                // Prices are in hundredths: an originalPrice of 2990 shows as a struck-through
                // "￥29.90".
                originPrice.text = SpanUtils().apply {
                    append(
                        "￥${
                            DecimalFormat("#0.00").format(
                                bean.originalPrice.toFloat().div(100)
                            )
                        }"
                    )
                }.setStrikethrough().create()
                price.text = "￥${
                    DecimalFormat("#0.00").format(
                        bean.price.toFloat().div(100)
                    )
                }"
                // discount is multiplied by 10 and given one decimal, e.g. 0.8 shows "8.0折".
                discount.text =
                    "${DecimalFormat("#0.0").format(bean.discount.times(10))}折"
                // The discount label is made invisible rather than gone, so the row keeps its
                // layout when there is no reduction.
                when (bean.originalPrice == bean.price) {
                    true -> {
                        discount.hideInvisible()
                    }
                    false -> {
                        discount.showView()
                    }
                }
                time.text = bean.title.toString()
                // available 2 gets the disabled background and disableView; any other value gets
                // the selectable background and is highlighted when its position is selectedIndex.
                when (bean.available) {
                    2 -> {
                        // 该价格方案不可用
                        llPrice.setBackgroundResource(R.drawable.shape_theme_price_view_bg_disable)
                        llPrice.disableView()
                    }
                    else -> {
                        llPrice.setBackgroundResource(R.drawable.selector_theme_price_view_bg)
                        llPrice.enableView()
                        llPrice.isSelected = position == selectedIndex
                    }
                }
                // The tap is wired for every row whatever its availability; it passes the adapter
                // position and the scheme.
                llPrice.click {
                    onPriceClick?.invoke(position, bean)
                }
            }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0

        /** Applies the theme shown in [f]; see [ThemeDetailFragment.applyTheme]. */
        fun applyTheme(f: ThemeDetailFragment) {
            f.applyTheme()
        }

        private fun updateThemeDetail(f: ThemeDetailFragment, bean: ThemeGoodsDetail) {
            LogUtils.i("updateThemeDetail-->bean=$bean")
            // Stored first so the apply and trial paths see this detail.
            f.goodsDetail = bean
            f.binding.run {

                // Ids -6 and -7 show bundled drawables instead of loading the cover.
                when (bean.id) {
                    -6 -> {
                        icon.loadResourceId(R.drawable.icon_laboratory_theme1, 6)
                    }
                    -7 -> {
                        icon.loadResourceId(R.drawable.icon_laboratory_theme_default, 6)
                    }
                    else -> {
                        icon.loadImageWithDefaults(bean.cover, 6)
                    }
                }

                avatar.loadImageWithDefaults(
                    bean.stylistInfo.avatar,
                    configure = {}
                )
                // A null or empty avatar falls back to the default author drawable.
                if (bean.stylistInfo.avatar.isNullOrEmpty()) {
                    avatar.loadResourceId(
                        R.drawable.ic_author_default,
                        configure = {}
                    )
                } else {
                    avatar.loadImageWithDefaults(
                        bean.stylistInfo.avatar,
                        configure = {}
                    )
                }
                author.text = "来自${bean.stylistInfo.username}的投稿"

                themeTitle.text = bean.title

                // Posted, so the selection is set after the current pass over the view tree.
                root.post {
                    themeTitle.isSelected = true
                }

                // Counts of 10000 and up are shown in units of ten thousand, e.g. 15000 gives
                // "1.50W人喜欢".
                if (bean.useCount >= 10000) {
                    useNumber.text =
                        "${DecimalFormat("#0.00").format(bean.useCount.div(10000f))}W人喜欢"
                } else {
                    useNumber.text = "${bean.useCount}人喜欢"
                }

                // The first scheme with available 1 decides the layout. If there is none,
                // including an empty list, only a disabled apply button is shown and the price
                // list is not refilled.
                val defaultScheme =
                    bean.paySchemeList.firstOrNull { it.available == 1 }

                if (defaultScheme == null) {
                    // 不存在可用的价格方案
                    normalGroup.showView()
                    payGroup.hideInvisible()
                    // Posted, so it runs after the work already queued on the view.
                    root.post {
                        buy.disableView()
                        buy.text = "立即应用"
                    }
                } else {
                    // 存在可用的价格方案
                    f.priceAdapter.apply {
                        apps.clear()
                        apps.addAll(bean.paySchemeList)
                        notifyDataSetChanged()
                    }

                    // The last scheme is preselected only if it is available, e.g. with three
                    // schemes the third is picked and its price goes on Buy. Otherwise
                    // selectedIndex keeps its previous value.
                    val defaultValue = bean.paySchemeList.size - 1
                    if (f.priceAdapter.apps[defaultValue].available == 1) {
                        f.priceAdapter.selectedIndex = defaultValue
                        f.priceAdapter.notifyDataSetChanged()
                    }

                    // With no selection the button reads "购买" with no price.
                    if (f.priceAdapter.selectedIndex == -1) {
                        buy.text = "购买"
                    } else {
                        val p = bean.paySchemeList[defaultValue]

                        val ind = DecimalFormat("#0.00")
                            .format(
                                bean.paySchemeList[defaultValue].price.toFloat().div(100)
                            )
                        buy.text = "购买￥$ind"
                    }

                    // Resumes the payment from the arguments once, on the first load that reaches
                    // here.
                    if (f.isPay && f.payUrl != null) {
                        f.isPay = false
                        f.showPayUrl(f.payUrl!!)
                    }

                    // isTrial 1 means the trial is used up, so the button is disabled and labelled
                    // "已试用".
                    when (bean.isTrial) {
                        1 -> {
                            // 已经试用过
                            tryUse.disableView()
                            tryUse.text = "已试用"
                        }
                        else -> {
                            tryUse.enableView()
                            tryUse.text = "试用"
                        }
                    }

                    // Runs after the price setup above, so the apply layout overrides it.
                    if (f.isBought) {
                        f.showApplyMode()
                    }

                    // status 0 disables buyAgain; any other value enables it.
                    when (bean.status) {
                        0 -> {
                            buyAgain.disableView()
                        }
                        else -> {
                            buyAgain.enableView()
                        }
                    }
                }
            }
        }

        /**
         * If a trial is active, a confirmation dialog set up by CheckTryUseDialogSetup is shown
         * instead of applying; otherwise the loaded detail is applied directly with the same call
         * as applyTheme.
         */
        private fun checkTryUseBeforeSwitchTheme(f: ThemeDetailFragment) {
            if (SkinService.instance.isTrialActive()) {
                CommonDialog.applyAndShow(CommonDialog(f.requireContext()), CheckTryUseDialogSetup(f))
            } else {
                f.goodsDetail?.let {
                    ThemeLoadingDialog(f.requireContext()).applyTheme(
                        it,
                        2
                    )
                }
            }
        }
    }
}
