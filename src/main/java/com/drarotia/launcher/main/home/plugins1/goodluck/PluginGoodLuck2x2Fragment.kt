/*
 * Shows a tappable 2x2 good-luck card. Each accepted tap picks one of three drawables at random,
 * shows it in addYuanBao and plays a 500 ms page_out animation that hides the image again when it
 * ends. The binding's root is both the fragment's view and the click target.
 */
package com.drarotia.launcher.main.home.plugins1.goodluck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import click.ClickGuard

import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginGoodluck2x2Binding
import com.drarotia.launcherv4.R

import kotlin.random.Random

import app.util.ui.hideGone
import app.util.ui.showView

class PluginGoodLuck2x2Fragment : BaseFragment() {

    /**
     * Inflated on first access and reused after that, so onCreateView and initViews work on the
     * same views.
     */
    private val bindingLazy = lazy { LayoutFragmentPluginGoodluck2x2Binding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        binding.root.setOnClickListener {
            // Ignore rapid repeated clicks
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Any exception in the tap handling, such as requireContext failing after the fragment
            // is detached, is caught and dropped.
            kotlin.runCatching {
                val list = arrayListOf(
                    R.drawable.ic_good_luck_fa1,
                    R.drawable.ic_good_luck_fa2,
                    R.drawable.ic_good_luck_fa3
                )
                // nextInt(3) returns 0, 1 or 2, one index for each entry in list; for example, 2
                // selects ic_good_luck_fa3.
                val index = Random.nextInt(3)
                binding.addYuanBao.setImageResource(list[index])
                binding.addYuanBao.showView()

                AnimationUtils.loadAnimation(requireContext(), R.anim.page_out).let { animation ->
                    animation.duration = 500
                    animation.interpolator = AccelerateDecelerateInterpolator()
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {
                        }

                        override fun onAnimationEnd(p0: Animation?) {
                            // Setting the image to gone at the end leaves it visible only while
                            // the animation plays, ready for the next tap.
                            binding.addYuanBao.hideGone()
                        }

                        override fun onAnimationRepeat(p0: Animation?) {
                        }

                    })

                    binding.addYuanBao.startAnimation(animation)
                }
            }

        }
    }

}
