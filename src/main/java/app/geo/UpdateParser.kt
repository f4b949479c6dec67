package app.geo

import com.xuexiang.xupdate.entity.UpdateEntity

/**
 * Turns the body of an update check into an UpdateEntity; a bad body throws.
 */
abstract class UpdateParser {
    @Throws(Exception::class)
    abstract fun parseJson(json: String): UpdateEntity
}
