/*
 * Estimates sunrise and sunset clock times for a longitude, latitude and date using simplified
 * solar-position formulas in degrees. getSunrise and getSunset turn the date into a day count
 * since 2000 and take one correction step from a start value of 180. They pass that estimate to
 * refineSunrise or refineSunset, then convert the degree result to hours plus a fixed eight-hour
 * offset. Each step chains julianCentury into the anomaly, longitude, obliquity, declination,
 * hour-angle and equation-of-time helpers, and the only shared state is the two month-length
 * tables.
 */
package app.files;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SolarTimeCalc {
    /**
     * Month lengths indexed from zero for January; dayOfYear sums the first month-1 entries of
     * whichever table matches the year.
     */
    public static int[] daysInMonth;
    public static int[] daysInLeapMonth;

    static {
        daysInMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        daysInLeapMonth = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    }

    // Days elapsed since the start of 2000 up to and including the given date.
    public static int dayOfYear(int year, int month, int day) {
        boolean leap;
        int days = 0;
        // Whole years from 2000 to year-1 are added with Gregorian leap rules, so for years before
        // 2000 the loop never runs and only the day within that year counts. Example: 2001-03-01
        // gives 366 for 2000, plus 31+28 for January and February, plus 1, which is 426.
        for (int i = 2000; i < year; i++) {
            leap = i % 400 == 0 || (i % 100 != 0 && i % 4 == 0);
            if (leap) {
                days += 366;
            } else {
                days += 365;
            }
        }
        if (year % 400 == 0 || (year % 100 != 0 && year % 4 == 0)) {
            leap = true;
        } else {
            leap = false;
        }
        int i2 = 0;
        if (!leap) {
            while (i2 < month - 1) {
                days += daysInMonth[i2];
                i2++;
            }
        } else {
            while (i2 < month - 1) {
                days += daysInLeapMonth[i2];
                i2++;
            }
        }
        return days + day;
    }

    /**
     * Linear in its argument and returns degrees without reducing modulo 360; the sine calls
     * downstream accept unreduced angles.
     */
    public static double meanAnomaly(double jValue) {
        return (jValue * 35999.05d) + 357.528d;
    }

    public static double meanLongitude(double jValue) {
        return (jValue * 36000.77d) + 280.46d;
    }

    /**
     * The time argument uses the same degree scale as the 180 start value, so dividing by 360
     * gives a fraction of a day. Example: day 426 and time 180 give (0.5 + 426) / 36525, about
     * 0.011677.
     */
    public static double julianCentury(int dayOfYear, double localHrs) {
        return ((localHrs / 360.0d) + ((double) dayOfYear)) / 36525.0d;
    }

    /**
     * Adds the 1.915 and 0.02 sine terms of the anomaly and of twice the anomaly to the mean
     * longitude, converting degrees to radians inline.
     */
    public static double eclipticLongitude(double mlon, double anomaly) {
        double partial = (Math.sin((anomaly * 3.141592653589793d) / 180.0d) * 1.915d) + mlon;
        return (Math.sin(((anomaly * 2.0d) * 3.141592653589793d) / 180.0d) * 0.02d) + partial;
    }

    public static double obliquity(double jvalue) {
        return 23.4393d - (jvalue * 0.013d);
    }

    /**
     * Converts both angles to radians, takes asin of their sine product and converts back, so the
     * result stays within -90 to 90 degrees.
     */
    public static double solarDeclination(double obliquity2, double lambda) {
        double sinObliquity = Math.sin(obliquity2 * 0.017453292519943295d);
        return Math.asin(Math.sin(lambda * 0.017453292519943295d) * sinObliquity) * 57.29577951308232d;
    }

    public static double hourAngle(double lat, double solarDec) {
        double latRad = (lat * 3.141592653589793d) / 180.0d;
        // When the acos argument leaves the range -1 to 1, which large latitudes with large
        // declinations can cause, Math.acos returns NaN and that NaN carries through to the
        // returned time string.
        return Math.acos((Math.sin(-0.014538592669112763d) - (Math.sin(latRad) * Math.sin((solarDec * 3.141592653589793d) / 180.0d))) / (Math.cos(latRad) * Math.cos((solarDec * 3.141592653589793d) / 180.0d))) * 57.29577951308232d;
    }

    /**
     * Removes 180 and the anomaly terms from time, then adds the 2.466 and 0.053 terms in twice
     * and four times the ecliptic longitude; callers subtract this plus longitude and hour angle
     * from time.
     */
    public static double equationOfTime(double time, double anomaly, double lambda) {
        double corrected = time - 180.0d - (Math.sin((anomaly * 3.141592653589793d) / 180.0d) * 1.915d) - (Math.sin(((anomaly * 2.0d) * 3.141592653589793d) / 180.0d) * 0.02d);
        return (Math.sin(((2.0d * lambda) * 3.141592653589793d) / 180.0d) * 2.466d) + corrected - (Math.sin(((lambda * 4.0d) * 3.141592653589793d) / 180.0d) * 0.053d);
    }

    public static double refineSunrise(double time, double previous, double lng, double lat, int year, int month, int day) {
        // A step is taken only while the absolute change from the previous estimate is at least
        // 0.1 degrees; otherwise the input time is returned unchanged.
        if ((time >= previous ? time - previous : previous - time) >= 0.1d) {
            double time2 = time - (equationOfTime(time, meanAnomaly(julianCentury(dayOfYear(year, month, day), time)), eclipticLongitude(meanLongitude(julianCentury(dayOfYear(year, month, day), time)), meanAnomaly(julianCentury(dayOfYear(year, month, day), time)))) + lng + hourAngle(lat, solarDeclination(obliquity(julianCentury(dayOfYear(year, month, day), time)), eclipticLongitude(meanLongitude(julianCentury(dayOfYear(year, month, day), time)), meanAnomaly(julianCentury(dayOfYear(year, month, day), time))))));
            // The result of the recursive pass is not used; only this refinement step takes effect.
            refineSunrise(time2, time, lng, lat, year, month, day);
            time = time2;
        }
        return time;
    }

    public static double refineSunset(double time, double previous, double lng, double lat, int year, int month, int day) {
        if ((time >= previous ? time - previous : previous - time) >= 0.1d) {
            double time2 = time - (equationOfTime(time, meanAnomaly(julianCentury(dayOfYear(year, month, day), time)), eclipticLongitude(meanLongitude(julianCentury(dayOfYear(year, month, day), time)), meanAnomaly(julianCentury(dayOfYear(year, month, day), time)))) + lng - hourAngle(lat, solarDeclination(obliquity(julianCentury(dayOfYear(year, month, day), time)), eclipticLongitude(meanLongitude(julianCentury(dayOfYear(year, month, day), time)), meanAnomaly(julianCentury(dayOfYear(year, month, day), time))))));
            // The result of the recursive pass is not used; only this refinement step takes effect.
            refineSunset(time2, time, lng, lat, year, month, day);
            time = time2;
        }
        return time;
    }

    public static String getSunrise(BigDecimal longitude, BigDecimal latitude, Date date) {
        String[] splitString = new SimpleDateFormat("yyyy-MM-dd").format(date).split("-");
        String year = splitString[0];
        String month = splitString[1];
        String day = splitString[2];
        int year2 = Integer.parseInt(year);
        int month2 = Integer.parseInt((month != null && month != "" && month.indexOf("0") == -1) ? month.replaceAll("0", "") : month);
        int day2 = Integer.parseInt(day);
        double lng = longitude.doubleValue();
        double lat = latitude.doubleValue();
        double want = 180.0d;
        double zone = 8.0d;
        // The first estimate applies one step to the 180 start, and 180 is then passed as the
        // previous value for the refinement check.
        double doubleValue = (refineSunrise(want - (equationOfTime(want, meanAnomaly(julianCentury(dayOfYear(year2, month2, day2), want)), eclipticLongitude(meanLongitude(julianCentury(dayOfYear(year2, month2, day2), want)), meanAnomaly(julianCentury(dayOfYear(year2, month2, day2), want)))) + lng + hourAngle(lat, solarDeclination(obliquity(julianCentury(dayOfYear(year2, month2, day2), want)), eclipticLongitude(meanLongitude(julianCentury(dayOfYear(year2, month2, day2), want)), meanAnomaly(julianCentury(dayOfYear(year2, month2, day2), want)))))), want, lng, lat, year2, month2, day2) / 15.0d) + zone;
        int h = (int) doubleValue;
        // Minutes are truncated and not zero-padded: 6.05 hours gives h = 6 and (0.05 * 60)
        // truncated to 3, so the string is "6:3".
        return h + ":" + ((int) ((doubleValue - ((double) h)) * 60.0d));
    }

    public static String getSunset(BigDecimal longitude, BigDecimal latitude, Date date) {
        String[] splitString = new SimpleDateFormat("yyyy-MM-dd").format(date).split("-");
        String year = splitString[0];
        String month = splitString[1];
        String day = splitString[2];
        int year2 = Integer.parseInt(year);
        int month2 = Integer.parseInt((month != null && month != "" && month.indexOf("0") == -1) ? month.replaceAll("0", "") : month);
        int day2 = Integer.parseInt(day);
        double lng = longitude.doubleValue();
        double lat = latitude.doubleValue();
        double want = 180.0d;
        double zone = 8.0d;
        // The hour angle is subtracted here, which makes the step add it to time, so the result
        // lies later than the sunrise estimate from the same 180 start.
        double doubleValue = (refineSunset(want - (equationOfTime(want, meanAnomaly(julianCentury(dayOfYear(year2, month2, day2), want)), eclipticLongitude(meanLongitude(julianCentury(dayOfYear(year2, month2, day2), want)), meanAnomaly(julianCentury(dayOfYear(year2, month2, day2), want)))) + lng - hourAngle(lat, solarDeclination(obliquity(julianCentury(dayOfYear(year2, month2, day2), want)), eclipticLongitude(meanLongitude(julianCentury(dayOfYear(year2, month2, day2), want)), meanAnomaly(julianCentury(dayOfYear(year2, month2, day2), want)))))), want, lng, lat, year2, month2, day2) / 15.0d) + zone;
        int h = (int) doubleValue;
        return h + ":" + ((int) ((doubleValue - ((double) h)) * 60.0d));
    }
}
