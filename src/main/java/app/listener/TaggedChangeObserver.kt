/*
 * Adapts a lambda to an androidx.lifecycle Observer that also carries an integer tag. Each tag
 * from 0 to 21, and any other value through else, leads to the same changed(o) call. As a result,
 * the tag never alters what happens to a delivered value.
 */
package app.listener

import androidx.lifecycle.Observer

/**
 * tag and changed are public vals, so code holding the observer can read them back.
 */
class TaggedChangeObserver(val tag: Int, val changed: (o: Any?) -> Unit) : Observer<Any?> {
    /**
     * o is typed Any?, so a null value is passed to changed as it is.
     */
    override fun onChanged(o: Any?) {
        when (tag) {
            0 -> {
                changed(o)
            }

            1 -> {
                changed(o)
            }

            2 -> {
                changed(o)
            }

            3 -> {
                changed(o)
            }

            4 -> {
                changed(o)
            }

            5 -> {
                changed(o)
            }

            6 -> {
                changed(o)
            }

            7 -> {
                changed(o)
            }

            8 -> {
                changed(o)
            }

            9 -> {
                changed(o)
            }

            10 -> {
                changed(o)
            }

            11 -> {
                changed(o)
            }

            12 -> {
                changed(o)
            }

            13 -> {
                changed(o)
            }

            14 -> {
                changed(o)
            }

            15 -> {
                changed(o)
            }

            16 -> {
                changed(o)
            }

            17 -> {
                changed(o)
            }

            18 -> {
                changed(o)
            }

            19 -> {
                changed(o)
            }

            20 -> {
                changed(o)
            }

            21 -> {
                changed(o)
            }

            else -> {
                // Negative tags and tags above 21 end up here and behave exactly like the listed
                // ones.
                changed(o)
            }
        }
    }
}
