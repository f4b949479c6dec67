/*
 * Dialog whose title, icons, message, optional text field and two buttons are driven by public
 * properties that onCreate reads once, so they must be set before the first show, as applyAndShow
 * does. Confirm hands the field's text to onConfirm and marks the close, so onDismiss runs only
 * when the dialog closes another way.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.util.ui.hideGone
import app.util.ui.showView

import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.databinding.LayoutCommonDialogBinding

import click.ClickGuard

/**
 * 通用对话框
 */
class CommonDialog(context: Context) : BaseDialog(context) {
    /**
     * 对话框初始化数据
     */
    var title: String? = null

    var icon: Drawable? = null

    var icon2: Drawable? = null

    var content: CharSequence? = null

    var showEditText: Boolean = false

    var confirmText: String? = null

    var cancelText: String? = null

    var onConfirm: ((String?) -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    /**
     * 内部特有
     */
    private lateinit var binding: LayoutCommonDialogBinding

    /**
     * Android calls onCreate only on the first show, so property changes made after that don't
     * reach the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = LayoutCommonDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.run {

            //setup title and icon
            if (this@CommonDialog.title == null) {
                title.hideGone()
            } else {
                title.showView()
                title.text = this@CommonDialog.title ?: ""
            }

            if (this@CommonDialog.icon == null) {
                icon.hideGone()
            } else {
                icon.showView()
                this.icon.setImageDrawable(this@CommonDialog.icon)
            }

            // A second icon replaces the message: content is hidden and the separator's top margin
            // drops to zero, which requires the separator to sit in a LinearLayout.
            if (this@CommonDialog.icon2 == null) {
                icon2.hideGone()
            } else {
                icon2.showView()
                this.icon2.setImageDrawable(this@CommonDialog.icon2)
                content.hideGone()
                (seperateLine.layoutParams as LinearLayout.LayoutParams).topMargin = 0
            }

            //setup content
            content.text = this@CommonDialog.content ?: ""
            if (showEditText) {
                edit.showView()
                content.hideGone()
            }
            //setup confirm
            var sureClick = false
            confirm.text = confirmText ?: ""
            // sureClick is shared with the dismiss listener and set before dismiss(), so the
            // listener can tell a confirm from a cancel, back press or outside touch.
            confirm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (ClickGuard.isFastClick()) return
                    sureClick = true
                    // The field's text is passed even when the field was never shown.
                    onConfirm?.invoke(edit.text?.toString())
                    dismiss()
                }
            })
            //setup cancel
            cancel.text = cancelText ?: ""
            cancel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (ClickGuard.isFastClick()) return
                    dismiss()
                }
            })

            //listen dismiss
            setOnDismissListener {
                if (!sureClick) onDismiss?.invoke()
                // The flag outlives a single showing, since onCreate doesn't run again, so it is
                // cleared for the next close.
                sureClick = false
            }
        }
    }

    /**
     * runCatching swallows any exception from showing or dismissing the window, so a failure here
     * is silent.
     */
    override fun show() {
        runCatching { super.show() }
    }

    override fun dismiss() {
        runCatching { super.dismiss() }
    }

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * 配置对话框后显示
         */
        fun applyAndShow(dialog: CommonDialog, block: CommonDialog.() -> Unit) {
            dialog.block()
            dialog.show()
        }

        /** Same as [applyAndShow]. */
        fun show(dialog: CommonDialog, block: CommonDialog.() -> Unit) = applyAndShow(dialog, block)
    }
}
