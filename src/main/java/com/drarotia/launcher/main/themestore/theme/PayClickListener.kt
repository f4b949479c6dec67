/*
 * Handles the main pay button: once the theme is bought it applies it, otherwise it requests a
 * payment URL for the scheme selected in priceAdapter and shows the amount under the QR prompt.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailBinding
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.dpToPx
import java.text.DecimalFormat

class PayClickListener(private val fragment: ThemeDetailFragment, private val binding: LayoutFragmentThemeDetailBinding) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (ClickGuard.isFastClick()) {
            return
        }
        if (fragment.isBought) {
            // 应用主题逻辑
            fragment.applyTheme()
        } else {
            fragment.goodsDetail?.let {
                val selectedIndex = fragment.priceAdapter.selectedIndex
                // -1 means no scheme is chosen yet; any other value indexes paySchemeList
                // directly.
                if (selectedIndex == -1) {
                    ToastUtils.showShort("请先选择购买方案")
                } else {
                    val scheme = it.paySchemeList[selectedIndex]
                    fragment.viewModel.requestPayUrl(it.id, scheme.id)

                    // The price is in hundredths: 1990 becomes 19.90, and 5 becomes 0.05 because
                    // the pattern keeps a leading zero and two decimals.
                    val pay = DecimalFormat("#0.00").format(scheme.price.toFloat() / 100)
                    val payTxt = fragment.getString(R.string.str_qrcode_pay)
                    // The label is the prompt text, then a red currency sign at 18dp, then the red
                    // amount at 30dp.
                    binding.fourthText.text = SpanUtils().append(payTxt)
                        .append("￥").setFontSize(dpToPx(18, App.instance)).setForegroundColor(fragment.resources.getColor(R.color.Red01))
                        .append(pay).setFontSize(dpToPx(30, App.instance)).setForegroundColor(fragment.resources.getColor(R.color.Red01))
                        .create()
                }
            }
        }
    }
}
