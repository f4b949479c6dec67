package app.main

/**
 * Process-wide switches shared by the home screen, the float ball and the float map. Plain static
 * fields: they are not saved, so every process starts from the values below.
 */
object FeatureFlags {
    /** Whether the launcher window has focus; read when "key_window_focus_change" is posted. */
    @JvmField
    var windowFocus = false

    /**
     * Whether the float ball may expand: while the launcher window has focus (read under this name
     * by the float ball, under [windowFocus] by the homes), as the light app window's focus is
     * AppUtils2.isReady.
     */
    var enabled: Boolean
        get() = windowFocus
        set(value) { windowFocus = value }

    /** Whether the float ball shows the light app icon while the launcher is in the foreground. */
    @JvmField
    var lightAppEnabled = false

    /** Whether the pip map is on; opening its source app turns it off. */
    @JvmField
    var pipMapEnabled = false

    /** Whether the float map is on; restoring the map after the plugins show turns it off. */
    @JvmField
    var floatAmapEnabled = false

    /** Set when the user hides the float map in map mode 2, so a state restore keeps it hidden. */
    @JvmField
    var floatMapPaused = false

    /** Whether the float map's shown state may be restored; cleared while a restore is pending. */
    @JvmField
    var allowRestoreFloatMoveMapShowState = true

    /** When set, a tap on the status bar date notifies the time plugin in every map mode. */
    @JvmField
    var ignoreMapMode = false
}
