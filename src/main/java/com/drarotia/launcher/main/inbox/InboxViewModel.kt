package com.drarotia.launcher.main.inbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.InboxApi
import com.sf.base.Inbox
import com.drarotia.launcher.service.account.login.AccountService
import kotlinx.coroutines.launch
import app.network.NetworkClients
import app.theme3.getResultValue
import result.toast.unwrapOrShowDefaultError

class InboxViewModel : ViewModel() {
    private val _messages: MutableLiveData<List<Inbox.InboxMesage>?> = MutableLiveData()
    val messageList: MutableLiveData<List<Inbox.InboxMesage>?> = _messages

    fun request() {
        viewModelScope.launch {
            // Kept as a mutable list because unRead edits it in place through a cast; a list that
            // isn't a MutableList would make that edit do nothing.
            _messages.value = NetworkClients.RetrofitFactory.createPlainService(InboxApi::class.java)
                .getInboxMessages()
                .unwrapOrShowDefaultError()
                ?.messagesList?.toMutableList()
        }
    }

    fun unRead(inbox: Inbox.InboxMesage) {
        viewModelScope.launch {
            // The message is immutable, so a read copy is built and swapped into the same list.
            // The LiveData value is never reassigned here, so observers are not notified of this
            // change.
            val value = _messages.value
            value
                ?.firstOrNull { inbox1 -> inbox1.id == inbox.id }
                ?.toBuilder()
                ?.setRead(true)
                ?.build()
                ?.let { inbox1 ->
                    (value as? MutableList<Inbox.InboxMesage>)?.replaceAllE { if (it.id == inbox.id) inbox1 else it }
                }
            AccountService.getInstance().userInfoState.value =
                AccountService.getInstance().userInfoState.value?.toBuilder()?.apply {
                    // The unread count drops by one but never goes below zero; for example, 0
                    // stays 0.
                    setUnreadMsgCount((unreadMsgCount - 1).coerceAtLeast(0))
                }?.build()
            // The server call runs after both local updates, and its result is not used.
            NetworkClients.RetrofitFactory
                .createPlainService(InboxApi::class.java)
                .markMessageRead(inbox.id)
                .getResultValue()
        }
    }

    // Replaces each element in place with the value returned by transform.
    private fun <E> MutableList<E>.replaceAllE(transform: List<E>.(E) -> E) {
        val iterator = listIterator()
        while (iterator.hasNext()) {
            iterator.set(transform(this, iterator.next()))
        }
    }
}
