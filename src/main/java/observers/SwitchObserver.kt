/*
 * Observer that forwards each changed value to the callback given at construction. The index picks
 * a when branch, but all 29 numbered branches and else make the identical call, so output does not
 * depend on index.
 */
package observers

import androidx.lifecycle.Observer

class SwitchObserver(val index: Int, val callback: (Any?) -> Unit) : Observer<Any?> {
    /**
     * The value, including null, is passed through unchanged, and the callback runs exactly once
     * per change.
     */
    override fun onChanged(any: Any?) {
        // 各分支行为相同，均将数据交给 callback
        when (index) {
            0 -> callback(any)
            1 -> callback(any)
            2 -> callback(any)
            3 -> callback(any)
            4 -> callback(any)
            5 -> callback(any)
            6 -> callback(any)
            7 -> callback(any)
            8 -> callback(any)
            9 -> callback(any)
            10 -> callback(any)
            11 -> callback(any)
            12 -> callback(any)
            13 -> callback(any)
            14 -> callback(any)
            15 -> callback(any)
            16 -> callback(any)
            17 -> callback(any)
            18 -> callback(any)
            19 -> callback(any)
            20 -> callback(any)
            21 -> callback(any)
            22 -> callback(any)
            23 -> callback(any)
            24 -> callback(any)
            25 -> callback(any)
            26 -> callback(any)
            27 -> callback(any)
            28 -> callback(any)
            else -> {
                // Negative indexes and indexes above 28 land here and still reach the callback.
                callback(any)
            }
        }
    }
}
