/*
 * Holds the attribute indices of IndicatorView and the matching id array. Each index constant from
 * 0 to 6 gives the position of its attribute in the seven-entry IndicatorView array, so the two
 * must stay in step.
 */
package app.indicator;

/**
 * 指示器视图属性常量类
 */
public final class IndicatorViewAttrs {
    public static final int IndicatorView_vpi_orientation = 0;
    public static final int IndicatorView_vpi_rtl = 1;
    public static final int IndicatorView_vpi_slide_mode = 2;
    public static final int IndicatorView_vpi_slider_checked_color = 3;
    public static final int IndicatorView_vpi_slider_normal_color = 4;
    public static final int IndicatorView_vpi_slider_radius = 5;
    public static final int IndicatorView_vpi_style = 6;
    /**
     * Entry i is the id read back through index constant i, so reordering entries silently swaps
     * attributes.
     */
    public static final int[] IndicatorView = {
            2130969743,
            2130969744,
            2130969745,
            2130969746,
            2130969747,
            2130969748,
            2130969749
    };
}
