package com.drarotia.launcher

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hand-written R keeps its literal ids: each names the same resource as the R that aapt generates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val res = RuntimeEnvironment.getApplication().resources

    @Test
    fun handIdsResolveToTheSameResources() {
        assertEquals(com.drarotia.launcherv4.R.anim.fade_in, R.anim.fade_in)
        assertEquals("com.drarotia.launcherv4:anim/fade_in", res.getResourceName(R.anim.fade_in))
        assertEquals("com.drarotia.launcherv4:attr/bv_radis", res.getResourceName(R.attr.bv_radis))
        assertEquals("com.drarotia.launcherv4:xml/xml_login_anim", res.getResourceName(R.xml.xml_login_anim))
        assertEquals(12, res.getStringArray(R.array.months).size)
        assertEquals(0xFFFFFFFF.toInt(), res.getColor(R.color.White01, null))
        assertEquals(com.drarotia.launcherv4.R.styleable.LyricView.toList(), R.styleable.LyricView.toList())
    }
}
