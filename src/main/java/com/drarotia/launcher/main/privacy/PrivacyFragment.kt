/*
 * Shows the privacy consent dialog. It builds one styled text in which two passages open the terms
 * and privacy pages and a third is only recolored, then wires the accept and decline buttons.
 * Accepting stores a flag in shared preferences, asks the host activity to go back, and posts a
 * permission recheck event. Declining only moves the task to the background.
 */
package com.drarotia.launcher.main.privacy

import app.network.ApiHost
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.util.ui.getViewColor
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentPrivacyBinding
import com.drarotia.launcher.router.openCustomTabs
import com.drarotia.launcherv4.R

class PrivacyFragment : BaseDialogFragment() {

    companion object {
        /**
         * Set by MainActivity when it shows the dialog; reset to false in onDestroy.
         */
        @JvmField
        var isShowing = false
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_privacy

    override fun initViews() {
        with(LayoutFragmentPrivacyBinding.bind(requireView())) {
            // LinkMovementMethod routes touches on the text to the ClickableSpan objects below;
            // without it the links render but never fire.
            content.movementMethod = LinkMovementMethod.getInstance()
            val span = SpannableStringBuilder().apply {
                append(getString(R.string.privacy_tip_3))
                ForegroundColorSpan(getViewColor(R.color.SF_Color36, content)).run {
                    // index1 and index2 both equal the builder's current length, because nothing
                    // is appended between them, so the color span and the click span cover exactly
                    // the tip_4 text; for example, a 10-character prefix and a 6-character tip_4
                    // give spans 10..16.
                    val index1 = this@apply.length
                    val terms = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Builds an app deep link that carries the encoded terms address and
                            // fullscreen=1 as query parameters, then passes the string to
                            // openCustomTabs.
                            content.openCustomTabs(Uri.parse("drarotia://launcher/url").buildUpon()
                                .appendQueryParameter("url", Uri.encode("${ApiHost.baseUrl}terms/"))
                                .appendQueryParameter("fullscreen", "1")
                                .toString())
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Keeps the link color set by the superclass but drops its underline.
                            ds.isUnderlineText = false
                        }
                    }
                    val index2 = this@apply.length
                    this@apply.append(getString(R.string.privacy_tip_4))
                    // SPAN_INCLUSIVE_EXCLUSIVE fixes the end, so text appended afterwards is not
                    // pulled into the link or the color.
                    this@apply.setSpan(terms, index2, this@apply.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    this@apply.setSpan(this, index1, this@apply.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                append(getString(R.string.privacy_tip_5))
                ForegroundColorSpan(getViewColor(R.color.SF_Color36, content)).run {
                    val index1 = this@apply.length
                    val terms = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Same link pattern as the terms span, pointing at the privacy path
                            // and covering tip_6.
                            content.openCustomTabs(Uri.parse("drarotia://launcher/url").buildUpon()
                                .appendQueryParameter("url", Uri.encode("${ApiHost.baseUrl}privacy/"))
                                .appendQueryParameter("fullscreen", "1")
                                .toString())
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }
                    val index2 = this@apply.length
                    this@apply.append(getString(R.string.privacy_tip_6))
                    this@apply.setSpan(terms, index2, this@apply.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    this@apply.setSpan(this, index1, this@apply.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                append(getString(R.string.privacy_tip_7))
                // Recolors tip_8 with a different color and no click handling.
                ForegroundColorSpan(getViewColor(R.color.SF_Color01, content)).run {
                    val index1 = this@apply.length
                    this@apply.append(getString(R.string.privacy_tip_8))
                    this@apply.setSpan(this, index1, this@apply.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                append(getString(R.string.privacy_tip_9))
            }
            // Copies the builder into an immutable SpannedString before display.
            content.text = SpannedString(span)

            ok.setOnClickListener {
                // Ignores taps that ClickGuard reports as too fast, so the flag write and event
                // post are not repeated.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                SPUtils.getInstance().put("key_privacy_show", true)
                activity?.onBackPressed()
                BusUtils.post("permission_re_check")
            }
            cancel.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Sends the whole task to the background without finishing the activity.
                activity?.moveTaskToBack(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isShowing = false
    }
}
