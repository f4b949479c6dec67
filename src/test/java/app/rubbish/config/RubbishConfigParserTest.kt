/*
 * Checks RubbishConfigParser.parseConfig on a full JSON entry and on an empty object by reading
 * the parsed fields back.
 */
package app.rubbish.config

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** One entry of the cleaner's configuration becomes the paths that the junk scan looks at. */
class RubbishConfigParserTest {
    @Test
    fun entryBecomesCommaJoinedPaths() {
        val config = RubbishConfigParser.parseConfig(JSONObject(
            """{"package":"com.a","name":"A cache","type":"cache","parent":["/a","/b"],"delete":["/a/tmp"],"parent_related_packages":[]}"""))!!
        assertEquals("com.a", config.pkg)
        assertEquals("A cache", config.fileName)
        // The two entries of the parent array, joined by a bare comma in array order.
        assertEquals("/a,/b", config.fileParentPath)
        assertEquals("/a/tmp", config.fileDeletePath)
        // The entry has no keep key, so the keep path comes back as an empty string rather than
        // null.
        assertEquals("", config.fileKeepPath)
    }

    @Test
    fun missingKeysAreEmpty() {
        val config = RubbishConfigParser.parseConfig(JSONObject("{}"))!!
        assertEquals("", config.pkg)
        assertEquals("", config.fileParentPath)
    }
}
