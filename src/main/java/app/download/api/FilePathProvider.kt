package app.download.api

/**
 * Gives the absolute path a downloaded file is saved under.
 */
interface FilePathProvider {
    val filePath: String
}
