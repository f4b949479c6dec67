package strings

import observers.ObserverUtils

/**
 * Receiver form of ObserverUtils.sameString: true when both are equal, two nulls included.
 */
fun String?.sameString(other: String?): Boolean = ObserverUtils.sameString(this, other)
