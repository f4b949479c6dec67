package app.navigator

import com.drarotia.launcher.main.navigator.NavigatorBarFragment
import com.drarotia.launcher.service.customapp.AppCustomBean

class NavigatorListRunnable(
    @JvmField val fragment: NavigatorBarFragment,
    @JvmField val list: List<AppCustomBean>?
) : Runnable {

    /**
     * Passes this fragment and list to uiRefresh when the runnable runs.
     */
    override fun run() {
        NavigatorBarFragment.uiRefresh(fragment, list)
    }

}
