/*
 * Turns the signed-in user's profile into an unread count and from that into the tile's look. The
 * account's userInfo feeds unreadCount, and a second observer on unreadCount reacts to each
 * change. updateUnread reads the current count and sets the selection and title from it.
 */
package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import app.observer3.DispatchingObserverB
import com.drarotia.launcher.databinding.LayoutViewControllerItemNotificationBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcherv4.R

/**
 * Control panel tile for the message inbox: shows how many messages are unread.
 */
class ControllerNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {
    private val binding =
        LayoutViewControllerItemNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    /** Unread messages, as the signed-in user's profile counts them. */
    private val unreadCount = MutableLiveData(0)

    fun updateUnread() {
        // A missing value counts as zero, so the tile falls back to the plain title.
        val count = unreadCount.value ?: 0
        binding.root.isSelected = count > 0
        // A count of 3 selects the tile and formats 3 into the unread title; zero or less shows
        // the plain title unselected.
        binding.title.text = if (count > 0) {
            context.getString(R.string.controller_power_notification_unread, count)
        } else {
            context.getString(R.string.controller_power_notification)
        }
    }

    override fun onLifecycleCreated() {
        // A null profile, or one without a count, resets the count to 0. Both observers use this
        // view as their lifecycle owner.
        AccountService.getInstance().userInfo.observe(this) { unreadCount.value = it?.unreadMsgCount ?: 0 }
        unreadCount.observe(this, DispatchingObserverB(this, 0))
    }
}
