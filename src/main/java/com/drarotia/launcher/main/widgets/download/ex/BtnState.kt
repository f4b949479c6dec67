package com.drarotia.launcher.main.widgets.download.ex

/**
 * What the download button offers: open the installed app, start a download, pause a running
 * one, or install a finished one.
 */
enum class BtnState {
    Run,
    Download,
    Downloading,
    Complete
}
