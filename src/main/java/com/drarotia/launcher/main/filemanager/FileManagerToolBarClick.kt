package com.drarotia.launcher.main.filemanager

/**
 * The toolbar's back and title tap on a file list: handled like the back key, so inside a folder
 * it steps up one level and at the mount point it leaves the page.
 */
internal class FileManagerToolBarClick(private val fragment: FileManagerListAct) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
