package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import api.InboxApi
import app.network.NetworkClients
import app.observer3.DispatchingObserverB
import click.ClickGuard
import com.drarotia.launcher.databinding.LayoutViewControllerItemNotificationBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import kotlinx.coroutines.launch
import result.toast.getDataOrNull

/**
 * Control panel tile for the message inbox: shows how many messages are unread and opens the
 * inbox on a tap.
 */
class ControllerNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {
    private val binding =
        LayoutViewControllerItemNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    /** Unread messages at the last refresh. */
    private val unreadCount = MutableLiveData(0)

    /** Asks the server for the inbox and counts the messages not yet read. */
    fun refreshUnread() {
        lifecycleScope.launch {
            val messages = NetworkClients.RetrofitFactory.createPlainService(InboxApi::class.java)
                .getInboxMessages()
                .getDataOrNull()
                ?.messagesList ?: return@launch
            unreadCount.value = messages.count { !it.read }
        }
    }

    fun updateUnread() {
        val count = unreadCount.value ?: 0
        binding.root.isSelected = count > 0
        binding.title.text = if (count > 0) {
            context.getString(R.string.controller_power_notification_unread, count)
        } else {
            context.getString(R.string.controller_power_notification)
        }
    }

    override fun onLifecycleCreated() {
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.openOrPopBackFromView(it, "drarotia://launcher/inbox")
        }
        unreadCount.observe(this, DispatchingObserverB(this, 0))
        refreshUnread()
    }
}
