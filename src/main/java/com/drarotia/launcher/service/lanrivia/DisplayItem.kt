package com.drarotia.launcher.service.lanrivia

/**
 * An entry FloatPluginMusic1 keeps in its items list; the view fills nothing into it yet.
 */
class DisplayItem
