/*
 * Keeps three on/off switches for the status bar, navigation bar and date-time bar, each stored in
 * SPUtils preferences under its own key with a default of true. Setters write both the static
 * field and storage, while getters read storage only, so a field mirrors storage only after a
 * setter has run in this process.
 */
package app.files;

import com.blankj.utilcode.util.SPUtils;

public final class BudingSwitch {
    public static boolean statusBarEnabled = true;
    public static boolean navBarEnabled = true;
    public static boolean dateTimeBarEnabled = true;

    public static boolean isStatusBarEnabled() {
        return SPUtils.getInstance().getBoolean("switch_buding_status_bar", true);
    }

    public static boolean isNavBarEnabled() {
        return SPUtils.getInstance().getBoolean("switch_buding_nav_bar", true);
    }

    public static boolean isDateTimeBarEnabled() {
        return SPUtils.getInstance().getBoolean("switch_buding_date_time_bar", true);
    }

    public static void setStatusBarEnabled(boolean enabled) {
        statusBarEnabled = enabled;
        SPUtils.getInstance().put("switch_buding_status_bar", enabled);
    }

    public static void setNavBarEnabled(boolean enabled) {
        navBarEnabled = enabled;
        SPUtils.getInstance().put("switch_buding_nav_bar", enabled);
    }

    public static void setDateTimeBarEnabled(boolean enabled) {
        dateTimeBarEnabled = enabled;
        SPUtils.getInstance().put("switch_buding_date_time_bar", enabled);
    }
}
