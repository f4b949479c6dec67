package videoloop

/**
 * The video wallpapers played in turn. Each finished video moves index on by one; the switch
 * starts again at 0 once index leaves the list, and drops a path whose file is gone.
 */
object VideoLoopStore {
    @JvmField
    val paths: MutableList<String> = ArrayList()

    @JvmField
    var index = 0

    /** Replaces the loop with the given paths, in their order. */
    @JvmStatic
    fun setList(list: List<String>) {
        paths.clear()
        paths.addAll(list)
    }
}
