package app.navigator

import com.drarotia.launcher.main.navigator.NavigatorBarFragment

class NavigatorListRunnable(
    @JvmField val fragment: NavigatorBarFragment,
    @JvmField val list: MutableList<Any?>
) : Runnable {

    /**
     * Passes this fragment and list to populateCustomApps when the runnable runs.
     */
    override fun run() {
        NavigatorBarFragment.populateCustomApps(fragment, list)
    }

}
