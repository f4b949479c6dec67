/*
 * Shows the details of one app. The arguments supply an optional serialized app record plus an id
 * and a package name, and these are copied into the view model. A view model request runs only if
 * the view model holds no detail data yet. Each detail emission fills the header, rebuilds the
 * two-page tab pager and hides the spinner. A second observer, on the installed-apps list, shows
 * or hides the uninstall button.
 */
package com.drarotia.launcher.main.appdetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppdetailBinding
import com.drarotia.launcher.main.appdetail.item.info.AppDetailInfoFragment
import com.drarotia.launcher.main.appdetail.item.relative.AppDetailRelativeFragment
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcherv4.R
import app.detail.TabTitleConfigurator
import click.ClickGuard
import app.util.PackageUtils
import app.util.ui.hideGone
import app.util.ui.loadImageWithDefaults
import app.util.ui.showView

class AppDetailFragment : BaseFragment() {

    private val viewModel: AppDetailViewModel by viewModels()

    private lateinit var binding: LayoutFragmentAppdetailBinding

    /**
     * Kept so the previous mediator can be detached before the next detail emission attaches a new
     * one.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun initViews() {
        binding = LayoutFragmentAppdetailBinding.bind(rootView)

        val appInfo = arguments?.getSerializable("appInfo") as? Sfgj.AppInfo
        val appId = arguments?.getString("app_id")
        val pkgName = arguments?.getString("package_name")

        // Read before the assignments below, so a view model that already holds detail data skips
        // the request at the end of this method.
        val needRequest = viewModel.appInfoData.value == null
        viewModel.appInfoLiveData.value = appInfo
        // packageName takes the "app_id" argument or else the record's id, and appId takes
        // "package_name" or else the record's packageName; the observer below repeats the same
        // assignments.
        viewModel.packageName = appId ?: appInfo?.id
        viewModel.appId = pkgName ?: appInfo?.packageName

        binding.loading.show()

        viewModel.appInfoData.observe(viewLifecycleOwner) { info ->
            viewModel.packageName = appId ?: appInfo?.id
            viewModel.appId = pkgName ?: appInfo?.packageName
            if (info != null) {
                binding.icon.loadImageWithDefaults(info.icon, 16)
                binding.title.text = info.title ?: ""
                binding.score.updateScore(info)
                // Each present part is followed by " | " and the last separator is stripped, so a
                // version plus a file size of 1572864 bytes yields the version text, " | ", then
                // 1.5MB with one decimal place.
                binding.tips.text = buildString {
                    info.versionName?.let {
                        append(getString(R.string.appdetail_version_name, it))
                        append(" | ")
                    }
                    info.downloadsValue?.let {
                        append(getString(R.string.appdetail_download, it))
                        append(" | ")
                    }
                    if (info.fileSize > 0) {
                        append(ConvertUtils.byte2FitMemorySize(info.fileSize.toLong(), 1))
                        append(" | ")
                    }
                    if (info.updateTime > 0L) {
                        // updateTime is treated as seconds and multiplied by 1000 to get
                        // milliseconds.
                        append(getString(R.string.appdetail_update, TimeUtils.millis2String(info.updateTime * 1000, "yyyy-MM-dd")))
                        append(" | ")
                    }
                }.removeSuffix(" | ")
                binding.comp.text = info.publisher ?: ""
                binding.download.bindApp(info, true)
                val fragmentArray = arrayListOf<BaseFragment>(AppDetailInfoFragment(), AppDetailRelativeFragment())
                // Every emission builds a new adapter and a new mediator, so the old mediator has
                // to release the pager and tab layout first.
                tabMediator?.detach()
                binding.appDetailTabs.adapter = object : FragmentStateAdapter(this) {

                    override fun getItemCount(): Int = fragmentArray.size

                    // Each page is built fresh with the same record in its arguments: position 0
                    // is the info page and any other position is the related-apps page. The item
                    // count comes from the two-element list above.
                    override fun createFragment(position: Int): Fragment {
                        val fragment: Fragment = if (position == 0) AppDetailInfoFragment() else AppDetailRelativeFragment()
                        fragment.arguments = Bundle().apply { putSerializable("appInfo", info) }
                        return fragment
                    }
                }
                tabMediator = TabLayoutMediator(binding.tabLayout, binding.appDetailTabs, TabTitleConfigurator(this)).also { it.attach() }
            }
            // Runs for a null record too, so the spinner stops after any emission.
            binding.loading.hide()
        }
        if (needRequest) {
            viewModel.request()
        }
        //卸载
        LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner) {
            // Re-run on every change to the installed-apps list, so the button hides once an
            // uninstall finishes and shows again after a reinstall.
            val installedPackageName = viewModel.appId
            binding.uninstall.run {
                // appId holds the package name here; an empty value or a package that is not
                // installed hides the button.
                if (installedPackageName.isNullOrEmpty() || !PackageUtils.isPackageInstalled(installedPackageName)) {
                    hideGone()
                } else {
                    showView()
                    setOnClickListener click@{
                        // Skips rapid repeat taps so the uninstall request is not sent twice.
                        if (ClickGuard.isFastClick()) {
                            return@click
                        }
                        AppUtils.uninstallApp(installedPackageName)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_appdetail

    companion object {

        private const val defaultIndex = 0
    }
}
