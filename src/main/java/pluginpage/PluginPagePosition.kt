package pluginpage

/**
 * The page last selected in the theme 2 home plugin pager, kept across containers so a rebuilt
 * container opens on it.
 */
object PluginPagePosition {
    var initialPosition = 0
}
