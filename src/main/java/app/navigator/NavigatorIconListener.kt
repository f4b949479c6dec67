/*
 * Keeps the navigator bar's home button image in step with the current destination, swapping it
 * each time the NavController reports a navigation change.
 */
package app.navigator

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.drarotia.launcher.main.navigator.NavigatorBarFragment
import com.drarotia.launcherv4.R

class NavigatorIconListener(@JvmField val navigatorFragment: NavigatorBarFragment) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val binding = navigatorFragment.binding
        // 首页显示休眠图标，其他页面显示返回图标
        val icon = if (destination.id == R.id.homeFragment) {
            R.drawable.icon_home_dormancy
        } else {
            R.drawable.icon_home_back
        }
        // Only the home view changes here; other bar views keep their state.
        binding.home.setImageResource(icon)
    }

}
