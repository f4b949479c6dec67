/*
 * Exception carrying an optional message and cause to the base Exception.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.view

class AudioException(private val msg: String? = null,
                     private val throwable: Throwable? = null) :
    Exception(msg,throwable)
