package login

import android.content.Context
import app.login.requireLogin as requireLoginOf

/**
 * Runs [login] at once for a signed-in user, otherwise after the login dialog that [context]
 * opens reports success.
 */
fun requireLogin(context: Context, login: () -> Unit) = context.requireLoginOf(login)
