/*
 * Adapts a two-argument lambda into a java.util.Comparator over nullable values.
 */
package app.util

import java.util.Comparator

class FunctionComparator(private val comparison: (Any?, Any?) -> Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return comparison(o1,o2)
    }
}
