package com.drarotia.launcher.main.inbox

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import click.ClickGuard
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Inbox
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentInboxBinding
import com.drarotia.launcher.databinding.LayoutFragmentInboxItemBinding
import com.drarotia.launcher.router.navigateTo
import com.drarotia.launcher.router.openCustomTabs
import com.drarotia.launcherv4.R
import app.util.ui.getViewColor
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.showView

class InboxFragment : BaseFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_inbox
    }

    private val viewModel: InboxViewModel by viewModels()

    override fun initViews() {
        LayoutFragmentInboxBinding.bind(rootView).apply {
            val adapter = InboxAdapter()
            content.adapter = adapter
            viewModel.messageList.observe(viewLifecycleOwner) {
                // A null or empty list shows the empty state; the list is made invisible rather
                // than gone, so it keeps its space in the layout.
                if (it == null || it.isEmpty()) {
                    content.hideInvisible()
                    emptyIcon.showView()
                    emptyTitle.showView()
                } else {
                    content.showView()
                    emptyIcon.hideGone()
                    emptyTitle.hideGone()
                    adapter.unReadCallback = { message ->
                        viewModel.unRead(message)
                    }
                    adapter.messages.clear()
                    adapter.messages.addAll(it)
                    // The whole list is replaced on each emission, so every row is rebound.
                    adapter.notifyDataSetChanged()
                }
            }
            // Only fetch when nothing has been loaded yet, so recreating the view reuses the view
            // model's existing list instead of requesting again.
            if (viewModel.messageList.value == null) {
                viewModel.request()
            }
        }
    }

    class InboxViewHolder(val binding: LayoutFragmentInboxItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class InboxAdapter : RecyclerView.Adapter<InboxViewHolder>() {

        val messages = mutableListOf<Inbox.InboxMesage>()
        var unReadCallback: ((Inbox.InboxMesage) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.layout_fragment_inbox_item, parent, false)
            val binding = LayoutFragmentInboxItemBinding.bind(itemView)
            return InboxViewHolder(binding)
        }

        override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
            val expressMessage = messages[position]
            holder.binding.apply {
                if (expressMessage.read) {
                    // Invisible rather than gone, so the row layout does not shift when the dot
                    // hides.
                    unread.hideInvisible()
                } else {
                    unread.showView()
                }

                val ssb = SpannableStringBuilder()
                var span = ForegroundColorSpan(getViewColor(R.color.SF_Color02, title))
                var spanStart = ssb.length
                ssb.append(expressMessage.title)
                // The colour covers only the title; the exclusive end keeps the content appended
                // next from taking the colour.
                ssb.setSpan(span, spanStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.append("  ${expressMessage.content}")
                title.text = SpannedString(ssb)
                date.text =
                    TimeUtils.millis2String(expressMessage.createTime * 1000, "MM月dd日")

                root.setOnClickListener {
                    // Ignore rapid repeated clicks
                    if (ClickGuard.isFastClick()) {
                        return@setOnClickListener
                    }
                    // Hide the dot right away, before the view model records the message as read.
                    unread.hideInvisible()
                    unReadCallback?.invoke(expressMessage)
                    // Prefer the message link; otherwise show the text content page
                    when {
                        expressMessage.url.isNotEmpty() -> {
                            it.openCustomTabs(expressMessage.url)
                        }

                        // With neither a url nor content, the click only marks the message read.
                        expressMessage.content.isNotEmpty() -> {
                            it.context.navigateTo(
                                R.id.inboxContentFragment,
                                Bundle().apply {
                                    putSerializable("key_inbox_message", expressMessage)
                                }
                            )
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return messages.size
        }
    }
}
