/*
 * Holds one lock screen entry, with equality and hashing over all five fields so that equal items
 * hash alike; the hash folds id, useCount, type, imageRes and name in that order, multiplying by
 * 31 before each addition.
 */
package app.clock

public class LockScreenItem(
    val type: String,
    val id: Int,
    val name: String,
    val useCount: Int,
    val imageRes: Int
) {
    override fun hashCode(): Int {
        var result = id
        result = result * 31 + useCount
        result = result * 31 + type.hashCode()
        result = result * 31 + imageRes
        result = result * 31 + name.hashCode()
        return result
    }

    override fun toString(): String =
        "LockScreenItem(id=$id, useCount=$useCount, type=$type, imageRes=$imageRes, name=$name)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LockScreenItem) {
            return false
        }
        return id == other.id &&
            useCount == other.useCount &&
            type == other.type &&
            imageRes == other.imageRes &&
            name == other.name
    }
}
