package app.log

/** Logs msg at the given android.util.Log priority, split as [LogUtil.Printer.printChunked] does. */
fun LogUtil.log(priority: Int, tag: String?, msg: String?) = LogUtil.Printer.printChunked(priority, tag, msg)

/** The printer LogUtil writes through. */
val LogUtil.logger: LogUtil.Printer
    get() = LogUtil.Printer

/** Logs msg at the given android.util.Log priority, split as [LogUtil.Printer.printChunked] does. */
fun LogUtil.Printer.log(priority: Int, tag: String?, msg: String?) = printChunked(priority, tag, msg)
