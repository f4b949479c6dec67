/*
 * Pairs a clear State with its RubbishItem list, defaulting to None and an empty list.
 */
package app.rubbish

import com.drarotia.launcher.main.rubbish.RubbishItem
import com.drarotia.launcher.main.rubbish.State

data class RubbishClearState(
    val state: State = State.None,
    val data: List<RubbishItem> = arrayListOf()
)
