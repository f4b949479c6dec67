package app.files

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.text.SimpleDateFormat

/** Sunrise and sunset drive the automatic day/night switch; times are in UTC+8 as the launcher shows them. */
class SolarTimeCalcTest {
    private fun day(s: String) = SimpleDateFormat("yyyy-MM-dd").parse(s)!!
    private val lng = BigDecimal("116.4")
    private val lat = BigDecimal("39.9")

    @Test
    fun sunriseAndSunsetFollowTheSeason() {
        assertEquals("4:46", SolarTimeCalc.getSunrise(lng, lat, day("2024-06-21")))
        assertEquals("19:46", SolarTimeCalc.getSunset(lng, lat, day("2024-06-21")))
        assertEquals("7:33", SolarTimeCalc.getSunrise(lng, lat, day("2024-12-21")))
        assertEquals("16:53", SolarTimeCalc.getSunset(lng, lat, day("2024-12-21")))
    }

    @Test
    fun polarNightHasNoSunrise() {
        assertEquals("0:0", SolarTimeCalc.getSunrise(BigDecimal("25"), BigDecimal("80"), day("2024-12-21")))
    }

    @Test
    fun dayCountCrossesLeapYears() {
        assertEquals(426, SolarTimeCalc.dayOfYear(2001, 3, 1))
        assertEquals(31 + 29 + 1, SolarTimeCalc.dayOfYear(2000, 3, 1))
    }
}
