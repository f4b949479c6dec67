package flipper

/**
 * Listener type CustomViewFlipper accepts for its displayed child index. The flipper keeps no
 * listener, so nothing is ever called on it.
 */
interface FlipperIndexListener
