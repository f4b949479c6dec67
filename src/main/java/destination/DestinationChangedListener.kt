package destination

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.drarotia.launcher.main.navigator.port.PortNavigatorBarFragment
import com.drarotia.launcherv4.R

/**
 * Keeps the portrait bar's home button in step with the page: on the home page it is the lock
 * screen (dormancy) button, elsewhere the back-to-home button.
 */
class DestinationChangedListener(private val fragment: PortNavigatorBarFragment) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val icon = if (destination.id == R.id.homeFragment) {
            R.drawable.icon_home_dormancy
        } else {
            R.drawable.icon_home_back
        }
        fragment.homeButton?.setImageResource(icon)
    }
}
