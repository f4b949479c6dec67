package com.drarotia.launcher.main.wallpaper

import android.content.ComponentName
import app.network.ApiHost
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.carservice.CarServiceFragment
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.imagescan.ImageWatcherFragment
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.TabMineFragment
import com.drarotia.launcher.main.themestore.TabWallpaperFragment
import com.drarotia.launcher.main.themestore.ThemeStoreFragment
import com.drarotia.launcher.main.themestore.TopicWallpaperFragment
import com.drarotia.launcher.main.wallpaper.item.WallpaperCenterFragment
import com.drarotia.launcher.main.wallpaper.preview.WallpaperPreviewFragment
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.wallpaper.WallpaperCommand
import com.iflytek.cloud.SpeechRecognizer
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase
import com.drarotia.launcherv4.R
import com.sf.base.Theme
import com.sf.base.Wallpapger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Wallpapers, each reached from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class WallpapersJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * What a fresh install has and this JVM keeps from earlier tests: the tap debounce's last tap, the
     * device/user tokens, and WallpaperService's state (a singleton made once per JVM): the shown wallpaper,
     * the loop list and switch, and its Room database, built on the first test's application.
     */
    @Before
    fun freshRun() {
        click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
        SPUtils.getInstance().remove("key_sf_car_device_token")
        AccountService.getInstance().logout()
        val service = WallpaperService.instance
        listOf(service.currentWallpaperLiveData, service.loopPathLiveData, service.shadowDrawableLiveData, service.loopStateLiveData).forEach(::unset)
        service.loopWallpaperList.clear()
        service.loopEnabled = false
        service.isScreenLand = true
        val db = Room.databaseBuilder(app, WallpaperDatabase::class.java, "wallpaper_db").build()
        WallpaperService::class.java.getDeclaredField("mineDaoLazy").apply { isAccessible = true }.set(service, lazyOf(db.mineDao()))
        WallpaperService::class.java.getDeclaredField("videoDaoLazy").apply { isAccessible = true }.set(service, lazyOf(db.videoDao()))
        WallpaperCommand.staticPosition = 0
        WallpaperCommand.dynamicPosition = 0
    }

    /** A LiveData as made: no value yet (LiveData.NOT_SET, version -1). */
    private fun unset(data: LiveData<*>) {
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(data, notSet)
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(data, -1)
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun tap(v: View) {
        frames()
        click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
        v.performClick()
        frames()
    }

    /** A finger on [v]: down and up at its centre, dispatched through its window's root as the screen does. */
    private fun touch(v: View) {
        frames()
        Host.touch(v)
        frames()
    }

    private fun call(path: String, form: String? = null): Pair<Int, ByteArray> {
        val token = SPUtils.getInstance().getString(AccountService.getInstance().tokenKey, null)
            ?: SPUtils.getInstance().getString("key_sf_car_device_token")
        val c = URL("http://127.0.0.1:${ApiHost.PORT}/$path").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return c.responseCode to ((if (c.responseCode < 400) c.inputStream else c.errorStream)?.readBytes() ?: ByteArray(0))
    }

    private fun get(path: String): ByteArray = call(path).also { assertEquals(200, it.first) }.second

    /** The ids the stand-in lists for [query] of /wallpaper/v2/list. */
    private fun listed(query: String) = Wallpapger.SFWallPapgerList.parseFrom(get("wallpaper/v2/list?$query")).listList.map { it.id }

    /** The ids of the signed-in account's "mine" wallpapers at the stand-in. */
    private fun mine() = Wallpapger.SFWallPapgerList.parseFrom(get("wallpaper/mine/list?page=1")).listList.map { it.id }

    private fun <T> shown(main: FragmentActivity, type: Class<T>): T? =
        Host.navHost(main).childFragmentManager.fragments.filterIsInstance(type).lastOrNull()

    private fun store(main: FragmentActivity): ThemeStoreFragment {
        val store = Host.open(main, "drarotia://launcher/theme/store") as ThemeStoreFragment
        frames()
        return store
    }

    /** theme store ▸ wallpaper tab (the store's first tab) ▸ the first topic chip. */
    private fun openFirstTopic(main: FragmentActivity): TopicWallpaperFragment {
        val tab = store(main).childFragmentManager.fragments.filterIsInstance<TabWallpaperFragment>().first()
        val chips = tab.requireView().v<RecyclerView>(R.id.topics_rlv)
        Host.await { (chips.adapter?.itemCount ?: 0) > 0 }
        frames()
        tap(chips.findViewHolderForAdapterPosition(0)!!.itemView)
        return Host.top(main) as TopicWallpaperFragment
    }

    /** theme store ▸ mine (logged in) ▸ its wallpaper list, once the stand-in's "mine" page is shown. */
    private fun mineWallpapers(main: FragmentActivity): TabMineFragment {
        val store = store(main)
        tap(store.binding.menuContent.getChildAt(0))
        val tab = store.childFragmentManager.fragments.filterIsInstance<TabMineFragment>().first()
        Host.await { tab.binding.themeMineRlv.adapter != null && tab.binding.tabMineWallpaper.isSelected }
        return tab
    }

    private fun rows(list: RecyclerView): List<Wallpapger.SFWallpaper> =
        (list.adapter as com.drarotia.launcher.main.wallpaper.local.WallpaperLocalAdapter).wallpapers.toList()

    // theme store ▸ wallpaper tab shows the wallpaper center's list from the stand-in; the filter's "newest" reloads it
    @Test
    fun wallpaperCenterListsAndFilters() = Host.withApi {
        val main = Host.launch()
        val tab = store(main).childFragmentManager.fragments.filterIsInstance<TabWallpaperFragment>().first()
        val center = tab.childFragmentManager.fragments.filterIsInstance<WallpaperCenterFragment>().first()
        val list = center.requireView().v<RecyclerView>(R.id.recycler_view)
        // the default filter: recommended ("hot" 1) in the landscape ratio
        val recommended = listed("hot=1&ratio=16:9&page=1")
        assertTrue(recommended.isNotEmpty())
        Host.await { center.viewModel.wallpapersLiveData.value?.map { it.id } == recommended }
        assertEquals(recommended, center.viewModel.wallpapersLiveData.value?.map { it.id })
        frames()
        assertEquals(recommended.size, list.adapter!!.itemCount)
        assertEquals("ID:${recommended[0]}", list.findViewHolderForAdapterPosition(0)!!.itemView.v<TextView>(R.id.item_id).text.toString())
        // the filter: sort "newest" (tag 2), then "confirm"
        tap(tab.requireView().v(R.id.wallpaper_filter_wrap))
        val filter = shown(main, WallpaperFilterFragment::class.java)!!
        tap(filter.binding.sortItemContainer.getChildAt(1))
        tap(filter.binding.sure)
        // "newest" fills more than a page: the grid asks for the next one once it shows its last row
        val newest = listed("hot=2&ratio=16:9&page=1") + listed("hot=2&ratio=16:9&page=2")
        assertTrue(newest.size > recommended.size)
        Host.await { frames(); center.viewModel.wallpapersLiveData.value?.map { it.id } == newest }
        assertEquals(newest, center.viewModel.wallpapersLiveData.value?.map { it.id })
        // the choice is kept for the next visit
        assertEquals("2", SPUtils.getInstance().getString("hot"))
    }

    // the filter's static and dynamic types and each category chip list exactly the stand-in's 16:9 wallpapers of that kind
    @Test
    fun wallpaperFilterByTypeAndCategory() = Host.withApi {
        val main = Host.launch()
        val tab = store(main).childFragmentManager.fragments.filterIsInstance<TabWallpaperFragment>().first()
        val center = tab.childFragmentManager.fragments.filterIsInstance<WallpaperCenterFragment>().first()
        // filter ▸ "newest", the type (全部, 静态壁纸, 动态壁纸) and the category chip (全部, then /wallpaper/type's) ▸ confirm
        fun filtered(type: Int, chip: Int): List<String> {
            tap(tab.requireView().v(R.id.wallpaper_filter_wrap))
            val filter = shown(main, WallpaperFilterFragment::class.java)!!
            tap(filter.binding.sortItemContainer.getChildAt(1))
            tap(filter.binding.classifyItemContainer.getChildAt(type))
            val chips = filter.binding.classifyItemOtherRlv
            Host.await { (chips.adapter?.itemCount ?: 0) == 3 }
            frames()
            tap(chips.findViewHolderForAdapterPosition(chip)!!.itemView)
            tap(filter.binding.sure)
            Host.await { !center.viewModel.isLoading }
            return center.viewModel.wallpapersLiveData.value!!.map { it.id }
        }
        assertEquals(listOf("w1", "w2"), filtered(1, 0))
        assertEquals(listOf("w6", "w4"), filtered(2, 0))
        assertEquals(listOf("w1", "w6", "w2"), filtered(0, 1))
        assertEquals(listOf("w4"), filtered(0, 2))
    }

    // the filter as a finger uses it: each sort item sits apart, and a touch on "newest" chooses it
    @Test
    fun filterItemTouchChoosesIt() = Host.withApi {
        val main = Host.launch()
        val tab = store(main).childFragmentManager.fragments.filterIsInstance<TabWallpaperFragment>().first()
        touch(tab.requireView().v(R.id.wallpaper_filter_wrap))
        val filter = shown(main, WallpaperFilterFragment::class.java)!!
        val sort = filter.binding.sortItemContainer
        touch(sort.getChildAt(1))
        assertEquals(listOf(false, true, false), (0 until sort.childCount).map { sort.getChildAt(it).isSelected })
    }

    // a topic chip opens the topic's wallpapers, as many as the stand-in lists for it
    @Test
    fun topicWallpapersListTheTopicsWallpapers() = Host.withApi {
        val main = Host.launch()
        val topic = Theme.TopicList.parseFrom(get("theme/topic/list?type=2")).listList.first()
        val page = openFirstTopic(main)
        val expected = Wallpapger.SFWallPapgerList.parseFrom(get("wallpaper/v2/list?topic_id=${topic.id}&page=1&ratio=16:9")).listCount
        assertTrue(expected > 0)
        val count = page.requireView().v<TextView>(R.id.topic_search_num)
        Host.await { count.text.isNotEmpty() }
        assertEquals(topic.title, page.requireView().v<TextView>(R.id.topic).text.toString())
        assertEquals("检索到${expected}个内容", count.text.toString())
    }

    // logged in, a topic wallpaper's preview sets it: it becomes the current wallpaper, is stored, and the stand-in's "mine" gains it
    @Test
    fun previewSetsWallpaperAndAddsItToMine() = Host.withApi {
        // the user allows storage when the app asks (the log zip, the wallpaper file)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Host.launch()
        login(main)
        val page = openFirstTopic(main)
        val list = page.requireView().v<RecyclerView>(R.id.topic_rlv)
        Host.await { (list.adapter?.itemCount ?: 0) > 0 }
        frames()
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val preview = shown(main, WallpaperPreviewFragment::class.java)!!
        val chosen = preview.requireArguments().getSerializable("key_wallpaper") as Wallpapger.SFWallpaper
        assertFalse(mine().contains(chosen.id))
        tap(preview.requireView().v(R.id.set_wallpaper))
        Host.await(15000) { WallpaperService.instance.currentWallpaperAlias.value?.item?.id == chosen.id }
        assertEquals(chosen.id, WallpaperService.instance.currentWallpaperAlias.value?.item?.id)
        // the choice is stored in the background once it is shown
        fun stored() = Wallpapger.SFWallpaper.parseFrom(EncodeUtils.base64Decode(SPUtils.getInstance().getString("key_wallpaper_current")))
        Host.await { stored().id == chosen.id }
        assertEquals(chosen.id, stored().id)
        // an online wallpaper is recorded in the account's "mine" at the stand-in (not in the local loop list)
        Host.await(15000) { mine().contains(chosen.id) }
        assertEquals(listOf(chosen.id), mine())
        assertTrue(WallpaperService.instance.loopWallpaperList.isEmpty())
    }

    // theme store ▸ mine lists the account's wallpapers; a long press ▸ confirm deletes one at the stand-in and from the list
    @Test
    fun mineListsAndDeletesWallpapers() = Host.withApi {
        val main = Host.launch()
        login(main)
        // the account already holds two wallpapers (chosen on another device)
        assertEquals(200, call("wallpaper/mine/add", "wallpaper_id=w1").first)
        assertEquals(200, call("wallpaper/mine/add", "wallpaper_id=w2").first)
        val tab = mineWallpapers(main)
        val list = tab.binding.themeMineRlv
        // the default wallpaper first, then the stand-in's list, newest first
        Host.await { rows(list).size == 3 }
        assertEquals(listOf(WallpaperService.defaultWallpaperId, "w2", "w1"), rows(list).map { it.id })
        frames()
        val row = holder(list, 2)
        assertTrue(row.v<View>(R.id.image).performLongClick())
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!)
        Host.await { mine() == listOf("w2") }
        assertEquals(listOf("w2"), mine())
        Host.await { rows(list).none { it.id == "w1" } }
        assertEquals(listOf(WallpaperService.defaultWallpaperId, "w2"), rows(list).map { it.id })
    }

    // file manager ▸ a picture ▸ "set wallpaper": the file becomes the current wallpaper, stored, and kept in the local loop list and records
    @Test
    fun localPictureSetAsWallpaper() = Host.withApi {
        storage()
        val main = Host.launch()
        val picture = setLocalWallpaper(main, "car.png")
        val current = WallpaperService.instance.currentWallpaperAlias.value!!.item
        assertEquals("file://${picture.absolutePath}", current.image.url)
        assertEquals((-Math.abs(picture.absolutePath.hashCode())).toString(), current.id)
        val stored = Wallpapger.SFWallpaper.parseFrom(EncodeUtils.base64Decode(SPUtils.getInstance().getString("key_wallpaper_current")))
        assertEquals(current.id, stored.id)
        // a file of the car is no wallpaper of the server: it heads the local loop list and is recorded for the image loop
        assertEquals(listOf(current.id), WallpaperService.instance.loopWallpaperList.map { it.id })
        Host.await { records().any { it.id == current.id } }
        assertTrue(records().any { it.id == current.id && it.url == current.image.url })
    }

    // theme store ▸ mine ▸ loop ▸ image loop ▸ start: the home's wallpaper cycles the local pictures set before; cancel ends it
    @Test
    fun imageLoopStartsAndCancels() = Host.withApi {
        storage()
        val main = Host.launch()
        setLocalWallpaper(main, "car.png")
        setLocalWallpaper(main, "road.png")
        Host.await { records().size == 2 }
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
        login(main)
        val tab = mineWallpapers(main)
        tap(tab.binding.wallpaperLoop)
        val loop = shown(main, WallpaperLoopSetFragment::class.java)!!
        tap(loop.requireView().v(R.id.image_ly))
        tap(loop.requireView().v(R.id.set_loop))
        assertEquals(2, SPUtils.getInstance().getInt("key_loop_type"))
        assertTrue(SPUtils.getInstance().getBoolean("key_switch_loop"))
        assertTrue(WallpaperService.instance.loopEnabled)
        val loopView = { (main as MainActivity).binding?.wallpaperContainer?.wallpaperImageManager?.loopView }
        Host.await { loopView()?.imageLoopStarted == true }
        assertTrue(loopView()!!.imageLoopStarted)
        // the two pictures of the car (an online record would be skipped: its file is not here)
        assertEquals(2, (loopView()!!.adapter as com.youth.banner.adapter.BannerAdapter<*, *>).realCount)
        Host.await { loopView()!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, loopView()!!.visibility)
        // cancel from the same dialog
        tap(tab.binding.wallpaperLoop)
        tap(shown(main, WallpaperLoopSetFragment::class.java)!!.requireView().v(R.id.cancel_loop))
        Host.await { loopView()?.imageLoopStarted == false }
        assertFalse(loopView()!!.imageLoopStarted)
        assertEquals(0, SPUtils.getInstance().getInt("key_loop_type"))
        assertFalse(SPUtils.getInstance().getBoolean("key_switch_loop"))
        assertFalse(WallpaperService.instance.loopEnabled)
    }

    // logged in with wallpapers in "mine" (theme store ▸ mine keeps the static ones for the voice), "下一张壁纸" at the home's mic
    // shows the next static one of that list, "上一张壁纸" the one before; at the first, "previous" stays there and "next" moves on
    @Test
    fun voiceSwitchesNextAndPreviousWallpaper() = Host.withApi {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        AiService.instance.initSpeech()
        AiService.instance.stop()
        val main = Host.launch()
        Host.await { SPUtils.getInstance().getString("KEY_AI_COMMAND_LIST").contains("ACTION_WALLPAPER_SWITCH_NEXT") }
        login(main)
        listOf("w1", "w2", "w3").forEach { assertEquals(200, call("wallpaper/mine/add", "wallpaper_id=$it").first) }
        val ids = Wallpapger.SFWallPapgerList.parseFrom(get("wallpaper/mine/static/list?size=30")).listList.map { it.id }
        mineWallpapers(main)
        Host.await { records().map { it.id }.toSet() == ids.toSet() }
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
        val shown = { WallpaperService.instance.currentWallpaperAlias.value?.item?.id }
        for ((phrase, id) in listOf("下一张壁纸" to ids[0], "下一张壁纸" to ids[1], "上一张壁纸" to ids[0], "上一张壁纸" to ids[0], "下一张壁纸" to ids[1])) {
            // the phrase before switches in the background, also where it keeps the wallpaper shown
            Host.await(500) { false }
            tap(main.findViewById<View>(R.id.voice_input)!!)
            SpeechRecognizer.hear(phrase)
            Host.await(15000) { shown() == id && SPUtils.getInstance().getString("key_wallpaper_current").isNotEmpty() &&
                Wallpapger.SFWallpaper.parseFrom(EncodeUtils.base64Decode(SPUtils.getInstance().getString("key_wallpaper_current"))).id == id }
            assertEquals(phrase, id, shown())
        }
    }

    // theme store ▸ mine ▸ upload shows the LAN address (and its QR); a phone posting a picture there has it saved and shown to set
    @Test
    fun uploadFromPhoneOverLan() = Host.withApi {
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val main = Host.launch()
        login(main)
        tap(mineWallpapers(main).binding.wallpaperUpload)
        val upload = shown(main, WallpaperUploadFragment::class.java)!!
        val server = com.drarotia.launcher.service.http.server.BradaTiaService.instance
        Host.await { server.server?.serverSocket?.isClosed == false }
        frames()
        tap(upload.requireView().v(R.id.qrcode_get_wrap))
        val ip = upload.requireView().v<TextView>(R.id.ip)
        assertTrue(ip.text.toString(), ip.text.contains(":"))
        assertNotNull(upload.requireView().v<android.widget.ImageView>(R.id.qrcode).drawable)
        val address = ip.text.toString()
        val picture = standInFile("wallpaper_green.png").readBytes()
        val boundary = "----phone"
        val body = "--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"beach.png\"\r\nContent-Type: image/png\r\n\r\n".toByteArray() +
            picture + "\r\n--$boundary--\r\n".toByteArray()
        val c = URL("http://$address/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        c.outputStream.use { it.write(body) }
        assertEquals(200, c.responseCode)
        fun saved() = File(filemanager.FileManagerConstants.currentDir).listFiles()?.firstOrNull { it.name.startsWith("beach") && it.name.endsWith(".png") }
        Host.await { saved() != null }
        assertTrue(saved()!!.readBytes().contentEquals(picture))
        // the viewer opens on it, offering "set wallpaper"
        Host.await { Host.nav(main).currentDestination?.id == R.id.imageWatcherFragment }
        assertEquals(R.id.imageWatcherFragment, Host.nav(main).currentDestination?.id)
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
        server.stop()
    }

    // rules of 59/60/62: reselecting the shown wallpaper only switches its dark mode (kept, drawables reused); taking the shown one
    // out of the loop list drops the stored choice and shows the theme's default again
    @Test
    fun selectionAndDeletionRules() = Host.withApi {
        storage()
        val main = Host.launch()
        val picture = setLocalWallpaper(main, "car.png")
        val current = WallpaperService.instance.currentWallpaperAlias.value!!
        // the same wallpaper again, light this time: the drawables stay, only the mode changes (and is stored)
        WallpaperService.instance.selectWallpaper(main, current.item.toBuilder().setDarkMode(!current.item.darkMode).build(), null)
        Host.idle()
        val again = WallpaperService.instance.currentWallpaperAlias.value!!
        assertEquals(!current.item.darkMode, again.item.darkMode)
        assertTrue(again.wallpaper === current.wallpaper)
        Host.await { Wallpapger.SFWallpaper.parseFrom(EncodeUtils.base64Decode(SPUtils.getInstance().getString("key_wallpaper_current"))).darkMode == again.item.darkMode }
        // removing the shown one from the loop list drops the stored choice and shows the theme's default again
        WallpaperService.instance.toggleLoopWallpaper(again.item)
        Host.await { WallpaperService.instance.currentWallpaperAlias.value?.item?.id == WallpaperService.defaultWallpaperId }
        assertEquals(WallpaperService.defaultWallpaperId, WallpaperService.instance.currentWallpaperAlias.value?.item?.id)
        assertEquals("", SPUtils.getInstance().getString("key_wallpaper_current"))
        assertTrue(WallpaperService.instance.loopWallpaperList.isEmpty())
        assertEquals("[]", SPUtils.getInstance().getString("sf_img_url"))
        assertTrue(picture.exists())
    }

    /** A picture in the car's storage, set as wallpaper through car service ▸ file manager ▸ the picture ▸ "set wallpaper". */
    private fun setLocalWallpaper(main: FragmentActivity, name: String): File {
        val picture = File(Environment.getExternalStorageDirectory(), name).apply { parentFile!!.mkdirs(); writeBytes(standInFile("wallpaper_blue.png").readBytes()) }
        val fms = org.robolectric.Robolectric.buildService(com.drarotia.launcher.main.filemanager.service.FileManagerService::class.java).create().get()
        val component = ComponentName(app, com.drarotia.launcher.main.filemanager.service.FileManagerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, fms.onBind(Intent().setComponent(component)))
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
        val page = Host.open(main, "drarotia://launcher/car_service") as CarServiceFragment
        Host.await(1000) { page.view?.v<View>(R.id.utilities_file_manager) != null }
        tap(page.requireView().v<View>(R.id.utilities_file_manager).v(R.id.local))
        val fm = Host.top(main) as FileManagerListAct
        Host.await { fm.fileItems?.any { it.path == picture.absolutePath } == true }
        val index = fm.fileItems!!.indexOfFirst { it.path == picture.absolutePath }
        val rows = find(fm.requireView()) { it is RecyclerView && it.adapter === fm.mediaAdapter } as RecyclerView
        tap(holder(rows, index))
        val watcher = shown(main, ImageWatcherFragment::class.java)!!
        // the bar is offered once the viewer knows the file and the wallpaper shown (the theme's default at least)
        val setView = watcher.requireView().v<com.drarotia.launcher.main.widgets.WallpaperSetView>(R.id.set_view)
        val handler = com.drarotia.launcher.main.widgets.WallpaperSetView::class.java.getDeclaredField("wallpaperButtonClick").apply { isAccessible = true }
        Host.await { handler.get(setView) != null }
        assertNotNull(handler.get(setView))
        tap(setView.v(R.id.set_wallpaper))
        val url = "file://${picture.absolutePath}"
        Host.await(15000) { WallpaperService.instance.currentWallpaperAlias.value?.item?.image?.url == url }
        assertEquals(url, WallpaperService.instance.currentWallpaperAlias.value?.item?.image?.url)
        Host.await { WallpaperService.instance.loopWallpaperList.any { it.image.url == url } }
        return picture
    }

    /** The car's storage as a device has it: the primary volume listed, storage allowed. Before the launch. */
    private fun storage() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val ops = app.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
    }

    /** The wallpaper records the app keeps (Room refuses the main thread). */
    private fun records(): List<com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity> {
        var rows: List<com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity> = emptyList()
        kotlin.concurrent.thread { rows = WallpaperService.instance.mineDao.getAll() }.join()
        return rows
    }

    /** The row at [position], laid out as on the car's screen (a page not drawn yet has none). */
    private fun holder(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        frames()
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1280, 720)
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun standInFile(name: String) =
        File(File("").absoluteFile.let { generateSequence(it) { d -> d.parentFile }.first { d -> File(d, "stubs/server/data").isDirectory } }, "stubs/server/data/files/$name")

    /** The app's own QR login: /login asks the stand-in for a session, the phone scans it, the poll stores the token. */
    private fun login(main: FragmentActivity) {
        val page = Host.open(main, "drarotia://launcher/login")!!
        val vm = ViewModelProvider(page)[LoginViewModel::class.java]
        Host.await { vm.loginReqData.value != null }
        val scan = URL("http://127.0.0.1:${ApiHost.PORT}/user/login/wx/mp/scan?session_id=${vm.loginReqData.value!!.sessionId}").openConnection() as HttpURLConnection
        assertEquals(200, scan.responseCode)
        Host.await(15000) { AccountService.getInstance().isLoggedIn() && AccountService.getInstance().userInfo.value != null }
        assertTrue(AccountService.getInstance().isLoggedIn())
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
    }
}
