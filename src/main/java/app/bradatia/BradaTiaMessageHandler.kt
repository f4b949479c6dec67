/*
 * Handles messages posted to the service's handler and picks the work by the message's what code:
 * 1 publishes the running server's address, 2 installs an APK, 3 opens a received file, 4 routes
 * text to an in-app URL page and 5 toasts a progress percentage. Code 3 hands APKs back to code 2
 * through the same handler, so that handler must be set before such files arrive. Branches that
 * read obj check its type and do nothing on a mismatch. Unknown codes return false.
 */
package app.bradatia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.http.server.BradaTiaService
import com.drarotia.launcherv4.R
import app.geo.GeoUtils
import java.io.File

class BradaTiaMessageHandler(private val cloudService: BradaTiaService) :
    Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        var result = true
        cloudService.apply {
            when (msg.what) {
                // server started: broadcast its address
                1 -> server?.apply {
                    // Built from the local IP and the socket's bound port, and kept in the
                    // service's shared statusMessage as well as broadcast; nothing happens while
                    // server is null.
                    BradaTiaService.statusMessage =
                        "http://${localIp}:${serverSocket.localPort}"
                    val intent = Intent()
                    intent.action = "com.calvatix.market.lan.server"
                    intent.putExtra("com.calvatix.market.lan.server.ip", BradaTiaService.statusMessage)
                    LogUtils.d("http url: ${BradaTiaService.statusMessage}")
                    // LocalBroadcastManager delivers only to receivers registered in this process
                    // for the same action string.
                    LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
                }

                2 -> {
                    val file = msg.obj
                    if (file is File) {
                        // 安装apk
                        AppUtils.installApp(file)
                    }
                }

                3 -> {
                    val file = msg.obj
                    if (file is File) {
                        val fileName = file.name
                        // 安装apk
                        if (fileName.endsWith(".apk")) {
                            // Re-posted as code 2 instead of installing inline, so installation
                            // runs as its own message on the same handler; handler must not be
                            // null here.
                            val message = handler!!.obtainMessage(2, file)
                            message.sendToTarget()
                        } else {
                            // 判断文件类型
                            var isOpen = false
                            var mime = MimeUtils.getMimeType(file.path)
                            // Starts as the unsupported-type message, is switched to the
                            // unknown-type message when no MIME type is found, and is shown only
                            // if nothing gets opened.
                            var strErrorMsg = R.string.utilities_remote__unknow_unsupport
                            if (mime.isNullOrEmpty()) {
                                strErrorMsg = R.string.utilities_remote__unknow_type
                            } else {
                                // Decided by file name alone, not by the MIME type found above.
                                if (GeoUtils.isImageFile(file.name) || GeoUtils.isVideoFile(file.name)) {
                                    // 浏览图片或视频
                                    ActivityUtils.getTopActivity()?.apply {
                                        val bundle = Bundle()
                                        val myFile = MyFile(file)

                                        LogUtils.d("file myFile__${myFile}_____PATH__${myFile.file?.path ?: ""}")

                                        bundle.putParcelable("my_file", myFile)
                                        bundle.putInt("scan_file_way", 1)
                                        bundle.putInt(
                                            "file_type",
                                            if (GeoUtils.isImageFile(file.name)) 1 else 2
                                        )
                                        // Replaces the shared media list with this single file
                                        // before navigating.
                                        FileManagerListAct.mediaFiles = arrayListOf(myFile)
                                        Router.navigateToId(
                                            this,
                                            R.id.imageWatcherFragment,
                                            bundle
                                        )
                                    }
                                    // Returns from handleMessage itself because apply is inline,
                                    // which also skips the error toast when there is no top
                                    // activity.
                                    return true
                                }
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.setDataAndType(UriUtils.file2Uri(file), mime)
                                    // The assignment replaces any earlier flags. The read grant
                                    // lets the receiving app open the content URI. NEW_TASK is
                                    // needed because the activity is started from the application
                                    // context.
                                    intent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    app.startActivity(intent)
                                    isOpen = true
                                } catch (e: Exception) {
                                    // A failure, such as no app handling this MIME type, leaves
                                    // isOpen false so the toast below reports it.
                                    e.printStackTrace()
                                }
                            }

                            if (isOpen.not()) {
                                ToastUtils.showLong(strErrorMsg)
                            }
                        }
                    }
                }

                4 -> {
                    val html = msg.obj as? String
                    if (html != null) {
                        // The text is passed through Uri.encode and then set as the url query
                        // parameter of the in-app route.
                        var url = Uri.parse("drarotia://launcher/url").buildUpon()
                            .appendQueryParameter("url", Uri.encode(html))
                            .toString()
                        // Falls back to the application context when no activity is on top.
                        Router.openRouter(ActivityUtils.getTopActivity() ?: app, url)
                    }
                }

                // progress update
                5 -> {
                    val progress = msg.arg1
                    // Values outside 0..100, such as -1 or 150, produce no toast.
                    if (progress in 0..100) {
                        Toast.makeText(
                            app, "$progress%",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                else -> result = false
            }
        }
        // Returning false makes Handler pass unknown codes on to its own handleMessage.
        return result
    }
}
