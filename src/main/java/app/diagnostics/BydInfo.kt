package app.diagnostics

/** The receiver of initBydInfo, which writes the list of BYD packages to fo_byd.txt. */
class BydInfo
