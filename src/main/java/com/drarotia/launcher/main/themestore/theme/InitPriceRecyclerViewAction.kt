/*
 * Called with a price row's index and pay scheme: selects the row if it is available, shows the
 * scheme's price on the buy label, and sets the trial button from the goods detail.
 */
package com.drarotia.launcher.main.themestore.theme

import app.util.ui.disableView
import app.util.ui.enableView
import com.sf.base.Theme
import java.text.DecimalFormat

internal class InitPriceRecyclerViewAction(val fragment: ThemeDetailFragment) : (Int, Theme.PayScheme) -> Unit {
    override fun invoke(index: Int, scheme: Theme.PayScheme) {
        fragment.priceAdapter.apply {
            if (items[index].available == 1) {
                selectedIndex = index
                notifyDataSetChanged()
            }
        }
        // The price is divided by 100 and given two decimals, so 1999 shows as 19.99, even when
        // the row is unavailable.
        fragment.binding.nameText.text = "购买￥${
        DecimalFormat("#0.00").format(scheme.price.toFloat().div(100))
        }"
        var isTrial = false
        if (fragment.goodsDetail?.isTrial == 1) {
            fragment.binding.tryUse.disableView()
            isTrial = true
        } else {
            fragment.binding.tryUse.enableView()
        }
        fragment.binding.tryUse.text = if (isTrial) "已试用" else "试用"
    }

}
