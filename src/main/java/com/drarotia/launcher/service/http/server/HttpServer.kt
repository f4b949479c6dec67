/*
 * Runs a small HTTP/1.0 server that serves pages and files from the app's assets under "server/"
 * and accepts multipart file uploads into FileManagerConstants.currentDir. A daemon accept loop
 * gives each connection its own ClientHandler. The handler closes clients whose address text does
 * not match a private-range pattern. For the rest it reads the raw header bytes, parses the
 * request line and headers, and stores any uploaded parts. It then asks serve for a Response and
 * writes it with sendResponse2. Uploads and submitted URLs are passed to the caller as messages on
 * the supplied Handler.
 */
package com.drarotia.launcher.service.http.server

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.StatFs
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import app.geo.GeoUtils
import app.bradatia.MimeUtils
import app.bradatia.ScreenCaptureCallback
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.App
import filemanager.FileManagerConstants
import org.apache.commons.fileupload.MultipartStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.net.ServerSocket
import java.net.Socket
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.StringTokenizer
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

/**
 * The socket is bound while the object is built, so constructing it starts serving at once. The
 * static gmtFrmt is reset on every construction and is shared by all instances.
 */
class HttpServer(
    mContext: App,
    private val handler: Handler?,
    private val localIP: String,
    port: Int
) {
    /**
     * Fills the Response for any GET path containing "interface", using the request's query
     * parameters.
     */
    private val apiHandler: JsonpHandler
    private val context: Context = mContext
    /**
     * Opened during property initialization, so a port that cannot be bound throws out of the
     * constructor. Closing it from outside makes accept throw, which ends the accept loop.
     */
    val serverSocket: ServerSocket = ServerSocket(port)
    val serverThread: Thread

    /**
     * When set, it is notified each time a rendered template contains the screen-capture
     * placeholder.
     */
    var screenCaptureCallback: ScreenCaptureCallback? = null

    init {
        // SimpleDateFormat is not thread-safe, and each client runs on its own thread, so
        // sendResponse2 formats under a lock on this shared instance.
        gmtFrmt = SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        gmtFrmt.timeZone = TimeZone.getTimeZone("GMT")
        handler?.sendEmptyMessage(1)
        apiHandler = JsonpHandler(mContext)
        // Accepts incoming connections; each client handler starts its own thread
        serverThread = Thread {
            try {
                // ClientHandler starts its own thread from its constructor, so this loop returns
                // to accept right away. An IOException from accept, such as after serverSocket is
                // closed, ends the loop and the thread.
                while (true) {
                    ClientHandler(serverSocket.accept())
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        serverThread.isDaemon = true
        serverThread.start()
    }

    private fun renderTemplate(path: String): String {
        var file = ""
        val hostname = "http://$localIP:${serverSocket.localPort}"
        try {

            val bufferedReader = BufferedReader(InputStreamReader(context.assets.open(path), "UTF-8"))
            val stringBuffer = StringBuffer()
            var line: String? = null
            // The lambda assigns line and returns it, so the loop ends once readLine gives null at
            // end of stream. Lines are rejoined with "\n", so each line, including the last, ends
            // with a newline.
            while ({ line = bufferedReader.readLine(); line }() != null) {
                stringBuffer.append(line).append("\n")
            }
            bufferedReader.close()
            file = stringBuffer.toString()
            file = file.replace("{{ \$host }}", hostname)
            if (file.contains("{{ \$can_screencap }}")) {
                screenCaptureCallback?.onScreenCaptureDisabled()
                file = file.replace("{{ \$can_screencap }}", false.toString())
            }
            if (file.contains("{{ \$max_file_size }}")) {
                val statFs = StatFs(FileManagerConstants.currentDir)
                file = file.replace("{{ \$max_file_size }}", "${statFs.availableBlocks.toLong() * statFs.blockSize}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.d("selfup", file)
        return file
    }

    /**
     * Chooses a Response from the method and decoded path. Only GET and POST are handled; any
     * other method returns null. A null result makes run send a 500 error.
     */
    fun serve(uri: String?, method: String?, params: Properties, uploaded: Properties): Response? {
        var response: Response? = null
        if ("GET".equals(method, ignoreCase = true)) {
            try {
                if ("/" == uri) {
                    val nList = renderTemplate("server/index.html").toByteArray(Charset.forName("UTF-8"))
                    response = Response("200 OK", "text/html", ByteArrayInputStream(nList))
                } else if ("/calvatix_screencap.png" == uri) {
                    // Screen capture is not served; no response is produced
                } else if ("/send_url.html" == uri && !TextUtils.isEmpty(params.getProperty("url"))) {
                    // Forwards the url parameter to the Handler as message 4. After the parameter
                    // is removed, the recursive call fails this branch's non-empty check and falls
                    // into the asset branch below, which renders "server/send_url.html" as a
                    // template.
                    handler!!.obtainMessage(4, params.getProperty("url")).sendToTarget()
                    params.remove("url")
                    return serve(uri, method, params, uploaded)
                } else {
                    var mimeType: String?

                    val file = uri?.substring(1)?.let { "server/$it" }

                    val ext = file?.substring(file.lastIndexOf('.') + 1)

                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)

                    if (file != null) {
                        // The substring test is applied to the whole mapped path, so any path
                        // containing "interface" is routed to the API handler whatever its
                        // extension.
                        if (file.contains("interface")) {
                            response = Response("text/javascript")
                            apiHandler.handleRequest(response, params)
                        } else if (file.contains(".html")) {
                            val bat = renderTemplate(file).toByteArray(Charset.forName("UTF-8"))
                            response = Response("200 OK", mimeType, ByteArrayInputStream(bat))
                        } else {
                            // The asset stream is handed to the Response, and sendResponse2 closes
                            // it after copying.
                            val inputStream = context.assets.open(file)
                            response = Response("200 OK", mimeType, inputStream)
                        }
                    } else {
                        response = Response(mimeType)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // Reached when an asset is missing or the API handler throws. The reply is a 404
                // with a fixed text body.
                response = Response("404 Not Found", "404 you kown it")
            }
        } else if ("POST".equals(method, ignoreCase = true)) {
            try {
                // run stores "result" in uploaded only after a part was saved, so a non-empty map
                // means at least one file was written.
                if (!uploaded.isEmpty()) {
                    val inputStream = context.assets.open("server/success.html")
                    response = Response("200 OK", "text/html", inputStream)
                } else if (params.getProperty("fallback") != null) {
                    response = Response("400 Bad Request", "text/html", context.assets.open("server/failed.html"))
                } else {
                    response = Response("400 Bad Request", "upload failed")
                }
            } catch (e: Exception) {
                response = Response("404 Not Found", "404 you kown it")
            }

        }
        return response
    }

    /**
     * Each accepted socket gets one instance. Its constructor decides whether a worker thread runs
     * at all. fallbackMode is set while the request line is parsed, and it changes what sendError
     * sends from then on.
     */
    inner class ClientHandler(private val client: Socket) : Runnable {
        private var fallbackMode = false

        init {
            val hostAddress = client.inetAddress.hostAddress
            Log.d("HTTPSERVER", hostAddress + "")
            val clientIp = hostAddress
            // The address must match the whole pattern: a first group of 10, 172 or 192, then
            // three dotted groups. Any other address, IPv6 text included, is closed without a
            // response.
            if (!Pattern.compile("(10|172|192)\\.([0-1]?[0-9]{0,2}|[2][0-5]{0,2}|[3-9][0-9]{0,1})\\.([0-1]?[0-9]{0,2}|[2][0-5]{0,2}|[3-9][0-9]{0,1})\\.([0-1]?[0-9]{0,2}|[2][0-5]{0,2}|[3-9][0-9]{0,1})").matcher(clientIp).matches()) {
                Log.d("HTTPSERVER", "非内网 ip")
                try {
                    client.close()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                val thread = Thread(this)
                thread.isDaemon = true
                thread.start()
            }
        }

        /**
         * Reads the headers and, for a POST, the multipart body, then writes the response. An
         * error sent through sendError ends up in the general catch as an InterruptedException,
         * and the socket is closed in finally on every path.
         */
        override fun run() {
            var fileName: String
            try {
                val inputStream = client.getInputStream() ?: return
                // Header bytes are read one at a time so that nothing past the terminator is
                // consumed. The multipart reader below starts on the same stream exactly at the
                // body. A null result (early end or oversized header) returns quietly, and finally
                // closes the socket.
                val headerBuffer = readHeaderBytes(inputStream) ?: return
                val dataIn = BufferedReader(InputStreamReader(ByteArrayInputStream(headerBuffer)))
                val pre = Properties()
                val parms = Properties()
                val headers = Properties()
                val files = Properties()
                parseRequest(dataIn, pre, parms, headers)
                val method = pre.getProperty("method")
                val uri = pre.getProperty("uri")

                val contentLength = headers.getProperty("content-length")
                if ("POST".equals(method, ignoreCase = true)) {
                    fileName = headers.getProperty("content-type")
                    if (!fileName.contains("multipart/form-data")) {
                        sendError("400 Bad Request", "BAD REQUEST: Content type is not multipart/form-data.")
                    }
                    if (!fileName.contains("boundary")) {
                        sendError("400 Bad Request", "BAD REQUEST: Content type is multipart/form-data but boundary missing.")
                    }
                    // For "multipart/form-data; boundary=xyz" the only ';' comes before
                    // "boundary", so end <= start and the slice runs to the string end. The slice
                    // is "boundary=xyz", the split gives ["boundary", "xyz"], and the boundary
                    // bytes are "xyz". A value that itself contains '=' splits into more than two
                    // pieces and is rejected.
                    val start = fileName.indexOf("boundary")
                    val end = fileName.lastIndexOf(';')
                    fileName = fileName.substring(start, if (end <= start) fileName.length else end)

                    val splitStr = fileName.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (splitStr.size != 2) {
                        sendError(
                            "400 Bad Request",
                            "BAD REQUEST: Content type is multipart/form-data but boundary syntax error. Usage: GET /example/file.html"
                        )
                    }
                    val boundaryBytes = splitStr[1].toByteArray(Charsets.UTF_8)

                    // The Content-Length header is only used as the progress total for files
                    // written to disk. The multipart parser finds where the body ends from the
                    // boundary.
                    readMultipartUpload(boundaryBytes, inputStream, contentLength.toLong(), files)
                }
                val r = serve(uri, method, parms, files) ?: sendError(
                    "500 Internal Server Error",
                    "SERVER INTERNAL ERROR: Serve() returned a null response."
                )
                sendResponse2(r.status, r.mimeType, r.headers, r.data)
                inputStream.close()
            } catch (ioe: IOException) {
                try {
                    sendError("500 Internal Server Error", "SERVER INTERNAL ERROR: IOException: " + ioe.message)
                } catch (t: InterruptedException) {
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    client.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Writes the error (or, in fallback mode, the asset "failed.html" with status 200), then
         * throws. The throw aborts whatever parse step called it, and the return type Nothing lets
         * callers use it as an expression.
         */
        private fun sendError(status: String, msg: String): Nothing {
            if (fallbackMode) {
                try {
                    sendResponse2("200 OK", "text/html", Properties(), context.assets.open("failed.html"))
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else {
                // A null header map skips the extra header loop in sendResponse2, so the reply has
                // only status, type and Date.
                sendResponse2(status, "text/plain", null, ByteArrayInputStream(msg.toByteArray(Charsets.UTF_8)))
            }

            throw InterruptedException()
        }

        /**
         * The status line and headers are written as text through a PrintWriter and flushed before
         * the body bytes go straight to the socket stream, so the two never interleave. The body
         * stream is closed in finally even when writing fails. A null status throws an Error
         * before anything is sent.
         */
        private fun  sendResponse2(status: String?, mime: String?, header: Properties?, data: InputStream?) {
            if (status == null) {
                throw Error("sendResponse(): Status can't be null.")
            }
            try {
                val outputStream = client.getOutputStream()
                val pw = PrintWriter(outputStream)
                pw.print("HTTP/1.0 $status \r\n")
                if (mime != null) {
                    pw.print("Content-Type: $mime\r\n")
                }
                if (header?.getProperty("Date") == null) {
                    // trimIndent drops the leading and trailing blank lines and the indent,
                    // leaving "Date: <formatted time>" followed by a single newline.
                    pw.print("\n  Date: ${synchronized(gmtFrmt) { gmtFrmt.format(Date()) }}\n  \n  ".trimIndent())
                }
                if (header != null) {
                    val e = header.keys()
                    while (e.hasMoreElements()) {
                        val key = e.nextElement() as String
                        val value = header.getProperty(key)
                        pw.print("$key: $value\r\n")
                    }
                }
                pw.print("\r\n")
                pw.flush()
                if (data != null) {
                    // The byte count is taken once from available() and copied in chunks of at
                    // most 2048. For 5000 pending bytes the reads ask for 2048, 2048 and then 904.
                    var pending = data.available()
                    while (pending > 0) {
                        val buf = ByteArray(2048)
                        val read = data.read(buf, 0, if (2048 < pending) 2048 else pending)
                        if (read > 0) {
                            pending -= read
                            outputStream.write(buf, 0, read)
                        }
                    }
                }
                outputStream.flush()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            } finally {
                try {
                    data?.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Collects bytes until the four-byte headerTerminator appears in a row. A mismatching byte
         * resets the match to position 0. Returns null when the stream ends or fails first, or
         * when more than 10240 bytes arrive, so run drops the request. The terminator bytes are
         * kept at the end of the returned array.
         */
        private fun readHeaderBytes(input: InputStream): ByteArray? {
            val headerBuffer = ByteArrayOutputStream()
            var b: Int
            val maxHeaderSizeBytes = 10240
            var readBytes = 0
            var positionInTerminator = 0
            while (positionInTerminator < headerTerminator.size) {

                try {
                    b = input.read()
                } catch (e: IOException) {
                    LogUtils.e("HttpServer", "Stream ended unexpectedly")
                    return null
                }
                if (b == -1) {
                    LogUtils.e("HttpServer", "Stream ended unexpectedly")
                    return null
                }

                if (++readBytes > maxHeaderSizeBytes) {
                    LogUtils.e(
                        "HttpServer",
                        "Header section has more than $maxHeaderSizeBytes bytes (maybe it is not properly terminated)"
                    )
                    return null
                }

                if (b.toByte() == headerTerminator[positionInTerminator]) {
                    positionInTerminator++
                } else {
                    positionInTerminator = 0
                }
                headerBuffer.write(b)
            }
            return headerBuffer.toByteArray()
        }

        private fun parseRequest(dataIn: BufferedReader, pre: Properties, parms: Properties, headers: Properties) {
            try {
                val inLine = dataIn.readLine()
                // A request line carrying "?fallback" anywhere switches sendError to the HTML
                // failure page for the rest of this connection.
                if (inLine != null && inLine.contains("?fallback")) {
                    fallbackMode = true
                }
                Log.i("HTTP", inLine!!)
                val st = StringTokenizer(inLine)
                if (!st.hasMoreTokens()) {
                    sendError("400 Bad Request", "BAD REQUEST: Syntax error. Usage: GET /example/file.html")
                }
                val method = st.nextToken()
                pre.put("method", method)
                if (!st.hasMoreTokens()) {
                    sendError("400 Bad Request", "BAD REQUEST: Missing URI. Usage: GET /example/file.html")
                }
                var uri: String? = st.nextToken()
                // The query string is split off before percent-decoding, so an encoded "?" (%3F)
                // in the path stays part of the URI.
                val qmi = uri!!.indexOf('?')
                if (qmi >= 0) {
                    parseParameters(uri.substring(qmi + 1), parms)
                    uri = uri.substring(0, qmi)
                }
                uri = decodePercent(uri)
                pre.put("uri", uri)
                // Header lines are read until the blank line or the end of the buffered header
                // bytes. Keys are trimmed and lowercased, so "Content-Length: 42" is stored as
                // "content-length" = "42". A line whose colon is the first or last character is
                // skipped, and a repeated header keeps its last value.
                while (true) {
                    val s = dataIn.readLine() ?: break
                    if (s.isEmpty()) break
                    Log.i("HTTP", s)
                    val p = s.indexOf(':')
                    if (p <= 0 || p >= s.length - 1) continue
                    val key = s.substring(0, p).trim { it <= ' ' }.lowercase(Locale.getDefault())
                    val value = s.substring(p + 1).trim { it <= ' ' }
                    headers[key] = value
                }
            } catch (ioe: IOException) {
                sendError("500 Internal Server Error", "SERVER INTERNAL ERROR: IOException: " + ioe.message)
            }

        }

        /**
         * Walks the parts between boundaries. A part is saved only when its headers match a
         * filename="..." followed by a Content-Type line; other parts are skipped with
         * discardBodyData. Any malformed stream or IOException, including a name that resolves
         * outside currentDir, becomes a 500 through sendError.
         */
        private fun readMultipartUpload(boundaryBytes: ByteArray, stream: InputStream, contentLength: Long, files: Properties) {
            val multipartStream: MultipartStream
            try {
                multipartStream = MultipartStream(stream, boundaryBytes)
                var nextPart = multipartStream.skipPreamble()
                while (nextPart) {
                    val header = multipartStream.readHeaders()
                    val compile = Pattern.compile("[\\s\\S]*filename=\"(.*)\"\\s*Content-Type: (.*)[\\s\\S]*")
                    val matcher = compile.matcher(header)

                    var uploadFileName: String
                    if (matcher.matches()) {
                        uploadFileName = matcher.group(1).orEmpty()
                        var extension = MimeUtils.getFileExtension(uploadFileName)
                        // With an extension, "photo.jpg" is saved as "photo" + the current
                        // yyyyMMdd-HHmmss time + ".jpg". With no extension the name is a random
                        // UUID, and an extension may be added after writing, below.
                        val savedFileName = if (extension == null || extension.isEmpty()) {
                            UUID.randomUUID().toString()
                        } else {
                            FileUtils.getFileNameNoExtension(File(uploadFileName)) + TimeUtils.date2String(
                                TimeUtils.getNowDate(),
                                "yyyyMMdd-HHmmss"
                            ) + "." + extension
                        }
                        val isVersionHalfQ = Build.VERSION.SDK_INT >= 29

                        // MediaStore is used only on SDK 29 or higher and only when the current
                        // directory is the album directory; otherwise the bytes go straight to the
                        // file.
                        var isUseMedia = FileManagerConstants.currentDir == FileManagerConstants.albumDir && isVersionHalfQ

                        LogUtils.d("isVerHQ__$isVersionHalfQ")

                        var file: File? = File(FileManagerConstants.currentDir, savedFileName)
                        // Canonicalising both paths resolves ".." and links in the uploaded name
                        // before the file is created.
                        if (!isInsideDir(File(FileManagerConstants.currentDir), file!!)) {
                            throw IOException("Invalid file name: $uploadFileName")
                        }
                        if (file.exists()) {
                            file.delete()
                        }

                        val parent = file.parentFile
                        // A non-directory in the parent's place, such as a plain file, is deleted
                        // so that mkdirs can create the directory.
                        if (!parent.isDirectory) {
                            FileUtils.delete(parent)
                        }

                        file.parentFile.mkdirs()
                        file.createNewFile()

                        if (isUseMedia) {
                            // The row is placed under a fixed subfolder of DCIM. The video or
                            // image table is chosen from the uploaded name.
                            val relativeFilePath = Environment.DIRECTORY_DCIM + File.separator + "Buding"

                            val isVideo = GeoUtils.isVideoFile(uploadFileName)

                            val tableUri = if (isVideo) {
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            } else {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            val values = ContentValues().also {
                                if (isVideo) {
                                    it.put(MediaStore.Video.Media.MIME_TYPE, "video/*")
                                    it.put(MediaStore.Images.Media.RELATIVE_PATH, relativeFilePath)
                                    it.put(MediaStore.Images.Media.TITLE, uploadFileName)
                                    it.put(MediaStore.Images.Media.DISPLAY_NAME, uploadFileName)
                                } else {
                                    it.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                                    it.put(MediaStore.Images.Media.TITLE, uploadFileName)
                                    it.put(MediaStore.Images.Media.DISPLAY_NAME, uploadFileName)
                                    it.put(MediaStore.Images.Media.RELATIVE_PATH, relativeFilePath)
                                }

                                it.put(MediaStore.MediaColumns.DATA, file!!.path)
                            }
                            val resolver = App.instance.contentResolver
                            val insertUrl = resolver.insert(tableUri, values)
                            if (insertUrl != null) {
                                stream.also {

                                    // The body is streamed into the row the resolver returned.
                                    // IS_PENDING is then set to 0 in an update made with a cleared
                                    // values set, so only that column changes.
                                    resolver.openOutputStream(insertUrl).use { multipartStream.readBodyData(it) }

                                    values.clear()

                                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                                    resolver.update(insertUrl, values, null, null)
                                }

                            }
                        } else {
                            // The whole request Content-Length is used as the total for the
                            // progress stream, since the per-part size is not known.
                            ProgressFileOutputStream(file, contentLength).use { multipartStream.readBodyData(it) }

                            // For a name saved without an extension, the type is detected from the
                            // written file. When it maps to an extension the file is renamed, e.g.
                            // "<uuid>" becomes "<uuid>.png", and any file already at that name is
                            // deleted first. If the rename fails, the original file is kept.
                            if (extension == null || extension.isEmpty()) {
                                val mimeType = MimeUtils.getMimeType(file.path)
                                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                                if (extension != null && extension.isNotEmpty()) {
                                    val renameFile = File(file.path + "." + extension)
                                    if (renameFile.exists()) {
                                        renameFile.delete()
                                    }
                                    val renamed = file.renameTo(renameFile)
                                    if (renamed) {
                                        file = renameFile
                                    }

                                }
                            }
                        }

                        try {
                            if (file != null && file.exists()) {
                                file.apply {
                                    setReadable(true, false)
                                    setWritable(true, false)
                                    setExecutable(true, false)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // Message 3 carries the final File (renamed if that succeeded). The
                        // "result" entry makes serve pick the success page.
                        handler!!.sendMessage(handler.obtainMessage(3, file))
                        files.put("result", "success")

                    } else {
                        multipartStream.discardBodyData()
                    }
                    nextPart = multipartStream.readBoundary()
                }
            } catch (e: MultipartStream.MalformedStreamException) {
                sendError("500 Internal Server Error", "SERVER INTERNAL ERROR: MalformedStreamException: " + e.message)
            } catch (e: IOException) {
                e.printStackTrace()
                sendError("500 Internal Server Error", "SERVER INTERNAL ERROR: IOException: " + e.message)
            }
        }

        /**
         * A separator is appended before the prefix test, so with base "/data/up" the target
         * "/data/upload/x" does not count as inside. The base directory itself is not inside
         * either.
         */
        private fun isInsideDir(baseDir: File, target: File): Boolean {
            val basePath = baseDir.canonicalFile.path
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            return target.canonicalFile.path.startsWith(prefix)
        }

        /**
         * Splits "a=1&b=%41" into a="1" and b="A". Keys are decoded and trimmed, values only
         * decoded. A token without '=' is ignored, and a repeated key keeps its last value.
         */
        private fun parseParameters(parms: String?, p: Properties) {
            if (parms == null) {
                return
            }
            val st = StringTokenizer(parms, "&")
            while (st.hasMoreTokens()) {
                val e = st.nextToken()
                val sep = e.indexOf('=')
                if (sep >= 0) p[decodePercent(e.substring(0, sep)).trim { it <= ' ' }] = decodePercent(
                    e.substring(
                        sep + 1
                    )
                )
            }
        }

        /**
         * '+' becomes a space and "%41" becomes 'A' (hex 41 is 65), with the index skipping the
         * two hex digits. A truncated or non-hex escape throws inside the try and is answered with
         * a 400 through sendError, which never returns.
         */
        private fun decodePercent(str: String): String {
            var decoded: String? = null
            try {
                val sb = StringBuffer()
                var i = 0
                while (i < str.length) {
                    when (val c = str[i]) {
                        '+' -> sb.append(' ')
                        '%' -> {
                            sb.append(str.substring(i + 1, i + 3).toInt(16).toChar())
                            i += 2
                        }
                        else -> sb.append(c)
                    }
                    i++
                }
                decoded = sb.toString()
            } catch (e: Exception) {
                sendError("400 Bad Request", "BAD REQUEST: Bad percent-encoding.")
            }
            return decoded.orEmpty()
        }

        /**
         * Counts bytes as they pass through to the file. With a total of 1000, writing 30 bytes
         * gives 3 percent, which is more than 2 above the last value of 0, so 3 is recorded.
         */
        private inner class ProgressFileOutputStream(file: File, private val totalBytes: Long) : FileOutputStream(file) {
            private var bytesWritten: Long = 0
            private var lastReportedPercent = 0
            @Throws(IOException::class)
            override fun write(buffer: ByteArray, byteOffset: Int, byteCount: Int) {
                bytesWritten += byteCount.toLong()
                val percentComplete = (100 * bytesWritten / totalBytes).toInt()
                if (percentComplete - lastReportedPercent > 2 || percentComplete == 100) {
                    lastReportedPercent = percentComplete
                }
                super.write(buffer, byteOffset, byteCount)
            }
        }

    }

    /**
     * Holds status, type, optional extra headers and a body stream. The status defaults to "200
     * OK" when only a type is given, as the JSONP handler receives it.
     */
    class Response {
        var status = "200 OK"
        var mimeType: String? = null
        var data: InputStream? = null
        var headers = Properties()

        constructor(mimeType: String?) {
            this.mimeType = mimeType
        }

        /**
         * Wraps a text body as UTF-8 bytes and always labels it "text/html", even for plain
         * messages.
         */
        constructor(status: String, data: String) {
            this.status = status
            mimeType = "text/html"
            try {
                this.data = ByteArrayInputStream(data.toByteArray(Charset.forName("UTF-8")))
            } catch (uee: UnsupportedEncodingException) {
                uee.printStackTrace()
            }

        }

        constructor(status: String, mimeType: String?, data: InputStream?) {
            this.status = status
            this.mimeType = mimeType
            this.data = data
        }
    }
    companion object {
        /**
         * run and readHeaderBytes treat this sequence as the end of the header section.
         */
        val headerTerminator: ByteArray = byteArrayOf(13, 10, 13, 10)
        /**
         * Set by each HttpServer constructor before any client thread can read it, and shared by
         * all of them.
         */
        lateinit var gmtFrmt: SimpleDateFormat
    }
}
