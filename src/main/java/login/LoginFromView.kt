package login

import android.view.View
import app.login.requireLoginFromView as requireLoginFromViewExt

/** Runs login once the user is logged in, asking to log in first from the view's context. */
fun requireLoginFromView(view: View, login: () -> Unit) = view.requireLoginFromViewExt(login)
