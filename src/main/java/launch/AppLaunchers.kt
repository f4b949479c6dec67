package launch

import android.content.Context
import app.launch.openApp
import app.util.TimeUtils2

/** Starts an app by package, the same way the home icons do. */
fun launchApp(pkgName: String) = openApp(pkgName)

/** Opens the configured air-conditioner app from this context. */
fun Context.launchAirConditioner() = TimeUtils2.launchAirConditioner(this)
