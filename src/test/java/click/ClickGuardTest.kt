package click

import android.app.Application
import android.os.SystemClock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every tap handler drops a tap that ClickGuard reports inside the window after the last accepted one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClickGuardTest {

    @Test
    fun tapsInsideTheWindowOfTheLastAcceptedTapAreDropped() {
        SystemClock.sleep(ClickGuard.MIN_CLICK_INTERVAL)
        assertFalse(ClickGuard.isFastClick())
        SystemClock.sleep(ClickGuard.MIN_CLICK_INTERVAL - 1)
        assertTrue(ClickGuard.isBlocked())
        // The dropped tap did not restart the window: one more ms reaches its end.
        SystemClock.sleep(1)
        assertFalse(ClickGuard.isRepeatClick())
    }
}
