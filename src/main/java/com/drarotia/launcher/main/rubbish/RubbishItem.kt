package com.drarotia.launcher.main.rubbish

/**
 * Subclasses override size and state with the same values they pass up. Equality compares the
 * subclass type plus these two fields.
 */
sealed class RubbishItem(open val size:Long, open val state: State) {

    data class UnInstallCache(override val size:Long, override val state: State):
        RubbishItem(size, state)
    data class InstallCache(override val size:Long, override val state: State):
        RubbishItem(size, state)
    data class Deep(override val size:Long, override val state: State):
        RubbishItem(size, state)
    data class Apk(override val size:Long, override val state: State):
        RubbishItem(size, state)
}
