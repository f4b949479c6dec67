/*
 * Frame layout that overlays a centered loading spinner and a centered error view, and switches
 * them against a content view registered through init or setContentContainer. showLoading and
 * showError make this layout visible and hide the content, while showContent hides this layout
 * entirely and reveals the content. The error view's retry button calls the callback given to init
 * or setFlushListener, with fast clicks filtered out.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import app.util.ui.hideGone
import app.util.ui.showView

import com.drarotia.launcher.databinding.LayoutLoadingBinding
import com.drarotia.launcher.databinding.LayoutNetworkErrorBinding
import com.drarotia.launcherv4.R

import click.ClickGuard

/**
 * 在加载中、加载异常和内容之间切换的布局
 */
class CommonLoadLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Both overlays are inflated without attaching and then added with centered wrap-content
     * params; being added second, the error view is drawn above the loading view.
     */
    private val loadingBind: LayoutLoadingBinding =
        LayoutLoadingBinding.inflate(LayoutInflater.from(context), this, false).apply {
            addView(root, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER })
        }

    private val errorBind: LayoutNetworkErrorBinding =
        LayoutNetworkErrorBinding.inflate(LayoutInflater.from(context), this, false).apply {
            addView(root, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER })
        }

    private var contentContainer: View? = null

    private var flushAction: (() -> Unit)? = null

    /**
     * Runs after the property initializers above, so both overlays already exist and start hidden.
     */
    init {
        loadingBind.root.hideGone()
        errorBind.root.hideGone()
    }

    /**
     * 加载中的动画
     */
    private var loadingAnimation: Animation? = null

    /**
     * 加载完成
     */
    fun showContent() {
        // The running rotation is cancelled and cleared so the spinner stops before its view is
        // hidden.
        loadingBind.loadingImg.animation?.let {
            it.cancel()
            loadingBind.loadingImg.clearAnimation()
        }
        // The layout itself goes gone here, so the content view only stays visible if it is not a
        // child of this layout.
        this.hideGone()
        loadingBind.root.hideGone()
        errorBind.root.hideGone()
        contentContainer?.showView()
    }

    /**
     * 加载异常
     */
    fun showError() {
        loadingBind.loadingImg.animation?.let {
            it.cancel()
            loadingBind.loadingImg.clearAnimation()
        }
        loadingBind.root.hideGone()
        errorBind.root.showView()
        contentContainer?.hideGone()
        visibility.takeIf { it != VISIBLE }?.run {
            showView()
        }
    }

    /**
     * 正常加载
     */
    fun showLoading() {
        contentContainer?.takeIf { it.visibility == VISIBLE }?.run {
            hideGone()
        }
        visibility.takeIf { it != VISIBLE }?.run {
            showView()
        }
        // The rotation is loaded on the first call and reused afterwards.
        if (loadingAnimation == null) {
            loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.ic_loading_rotate)
        }
        loadingBind.loadingImg.startAnimation(loadingAnimation)
        loadingBind.root.showView()
        errorBind.root.hideGone()
    }

    /**
     * @param contentContainer 内容view
     */
    fun init(contentContainer: ViewGroup, flushData: () -> Unit) {
        this.flushAction = flushData
        this.contentContainer = contentContainer
        errorBind.clickFlush.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickGuard.isFastClick()) return
                flushData()
            }
        })
    }

    /**
     * Only swaps the content view; the retry handler is left as it was.
     */
    fun setContentContainer(contentContainer: View) {
        this.contentContainer = contentContainer
    }

    fun setFlushListener(flushData: () -> Unit) {
        this.flushAction = flushData
        errorBind.clickFlush.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickGuard.isFastClick()) return
                flushData()
            }
        })
    }
}
