/*
 * Shows a daily quote card as a 4x2 home plugin. The view comes from a lazily inflated binding
 * that onCreateView returns. initViews sets the tap handler and the rounded background, asks the
 * activity-scoped DayWordViewModel to fetch a quote, and then observes its live data to fill the
 * text views. Because the view model is shared across the activity, other fragments that use it
 * there see the same quote.
 */
package com.drarotia.launcher.main.home.plugins1.dayword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import click.ClickGuard
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginDayword4x2Binding
import com.drarotia.launcher.main.home.plugins1.dayword.mvvm.DayWordEntity
import com.drarotia.launcher.main.home.plugins1.dayword.mvvm.DayWordViewModel
import com.drarotia.launcherv4.R
import app.image.RoundedImageLoader

class PluginDayWord4X2Fragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding: LayoutFragmentPluginDayword4x2Binding by lazy {
        LayoutFragmentPluginDayword4x2Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun initViews() {
        // Any exception thrown during setup is caught and discarded, so a failure here leaves the
        // card partly set up without crashing.
        runCatching {
            val bindingRoot = binding.root
            bindingRoot.setOnClickListener {
                // Taps that ClickGuard treats as too fast are ignored, and the callback is invoked
                // only when it is not null.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                pendingCallback?.invoke()
            }
            RoundedImageLoader.loadRoundedImage(context, binding.bg,
                R.drawable.bg_day_word, 16)
            // Starting the request before observing is harmless, because LiveData hands the latest
            // value to a new observer.
            viewModel.request()
            val innerVal = viewModel.liveDayWord
            val observable: (DayWordEntity?) -> Unit = {
                binding.tvWord.text = it?.content
                binding.tvAuthor.text = "——${it?.creator}——"
            }
            // Tying the observer to viewLifecycleOwner stops updates once this fragment's view is
            // destroyed.
            innerVal.observe(viewLifecycleOwner, Observer(observable))
        }
    }

    private val viewModel: DayWordViewModel by activityViewModels ()


}
