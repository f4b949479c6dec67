/*
 * Keeps one process-wide, mutable static list of LaunchAppBean items, starting empty.
 */
package app.settings.listeners;

import com.drarotia.launcher.main.startplan.LaunchAppBean;

import java.util.ArrayList;

public final class ItemListHolder {
    public static ArrayList<LaunchAppBean> items = new ArrayList<>();
}
