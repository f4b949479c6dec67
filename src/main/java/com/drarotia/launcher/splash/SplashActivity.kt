/*
 * Launch screen that opens MainActivity as soon as its views are set up, then finishes itself, so
 * it leaves no entry behind; its content is an empty View.
 */
package com.drarotia.launcher.splash

import android.content.Intent
import android.view.View
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.main.MainActivity

class SplashActivity : BaseActivity() {

    override fun initViews() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun createContentView(): View {
        return View(this)
    }
}
