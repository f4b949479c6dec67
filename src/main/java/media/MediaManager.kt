package media

/**
 * Media manager held by AudioVisualizeView; the view captures the global output mix itself, so
 * nothing is read from it.
 */
class MediaManager
