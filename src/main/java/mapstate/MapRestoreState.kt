package mapstate

/**
 * Set when the user closes the home map plugin while the map floats (map mode 2), so resuming the
 * home or tapping another plugin does not bring the float map back; cleared when the user opens
 * the map plugin again.
 */
var mapRestoreFlag = false
