package com.drarotia.launcher.main.themestore

import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import app.storage.StoragePaths
import com.drarotia.launcher.databinding.LayoutItemThemeOrderBinding
import com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment
import com.drarotia.launcher.main.themestore.theme.ThemeOrderFragment
import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.robolectric.shadows.ShadowToast
import java.io.File
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.lockscreen.LockScreenLayout
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.lockscreen.Theme2LockScreenLayout
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcherv4.R
import com.sf.base.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Theme store and lock screen, each reached from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class ThemeStoreJobsTest {

    @Before
    fun freshRun() {
        // process-wide state a real start would not have: the tap debounce's last tap, and the
        // device/user tokens SPUtils keeps from another test's stand-in
        click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
        SPUtils.getInstance().remove("key_sf_car_device_token")
        AccountService.getInstance().logout()
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun tap(v: View) {
        frames()
        v.performClick()
        frames()
    }

    /** A finger on [v]: down and up at its centre, dispatched through its window's root as the screen does. */
    private fun touch(v: View) {
        frames()
        Host.touch(v)
        frames()
    }

    private fun get(path: String): ByteArray {
        val token = SPUtils.getInstance().getString(AccountService.getInstance().tokenKey, null)
            ?: SPUtils.getInstance().getString("key_sf_car_device_token")
        val c = URL("http://127.0.0.1:${app.network.ApiHost.PORT}/$path").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(200, c.responseCode)
        return c.inputStream.readBytes()
    }

    private fun store(main: FragmentActivity): ThemeStoreFragment {
        val store = Host.open(main, "drarotia://launcher/theme/store") as ThemeStoreFragment
        frames()
        return store
    }

    // the store's menu shows the stand-in's new-wallpaper count
    @Test
    fun themeStoreShowsNewCounts() = Host.withApi {
        val main = Host.launch()
        val store = store(main)
        val expected = Theme.NewCount.parseFrom(get("theme/new_count")).wallpaper
        assertTrue(expected > 0)
        val badge = (store.binding.menuContent.getChildAt(1) as ViewGroup).children.filterIsInstance<TextView>().last()
        Host.await { badge.text == "$expected" }
        assertEquals("$expected", badge.text.toString())
    }

    // the store's menu: a finger on an item opens that item's tab
    @Test
    fun menuItemTouchOpensItsTab() = Host.withApi {
        val main = Host.launch()
        val store = store(main)
        touch(store.binding.menuContent.getChildAt(2))
        assertEquals(2, store.binding.themeStoreContent.currentItem)
        touch(store.binding.menuContent.getChildAt(3))
        assertEquals(3, store.binding.themeStoreContent.currentItem)
    }

    // lock-screen tab ▸ style 2 ▸ apply: stored as current, counted at the stand-in
    @Test
    fun lockScreenStyleAppliedFromStore() = Host.withApi {
        val main = Host.launch()
        login(main)
        val store = store(main)
        tap(store.binding.menuContent.getChildAt(2))
        val tab = store.childFragmentManager.fragments.filterIsInstance<TabLockScreenFragment>().first()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        Host.await { (list.adapter?.itemCount ?: 0) == 2 }
        frames()
        val before = Theme.LockScreenUseList.parseFrom(get("theme/lock_screen/use/list")).listList.first { it.id == 2 }.useCount
        list.scrollToPosition(1)
        frames()
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val preview = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<LockScreenPreviewFragment>().first()
        assertEquals("立即应用", preview.binding.apply.text.toString())
        tap(preview.binding.apply)
        assertEquals("themeLockScreen2", SPUtils.getInstance().getString("keyCurrentLockScreen"))
        Host.await { Theme.LockScreenUseList.parseFrom(get("theme/lock_screen/use/list")).listList.first { it.id == 2 }.useCount == before + 1 }
        assertEquals(before + 1, Theme.LockScreenUseList.parseFrom(get("theme/lock_screen/use/list")).listList.first { it.id == 2 }.useCount)
        // the style in use can't be applied again
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val again = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<LockScreenPreviewFragment>().last()
        assertEquals("已应用", again.binding.apply.text.toString())
        assertFalse(again.binding.apply.isEnabled)
    }

    // the store's login check: logged out, "mine" asks for login and the store stays on its wallpaper tab
    @Test
    fun mineTabNeedsLogin() = Host.withApi {
        val main = Host.launch()
        val store = store(main)
        assertEquals(1, store.binding.themeStoreContent.currentItem)
        tap(store.binding.menuContent.getChildAt(0))
        // the login dialog shows once the stand-in's QR session arrives
        Host.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(1, store.binding.themeStoreContent.currentItem)
        // closed and asked for again, the login state has the one open dialog's observer
        tap(ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.qrcode_close)!!)
        tap(store.binding.menuContent.getChildAt(0))
        Host.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val observers = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        val loginState = ViewModelProvider(store)[LoginViewModel::class.java].loginReqData
        assertEquals(1, (observers.get(loginState) as androidx.arch.core.internal.SafeIterableMap<*, *>).size())
    }

    // the bus tag shows the lock screen with the almanac; a touch dismisses it
    @Test
    fun lockScreenShowsAlmanacAndTouchDismisses() = Host.withApi {
        val main = Host.launch()
        BusUtils.post("key_ai_open_lock_screen")
        frames()
        val window = ShadowDialog.getLatestDialog() as LockScreenWindow
        assertTrue(window.isShowing)
        val lunar = window.findViewById<TextView>(R.id.tvLunar)!!
        // the stand-in's lunar date of today (e.g. 甲辰年正月初三) is shown after 农历 without its year
        val yinli = com.sf.base.Wuxing.HuangLi.parseFrom(get("tools/huangli")).yinli
        val expected = main.getString(R.string.str_lunar_calendar) + yinli.substringAfter("年")
        Host.await(8000) { lunar.text.toString() == expected }
        assertEquals(expected, lunar.text.toString())
        val now = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        frames()
        assertFalse(window.isShowing)
        assertFalse(codec.Base64Decoder.lockScreenShowing)
    }

    // rules: style 2 builds its own layout, any key dismisses, and the close tag dismisses too
    @Test
    fun lockScreenStyleAndKeyDismiss() = Host.withApi {
        val main = Host.launch()
        SPUtils.getInstance().put("keyCurrentLockScreen", "themeLockScreen2")
        BusUtils.post("key_ai_open_lock_screen")
        frames()
        val window = ShadowDialog.getLatestDialog() as LockScreenWindow
        assertTrue(window.findViewById<View>(R.id.time_h) != null)
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        frames()
        assertFalse(window.isShowing)
        SPUtils.getInstance().remove("keyCurrentLockScreen")
        BusUtils.post("key_ai_open_lock_screen")
        frames()
        val plain = ShadowDialog.getLatestDialog() as LockScreenWindow
        assertTrue(plain.isShowing && plain.findViewById<View>(R.id.tvLunar) != null)
        BusUtils.post("key_ai_close_lock_screen")
        frames()
        assertFalse(plain.isShowing)
    }

    /** As Host.withApi, handing the test the stand-in, which plays the payment provider. */
    private fun withServer(block: (server.ApiServer) -> Unit) {
        Host.freshInstall()
        val api = server.ApiServer.start(app.network.ApiHost.PORT)
        try {
            block(api)
        } finally {
            Host.closeActivities()
            api.stop()
        }
    }

    /** Opens a theme's detail as the store's lists do (by destination id, with theme_id) and waits for it to load. */
    private fun detail(main: FragmentActivity, id: Int, extras: Bundle = Bundle()): ThemeDetailFragment {
        Router.navigateToId(main, R.id.themeDetailFragment, Bundle(extras).apply { putInt("theme_id", id) })
        Host.idle()
        val page = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<ThemeDetailFragment>().last()
        Host.await { page.goodsDetail?.id == id }
        frames()
        return page
    }

    /** The text a QR image view shows, read back as a phone's scanner would. */
    private fun qrText(view: ImageView): String {
        val bmp = (view.drawable as BitmapDrawable).bitmap
        val px = IntArray(bmp.width * bmp.height)
        bmp.getPixels(px, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))
        return QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /** The text of the last toast: ToastUtils shows it in a view of its own. */
    private fun toast(): String? {
        Host.idle()
        val t = ShadowToast.getLatestToast() ?: return null
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return ShadowToast.getTextOfLatestToast()?.toString() ?: find(t.view)
    }

    // a paid theme's detail ▸ buy: the QR shows the order's pay URL; the 1 s poll keeps it unbought until the payment lands
    @Test
    fun themeBoughtThroughQrPayment() = withServer { api ->
        val main = Host.launch()
        login(main)
        val page = detail(main, 102)
        assertEquals(listOf(600, 1800), page.priceAdapter.apps.map { it.price })
        assertEquals("购买￥18.00", page.binding.buy.text.toString())
        tap(page.binding.buy)
        Host.await { page.viewModel.payUrl.value != null }
        frames()
        val pay = page.viewModel.payUrl.value!!
        assertEquals(View.VISIBLE, page.binding.payGroup.visibility)
        assertEquals(pay.url, qrText(page.binding.ivQrcode))
        // unpaid: the poll asks again each second and the theme stays unbought
        Host.await(2500) { false }
        assertEquals(0, page.viewModel.payStatus.value!!.status)
        assertEquals(0, page.goodsDetail!!.status)
        assertTrue(page.timer != null)
        api.markOrderPaid(pay.orderSn)
        Host.await { page.goodsDetail?.status == 1 }
        assertEquals(1, page.goodsDetail!!.status)
        assertTrue(page.timer == null && page.binding.buyAgain.isEnabled)
    }

    // a paid theme's detail: a finger on buy orders the chosen scheme, and its pay QR shows beside the title
    @Test
    fun buyTouchShowsPayQr() = withServer {
        val main = Host.launch()
        login(main)
        val page = detail(main, 102)
        touch(page.binding.buy)
        Host.await { page.viewModel.payUrl.value != null }
        frames()
        assertTrue(page.binding.ivQrcode.isShown)
        assertEquals(page.viewModel.payUrl.value!!.url, qrText(page.binding.ivQrcode))
    }

    // rules: a scheme tapped again is unselected (buy turns to a disabled apply); a failed payment (3) stops the poll
    // unbought; applying an unbought paid theme gets no package
    @Test
    fun purchaseRules() = withServer { api ->
        val main = Host.launch()
        login(main)
        val page = detail(main, 102)
        val list = page.binding.priceRlv
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_price)!!)
        assertEquals(-1, page.priceAdapter.selectedIndex)
        assertEquals("立即应用", page.binding.buy.text.toString())
        assertFalse(page.binding.buy.isEnabled)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_price)!!)
        assertEquals("购买￥6.00", page.binding.buy.text.toString())
        tap(page.binding.buy)
        Host.await { page.viewModel.payUrl.value != null }
        frames()
        api.markOrderFailed(page.viewModel.payUrl.value!!.orderSn)
        Host.await { page.viewModel.payStatus.value?.status == 3 }
        assertTrue(page.timer == null)
        assertEquals("支付失败", toast())
        // the purchase check stays at the stand-in: no package, no skin
        tap(page.binding.middleApply)
        val loading = ShadowDialog.getLatestDialog() as ThemeLoadingDialog
        Host.await(2000) { false }
        assertEquals(null, SkinService.instance.landSkin)
        loading.dismiss()
    }

    // detail ▸ 立即应用 of a free theme: its package is downloaded, unzipped and its skin applied
    @Test
    fun themeAppliedFromDetail() = Host.withApi {
        val main = Host.launch()
        login(main)
        val page = detail(main, 101)
        tap(page.binding.middleApply)
        val loading = ShadowDialog.getLatestDialog() as ThemeLoadingDialog
        Host.await { SkinService.instance.landSkin?.skin == "101" }
        assertEquals("101", SkinService.instance.landSkin?.skin)
        assertTrue(File(StoragePaths.themeDir, "101/theme.json").isFile)
        frames()
        assertFalse(loading.isShowing)
        assertEquals(null, SkinService.instance.getTryUseInfo())
    }

    // detail ▸ 试用: the package is applied for the theme's trial time, and the trial is used up
    @Test
    fun themeTrialFromDetail() = Host.withApi {
        val main = Host.launch()
        login(main)
        val page = detail(main, 102)
        assertEquals("试用", page.binding.tryUse.text.toString())
        tap(page.binding.tryUse)
        Host.await { SkinService.instance.landSkin?.skin == "102" }
        val trial = SkinService.instance.getTryUseInfo()!!
        assertEquals(102, trial.themeGoodsId)
        // the detail's 600 s
        assertEquals(600_000L, trial.trialDuration)
        Host.await(1500) { false }
        assertTrue(SkinService.instance.isTrialActive())
        Host.nav(main).popBackStack()
        Host.idle()
        val again = detail(main, 102)
        assertEquals("已试用", again.binding.tryUse.text.toString())
        assertFalse(again.binding.tryUse.isEnabled)
    }

    // the trial's rules: applying another theme during a trial asks first; confirmed, the trial ends and the other applies;
    // at the trial's end the countdown offers to buy, and the trial skin is taken off
    @Test
    fun trialSwitchAndExpiry() = Host.withApi {
        val main = Host.launch()
        login(main)
        tap(detail(main, 102).binding.tryUse)
        Host.await { SkinService.instance.getTryUseInfo() != null && SkinService.instance.landSkin?.skin == "102" }
        frames()
        val free = detail(main, 101)
        tap(free.binding.middleApply)
        val ask = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(main.getString(R.string.switch_theme_try_use_title), ask.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("102", SkinService.instance.landSkin?.skin)
        tap(ask.findViewById(R.id.confirm)!!)
        Host.await { SkinService.instance.landSkin?.skin == "101" }
        assertEquals(null, SkinService.instance.getTryUseInfo())
        frames()
        // another trial, 3 s from its end when the launcher comes back to the front
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
        tap(detail(main, 103).binding.tryUse)
        Host.await { SkinService.instance.landSkin?.skin == "103" && SkinService.instance.getTryUseInfo() != null }
        frames()
        val info = SkinService.instance.getTryUseInfo()!!
        SPUtils.getInstance().put("key_skin_try_use_info", com.google.gson.Gson().toJson(info.copy(startTimestamp = System.currentTimeMillis() - info.trialDuration + 3000)))
        val front = Host.launch() as com.drarotia.launcher.main.MainActivity
        val countdown = front.themeCountDownPopWindow!!
        assertTrue(countdown.isShowing())
        assertTrue(countdown.contentView.findViewById<TextView>(R.id.time)!!.text.startsWith("试用 00:0"))
        Host.await(3200) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(countdown.isShowing())
        val end = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(front.getString(R.string.str_theme_try_use_end), end.findViewById<TextView>(R.id.title)!!.text.toString())
        tap(end.findViewById(R.id.confirm)!!)
        assertEquals(null, SkinService.instance.getTryUseInfo())
        assertEquals(null, SkinService.instance.landSkin)
        assertEquals("theme_we_tap", HomeThemeService.instance.getThemeName())
        // the purchase page of the tried theme opens, its trial used
        val buy = Host.navHost(front).childFragmentManager.fragments.filterIsInstance<ThemeDetailFragment>().last()
        Host.await { buy.goodsDetail?.id == 103 }
        frames()
        assertEquals("已试用", buy.binding.tryUse.text.toString())
    }

    // a trial started from the detail while the launcher stays in front counts down at once; at its end the offer
    // to buy shows, and closing it takes the trial skin off
    @Test
    fun trialCountsDownWhileTheLauncherStaysInFront() = Host.withApi {
        val main = Host.launch() as com.drarotia.launcher.main.MainActivity
        login(main)
        tap(detail(main, 103).binding.tryUse)
        Host.await { SkinService.instance.landSkin?.skin == "103" && SkinService.instance.getTryUseInfo() != null }
        frames()
        val countdown = main.themeCountDownPopWindow!!
        assertTrue(countdown.isShowing())
        assertTrue(countdown.contentView.findViewById<TextView>(R.id.time)!!.text.startsWith("试用 04:"))
        // the detail's 300 s pass: on the looper's clock, and on the wall clock the JVM keeps (the trial began 300 s earlier)
        val info = SkinService.instance.getTryUseInfo()!!
        SPUtils.getInstance().put("key_skin_try_use_info", com.google.gson.Gson().toJson(info.copy(startTimestamp = info.startTimestamp - 300_000)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300))
        assertFalse(countdown.isShowing())
        tap((ShadowDialog.getLatestDialog() as CommonDialog).findViewById(R.id.cancel)!!)
        assertEquals(null, SkinService.instance.getTryUseInfo())
        assertEquals(null, SkinService.instance.landSkin)
    }

    // store ▸ mine ▸ 订单: the user's orders, newest first, with amount, validity and what can be done next
    @Test
    fun orderHistoryListsOrders() = withServer { api ->
        val main = Host.launch()
        login(main)
        // two orders at the stand-in, the first one paid
        val paid = Theme.PayUrl.parseFrom(get("theme/order/gen?goods_id=102&pay_scheme_id=3"))
        api.markOrderPaid(paid.orderSn)
        val open = Theme.PayUrl.parseFrom(get("theme/order/gen?goods_id=103&pay_scheme_id=4"))
        val store = store(main)
        tap(store.binding.menuContent.getChildAt(0))
        assertEquals(0, store.binding.themeStoreContent.currentItem)
        val mine = store.childFragmentManager.fragments.filterIsInstance<TabMineFragment>().first()
        tap(mine.binding.themeOrder)
        val orders = Host.top(main) as ThemeOrderFragment
        Host.await { (orders.binding.recyclerview.adapter?.itemCount ?: 0) == 2 }
        frames()
        val rows = (0..1).map { LayoutItemThemeOrderBinding.bind(orders.binding.recyclerview.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertEquals(listOf("Midnight", "Green cockpit"), rows.map { it.title.text.toString() })
        // each row names its theme's author, as the theme's detail does
        assertEquals(listOf("来自Night Owl的投稿", "来自Garage Works的投稿"), rows.map { it.author.text.toString() })
        assertEquals(listOf("¥9.00", "¥18.00"), rows.map { it.price.text.toString() })
        assertEquals(listOf("有效期：90天", "有效期：永久"), rows.map { it.expirationDate.text.toString() })
        assertEquals(View.VISIBLE, rows[0].pay.visibility)
        assertEquals(listOf(View.GONE, View.GONE), listOf(rows[1].pay.visibility, rows[1].buyAgain.visibility))
        // the unpaid order's 支付 opens its detail straight on the QR of that same order
        tap(rows[0].pay)
        val page = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<ThemeDetailFragment>().last()
        Host.await { page.goodsDetail?.id == 103 }
        frames()
        assertEquals(View.VISIBLE, page.binding.payGroup.visibility)
        assertEquals(open.url, qrText(page.binding.ivQrcode))
        assertEquals("来自Night Owl的投稿", page.binding.author.text.toString())
        // paid there, the detail reloads as bought and stops asking
        api.markOrderPaid(open.orderSn)
        Host.await { page.goodsDetail?.status == 1 }
        assertTrue(page.timer == null)
    }

    /** The app's own QR login: /login asks the stand-in for a session, the phone scans it, the poll stores the token. */
    private fun login(main: FragmentActivity) {
        val page = Host.open(main, "drarotia://launcher/login")!!
        val vm = ViewModelProvider(page)[LoginViewModel::class.java]
        Host.await { vm.loginReqData.value != null }
        val scan = URL("http://127.0.0.1:${app.network.ApiHost.PORT}/user/login/wx/mp/scan?session_id=${vm.loginReqData.value!!.sessionId}").openConnection() as HttpURLConnection
        assertEquals(200, scan.responseCode)
        Host.await(15000) { AccountService.getInstance().isLoggedIn() && AccountService.getInstance().userInfo.value != null }
        assertTrue(AccountService.getInstance().isLoggedIn())
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
    }
}
