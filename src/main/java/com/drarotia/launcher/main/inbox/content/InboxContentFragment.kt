/*
 * Shows the title and content of one inbox message, taken from the fragment arguments under
 * "key_inbox_message" when the views are set up.
 */
package com.drarotia.launcher.main.inbox.content

import com.sf.base.Inbox
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentInboxContentBinding
import com.drarotia.launcherv4.R

class InboxContentFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_inbox_content

    override fun initViews() {
        val rootView = getRootView2()
        val binding = LayoutFragmentInboxContentBinding.bind(rootView)
        val tvContent = binding.content
        val tvTitle = binding.title
        val inbox = arguments?.getSerializable("key_inbox_message")?.let {
            it as? Inbox.InboxMesage
        }
        // If the argument is missing or of another type, the value is null here, so the screen
        // closes through back navigation instead of showing empty text.
        if (null == inbox) {
            activity?.onBackPressed()
        } else {
            tvTitle.text = inbox.title
            tvContent.text = inbox.content
        }
    }
}
