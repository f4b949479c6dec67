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

    /** Leftover files of apps that are no longer installed; size5 is the bytes found. */
    data class UnInstallCacheItem(val size5: Long = 0L, override val state: State):
        RubbishItem(size5, state) {
        override val size: Long get() = size5
    }
    /** Cache and log folders of installed apps; size4 is the bytes found. */
    data class InstallCacheItem(val size4: Long = 0L, override val state: State):
        RubbishItem(size4, state) {
        override val size: Long get() = size4
    }
    /** App caches the system frees on request; size3 is their total. */
    data class DeepItem(val size3: Long = 0L, override val state: State):
        RubbishItem(size3, state) {
        override val size: Long get() = size3
    }
    /** Installer packages found on the storage roots; size2 is their total. */
    data class ApkItem(val size2: Long = 0L, override val state: State):
        RubbishItem(size2, state) {
        override val size: Long get() = size2
    }
}
