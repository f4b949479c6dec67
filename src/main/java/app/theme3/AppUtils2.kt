/*
 * Collects unrelated helpers: reflection calls, reading a channel string out of an APK's signing
 * block, XXTEA-style encryption, and small dialog, view, map and network conveniences. The channel
 * path runs readChannel into readApkSigningBlock, which finds the ZIP end record and the signing
 * block just before the central directory, then into parseIdValuePairs, which splits that block
 * into id-keyed slices; readChannel then decodes one id's bytes as UTF-8. xxteaEncrypt relies on
 * bytesToInts to pack both data and key into little-endian Ints. The AppUtils2 object re-exposes
 * several extension functions as static methods for Java callers and holds two mutable flags.
 */
package app.theme3

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.log.LogUtil
import app.util2.Pair2
import com.meituan.android.walle.SignatureNotFoundException
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.service.home.skin.bean.ThemeWetapLandBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean.AMapBean
import com.drarotia.launcherv4.R
import net.garberix.CallResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

/**
 *  反射
 */
fun invokeMethod(obj: Any, methodName: String, vararg args: Any?): Any? {
    // Every failure, whether the method is missing or the call throws, ends here as null, so a
    // caller cannot tell a failed call from a method that returned null.
    return try {
        invokeDeclaredMethod(obj, obj.javaClass, methodName, *args)
    } catch (ignored: Throwable) {
        null
    }
}

/**
 * Calls a method declared directly on receiver, matched by the runtime classes of args; a failed
 * lookup throws to the caller, while errors raised by the call itself turn into a null result.
 */
fun invokeDeclaredMethod(instance: Any?, receiver: Class<*>, methodName: String, vararg args: Any?): Any? {
    var returnValue: Any? = null
    // Each argument's runtime class becomes its parameter type, so a null argument fails here with
    // a NullPointerException, and a String argument will not match a parameter declared as
    // CharSequence.
    val types = Array<Class<*>>(args.size) {
        args[it]!!::class.java
    }
    // Boxed Integer, Boolean and Double are mapped to int, boolean and double so methods with
    // those primitive parameters are found; other boxes such as Long or Float stay boxed and only
    // match boxed parameters.
    for (i in args.indices) {
        if (types[i] == java.lang.Integer::class.java) {
            types[i] = Integer.TYPE
        }
        if (types[i] == java.lang.Boolean::class.java) {
            types[i] = java.lang.Boolean.TYPE
        }
        if (types[i] == java.lang.Double::class.java) {
            types[i] = java.lang.Double.TYPE
        }
    }
    // getDeclaredMethod searches only receiver itself, not its superclasses, and throws
    // NoSuchMethodException when nothing matches; that exception is not caught in this function.
    val m = receiver.getDeclaredMethod(methodName, *types)
    // Opening access lets private and protected methods be invoked.
    if (!m.isAccessible) {
        m.isAccessible = true
    }
    try {
        // invoke wraps exceptions thrown by the target method in InvocationTargetException; only
        // those are logged with their cause, and any other failure, such as
        // IllegalArgumentException for mismatched arguments, is dropped without a trace.
        returnValue = m.invoke(instance, *args)
    } catch (throwable: Throwable) {
        try {
            if (throwable is InvocationTargetException) {
                LogUtil.error("Reflect", "invokeMethod $methodName", throwable.targetException)
            }
        } catch (ignored: Throwable) {
        }
    }
    return returnValue
}

/**
 * getField finds public fields, including inherited ones; for a static field the object passed to
 * get is ignored, so passing cls has no effect. Lookup and access errors reach the caller.
 */
fun getStaticField(className: String, field: String): Any? {
    val cls = Class.forName(className)
    val f = cls.getField(field)
    f.isAccessible = true
    return f.get(cls)
}

/**
 * Unlike invokeDeclaredMethod, the caller supplies argTypes, so primitive and interface parameters
 * match exactly; lookup, access and invocation errors all propagate.
 */
fun invokeStaticMethod(className: String,
                       methodName: String,
                       args: Array<Any?>,
                       argTypes: Array<Class<*>>): Any? {
    val cls = Class.forName(className)
    val method = cls.getDeclaredMethod(methodName, *argTypes)
    if (!method.isAccessible) {
        method.isAccessible = true
    }
    return method.invoke(null, *args)
}

/**
 * Returns the whole APK Signing Block, from its leading size field through the trailing magic, as
 * a little-endian buffer paired with its file offset. It throws IOException when no end record is
 * found and SignatureNotFoundException when the bytes before the central directory do not form a
 * consistent block.
 */
fun readApkSigningBlock(apk: FileChannel): Pair2<ByteBuffer, Long> {
    // Find the APK Signing Block. The block immediately precedes the Central Directory.

    // FORMAT:
    // OFFSET       DATA TYPE  DESCRIPTION
    // * @+0  bytes uint64:    size in bytes (excluding this field)
    // * @+8  bytes payload
    // * @-24 bytes uint64:    size in bytes (same as the one above)
    // * @-16 bytes uint128:   magic
    // Read the magic and offset in file from the footer section of the block:
    // * uint64:   size of block
    // * 16 bytes: magic

    // EOCD FORMAT:
    // OFFSET       DATA TYPE  DESCRIPTION
    // * @+0  bytes uint32:    ZIP End of Central Directory signature
    // * @+4  bytes uint16:    number of this disk
    // * @+6  bytes uint16:    disk where Central Directory starts
    // * @+8  bytes uint16:    number of Central Directory records on this disk
    // * @+10 bytes uint16:    total number of Central Directory records
    // * @+12 bytes uint32:    size of Central Directory (bytes)
    // * @+16 bytes uint32:    offset of Central Directory, relative to start of ZIP archive
    // * @+20 bytes uint16:    comment length
    // * @+22 bytes comment

    if (apk.size() < 22) {
        throw IOException(
            "APK too small for ZIP End of Central Directory (EOCD) record")
    }

    val eocdStartPos = apk.size() - 22  // positive since EOCD has at least 22 bytes
    val eocdEndPos = minOf(
        eocdStartPos,
        0xFFFFL
    ) // comment >= 0 bytes

    // Look for EOCD in the last bytes of the APK. In practice the EOCD will be the last 22
    // bytes, but we've accounted for restriction with the maximum comment length above.
    var eocd: ByteBuffer? = null
    // Step i tries a record start i bytes earlier, which is where the record would sit if its
    // comment were exactly i bytes long; i = 0 tests the last 22 bytes of the file.
    for (i in 0..eocdEndPos) {
        val eocdStart = eocdStartPos - i
        val buffer = ByteBuffer.allocate(4)
        apk.position(eocdStart.toLong())
        apk.read(buffer)
        buffer.order(ByteOrder.LITTLE_ENDIAN)

        if (buffer.getInt(0) == 0x06054b50) {
            // Found Magic for EOCD here
            eocd = ByteBuffer.allocate(2)
            apk.position(eocdStart.toLong() + 20)
            apk.read(eocd)
            eocd.order(ByteOrder.LITTLE_ENDIAN)
            val comment = eocd.getShort(0)

            if (comment.toLong() == i) {
                // Comment length here matches, so this is the EOCD
                val position = apk.size() - comment - 6
                // The central directory offset lies 16 bytes into the record, and the record
                // starts at size - 22 - comment, giving size - comment - 6; a 1000-byte file with
                // no comment reads bytes 994 to 997.
                val buffer2 = ByteBuffer.allocate(4)
                buffer2.order(ByteOrder.LITTLE_ENDIAN)
                apk.position(position)
                apk.read(buffer2)
                val cdStartOffset = buffer2.getInt(0).toLong()

                // The block needs at least 32 bytes before the central directory: the 8-byte
                // leading size plus the 24-byte footer.
                if (cdStartOffset < 32) {
                    throw SignatureNotFoundException(
                        "APK too small for APK Signing Block. ZIP " +
                                "Central Directory offset: " + cdStartOffset
                    )
                }

                // Read the footer: block size + magic
                apk.position(cdStartOffset - 24)
                // The 24 bytes just before the central directory are the footer: the block size at
                // index 0 and the 16-byte magic as two longs at indexes 8 and 16.
                val blockMagicBuffer = ByteBuffer.allocate(24)
                apk.read(blockMagicBuffer)
                blockMagicBuffer.order(ByteOrder.LITTLE_ENDIAN)
                if (blockMagicBuffer.getLong(8) != 2334950737559900225L || blockMagicBuffer.getLong(16) != 3617552046287187010L) {
                    throw SignatureNotFoundException("No APK Signing Block before ZIP Central Directory")
                }

                // Exclude the prepended SIZE from the footer
                val blockSize = blockMagicBuffer.getLong(0)
                // The footer size counts everything after the leading size field, so it must cover
                // at least the 24-byte footer itself, and at most Integer.MAX_VALUE - 8 so that
                // adding the 8-byte leading field still fits in an Int.
                if (blockSize < blockMagicBuffer.capacity() || blockSize > Integer.MAX_VALUE - 8) {
                    throw SignatureNotFoundException(
                        "APK Signing Block size out of range: $blockSize"
                    )
                }

                // A footer size of 4096 gives a 4104-byte block starting 4104 bytes before the
                // central directory.
                val totalSize = blockSize.toInt() + 8
                val apkSigningBlockOffset = cdStartOffset - totalSize
                if (apkSigningBlockOffset < 0) {
                    throw SignatureNotFoundException(
                        "APK Signing Block offset out of range: $apkSigningBlockOffset"
                    )
                }

                // Read the whole APK Signing Block
                apk.position(apkSigningBlockOffset)
                // A heap buffer, so its backing array is what readChannel later copies value bytes
                // from.
                val apkSigningBlock = ByteBuffer.allocate(totalSize)
                apk.read(apkSigningBlock)
                apkSigningBlock.order(ByteOrder.LITTLE_ENDIAN)

                // Check the size in the header
                val startSize = apkSigningBlock.getLong(0)
                // The leading size field must repeat the footer size; otherwise the bytes are not
                // taken as a block.
                if (startSize != blockSize) {
                    throw SignatureNotFoundException(
                        "APK Signing Block sizes in header and footer do not match: $startSize vs $blockSize"
                    )
                }

                return Pair2(apkSigningBlock, apkSigningBlockOffset.toLong())
            }
        }
    }
    // Reached only when no candidate start both carries the record signature and has a comment
    // length equal to its distance from the end.
    throw IOException("ZIP End of Central Directory (EOCD) record not found")
}

/**
 * Splits a block returned by readApkSigningBlock into its entries, keyed by id in file order. Each
 * value is a little-endian slice sharing content with apkSigningBlock, so changes to one show in
 * the other; a repeated id replaces the earlier value but keeps the earlier map position.
 */
fun parseIdValuePairs(apkSigningBlock: ByteBuffer): LinkedHashMap<Int, ByteBuffer> {

    // FORMAT of each entry:
    // OFFSET       DATA TYPE  DESCRIPTION
    // * @+0  bytes uint64:    length (excluding this field)
    // * @+8  bytes uint32:    ID
    // * (length-4) bytes:     value

    if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
        throw java.lang.IllegalArgumentException("ByteBuffer byte order must be little endian")
    }

    // Entries lie between index 8, after the leading size field, and capacity - 24, before the
    // footer; a 4104-byte block yields entries in bytes 8 to 4079.
    val end = apkSigningBlock.capacity() - 24
    if (end < 8) {
        throw IllegalArgumentException("end < start: $end < 8")
    }
    val capacity = apkSigningBlock.capacity()
    if (end > apkSigningBlock.capacity()) {
        throw IllegalArgumentException("end > capacity: $end > $capacity")
    }
    // The caller's position and limit are saved and restored in finally, so the input buffer ends
    // with the same position and limit even when slicing fails.
    val limit = apkSigningBlock.limit()
    val position = apkSigningBlock.position()

    val result: ByteBuffer
    try {
        apkSigningBlock.position(0)
        apkSigningBlock.limit(end)
        apkSigningBlock.position(8)
        // slice() runs from the current position 8 to the limit, so the new buffer indexes the
        // entry area from 0; slices start big-endian, hence the order call.
        result = apkSigningBlock.slice()
        result.order(apkSigningBlock.order())
    } finally {
        apkSigningBlock.position(0)
        apkSigningBlock.limit(limit)
        apkSigningBlock.position(position)
    }

    // offset counts entries from 1 and appears only in error messages.
    var offset = 0
    val result2: LinkedHashMap<Int, ByteBuffer> = LinkedHashMap()
    while (result.hasRemaining()) {
        offset++
        if (result.remaining() < 8) {
            throw SignatureNotFoundException(
                "Insufficient data to read size of APK Signing Block entry #" + offset
            )
        }

        // Each length covers the 4-byte id plus the value, so a length below 4 cannot hold an id.
        val lenLong = result.getLong()
        if (lenLong < 4 || lenLong > Integer.MAX_VALUE) {
            throw SignatureNotFoundException(
                "APK Signing Block entry #" + offset
                        + " size out of range: " + lenLong
            )
        }

        // Computed before the id is read: a length of 12 read with the position then at 8 puts the
        // next entry at 20, after a 4-byte id and an 8-byte value.
        val nextEntryPos = result.position() + lenLong.toInt()
        val len = lenLong.toInt()
        if (len > result.remaining()) {
            throw SignatureNotFoundException(
                "APK Signing Block entry #" + offset +
                        " size out of range: " + len + ", available: " + result.remaining()
            )
        }

        val id = result.getInt()
        // 长度和 offset 判断
        val length = len - 4
        // The value spans the len - 4 bytes after the id; the limit is narrowed to its end so
        // slice() covers only those bytes, then restored in finally for the next entry.
        val myStart = result.position()
        val myEnd = myStart + length

        if (length < 0) {
            throw IllegalArgumentException("size: " + length)
        }
        if (myEnd < myStart || myEnd > result.limit()) {
            throw BufferUnderflowException()
        }

        val oldLimit = result.limit()
        result.limit(myEnd)
        val result3: ByteBuffer
        try {
            result3 = result.slice()
            result3.order(result.order())
            result.position(myEnd);
        } finally {
            result.limit(oldLimit)
        }
        result2[id] = result3
        // 跳过 value
        result.position(nextEntryPos)
    }
    return result2
}

/**
 *  解析apk 渠道
 */
fun readChannel(apkFile: File): String? {
    // Returns the value stored under payloadId in the APK's signing block, decoded as UTF-8, or
    // null when the file cannot be read, has no valid block, or lacks that id. Other exceptions
    // from parsing, such as IllegalArgumentException or BufferUnderflowException, are not caught
    // and reach the caller.
    var randomAccessFile: RandomAccessFile? = null
    var fileChannel: FileChannel? = null
    var apkSigningBlockAndOffset: Pair2<ByteBuffer, Long>? = null
    var pairs: Map<Int, ByteBuffer>? = null
    var channel: String? = null
    try {
        randomAccessFile = RandomAccessFile(apkFile, "r")
        fileChannel = randomAccessFile.channel
        apkSigningBlockAndOffset = readApkSigningBlock(fileChannel)
        pairs = parseIdValuePairs(apkSigningBlockAndOffset.first)
    } catch (ignored: IOException) {
    } catch (ignored: SignatureNotFoundException) {
    } finally {
        // The channel and the file are closed separately, each ignoring its own close failure, so
        // one failing close does not skip the other.
        try {
            fileChannel?.close()
        } catch (ignored: IOException) {
        }
        try {
            randomAccessFile?.close()
        } catch (ignored: IOException) {
        }
    }
    val payloadId = 0x71777777
    // Only this one id is looked up; every other entry in the block is ignored.
    val apkWalleChannelInfo = pairs?.get(payloadId)
    val array: ByteArray? = apkWalleChannelInfo?.let {
        // The value slice shares the block's backing array, so its bytes run from arrayOffset +
        // position to arrayOffset + limit, and copyOfRange copies exactly that range.
        val start = apkWalleChannelInfo.arrayOffset() + apkWalleChannelInfo.position()
        val end = apkWalleChannelInfo.arrayOffset() + apkWalleChannelInfo.limit()
        it.array().copyOfRange(start, end)
    }

    if (array != null) {
        try {
            // Malformed UTF-8 decodes to replacement characters rather than throwing.
            channel = String(array, charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    return channel
}

/**
 * xxtea 加密相关
 */
fun bytesToInts(byte: ByteArray): IntArray {
    // Packs bytes four to an Int, little-endian: byte i lands in Int i / 4 at bit (i % 4) * 8, so
    // bytes 01 02 03 04 become 0x04030201.
    val ints = IntArray(byte.size ushr 2)
    for (i in byte.indices) {
        ints[i ushr 2] = ints[i ushr 2] or ((byte[i].toInt() and 0xff) shl ((i and 3) shl 3))
    }
    return ints
}

/**
 * Pads plain, encrypts it as one block of little-endian Ints with XXTEA-style rounds under four
 * key Ints, and returns bytes that are a whole multiple of 4 and longer than plain. Empty input
 * comes back as the same array, unencrypted.
 */
fun xxteaEncrypt(plain: ByteArray, key: ByteArray): ByteArray {
    if (plain.isEmpty()) {
        return plain
    }
    // pad PKCS7
    var pad = 4 - (plain.size % 4)
    // Padding always adds 1 to 4 bytes, each holding the pad count: 5 bytes get three bytes of 3
    // (8 in total), and 8 bytes get four bytes of 4 (12 in total), so the last byte always tells
    // how many to strip.
    val padBytes = (plain.size / 4 + 1) * 4
    var realBytes = ByteArray(padBytes)
    System.arraycopy(plain, 0, realBytes, 0, plain.size)
    for (i in plain.size until padBytes) {
        realBytes[i] = pad.toByte()
    }

    val uintData = bytesToInts(realBytes)
    var uintKey = bytesToInts(key)
    // n is the index of the last Int; inputs of 1 to 3 bytes pad to a single Int, so n is 0 and
    // the padded bytes come back as they are.
    var n: Int = uintData.size - 1
    // 只有一个 int 时不加密
    if (n > 0) {
        if (uintKey.size < 4) {
            // key 不足 4 个 int 时补 0
            val tempUintKey = IntArray(4)
            System.arraycopy(uintKey, 0, tempUintKey, 0, uintKey.size)
            uintKey = tempUintKey
        }

        // z carries the most recently updated Int around the ring, starting from the last one, so
        // each Int is mixed with both neighbours.
        var z: Int = uintData[n]
        var y: Int
        var mx: Int
        var e: Int
        val statics = -0x61c88647 // 0x9E3779B9
        // Fewer rounds as data grows: 2 Ints give 52 / 2 + 6 = 32 rounds, 3 give 23, and more than
        // 52 give 6.
        var h = 52/(n+1) + 6
        var sum = 0
        while (h-- > 0) {
            sum += statics
            // e takes bits 2 and 3 of sum, and (index and 3) xor e picks one of the four key Ints,
            // so the key word varies by position and by round; key Ints past the fourth are never
            // used.
            e = sum ushr 2 and 3
            // Updates Ints 0 to n - 1, each from its right neighbour y and the just-updated left
            // neighbour z; the last Int is done after the loop because its right neighbour wraps
            // around to Int 0.
            for (i in 0 until n) {
                y = uintData[i + 1]
                mx = (((z ushr 5) xor (y shl 2)) + ((y ushr 3) xor (z shl 4))) xor
                        ((sum xor y) + (uintKey[(i and 3) xor e] xor z))
                uintData[i] += mx
                z = uintData[i]
            }
            y = uintData[0]
            mx = (((z ushr 5) xor (y shl 2)) + ((y ushr 3) xor (z shl 4))) xor
                    ((sum xor y) + (uintKey[(n and 3) xor e] xor z))
            uintData[n] += mx
            z = uintData[n]
        }
    }
    // Unpacks in the same little-endian order as bytesToInts, so the output length equals the
    // padded length.
    var array = ByteArray(uintData.size shl 2) { 0 }
    for (i in 0 until array.size) {
        array[i] = uintData[i shr 2].ushr((i and 3).shl(3)).and(0xff).toByte()
    }
    return array
}

/**
 * Prefixes bg and puts bgBlur beside it as bg_blur.png: prefix "/x/" with bg "img/bg.png" gives bg
 * "/x/img/bg.png" and bgBlur "/x/img/bg_blur.png". If the prefixed path has no "/", substring(0,
 * -1) throws, the error is swallowed and bgBlur keeps its old value, though bg has already
 * changed.
 */
fun ThemeWetapLandBean.applyThemeBackground(prefix: String) {
    this.bg = prefix + this.bg
    try {
        val separatorIndex = this.bg.lastIndexOf("/")
        val bgBlur = this.bg.substring(0, separatorIndex)
        this.bgBlur = bgBlur + File.separator + "bg_blur.png"
    } catch (ignored: Throwable) {}
}

/**
 * Does nothing when the dialog has no window; otherwise UISwitch.isNavigationBarMode chooses
 * between applying navigation-bar visibility alone or applying full-screen and status-bar mode
 * together.
 */
fun Dialog.applyWindowStyle() {
    window?.run {
        when {
            UISwitch.isNavigationBarMode() -> UISwitch.applyNavigationBarVisibility(this)
            else -> {
                UISwitch.applyFullScreen(this)
                UISwitch.applyStatusBarMode(this)
            }
        }
    }
}

/**
 * FLAG_NOT_FOCUSABLE is set only while block runs; if block throws, the clear below is skipped and
 * the flag stays set. With no window, block still runs.
 */
fun Dialog.runWithWindowFlag(block: () -> Unit) {
    window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    block()
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}
/**
 * Maps the icon code to a large drawable, a mini drawable and an instruction: icon 3 with
 * nextRoadName "Main St" gives the right-turn pair and map_turn_right formatted with "Main St".
 * For codes 4, 5, 9 and 20, a next road equal to the current road picks a string without a road
 * name; unlisted codes return (0, 0, "").
 */
fun AMapBean.getNavIconTriple(context: Context) : Triple<Int, Int, String> {
    val toName = nextRoadName
    val curRoadName = this.curRoadName

    return when(icon) {
        2 -> Triple(R.drawable.icon_map_turn_left, R.drawable.icon_map_turn_left_mini, context.getString(R.string.map_turn_left, toName))
        3 -> Triple(R.drawable.icon_map_turn_right, R.drawable.icon_map_turn_right_mini, context.getString(R.string.map_turn_right, toName))
        4 -> Triple(R.drawable.icon_map_front_left , R.drawable.icon_map_front_left_mini, if (toName == curRoadName) {
            context.getString(R.string.map_front_left_straight)
        } else {
            context.getString(R.string.map_front_left, toName)
        })
        5 -> Triple(R.drawable.icon_map_front_right , R.drawable.icon_map_front_right_mini, if (toName == curRoadName) {
            context.getString(R.string.map_front_right_straight)
        } else {
            context.getString(R.string.map_front_right, toName)
        })
        6 -> Triple(R.drawable.icon_map_back_left , R.drawable.icon_map_back_left_mini, context.getString(R.string.map_back_left, toName))
        7 -> Triple(R.drawable.icon_map_back_right , R.drawable.icon_map_back_right_mini, context.getString(R.string.map_back_right, toName))
        8 -> Triple(R.drawable.icon_map_turn_around , R.drawable.icon_map_turn_around_mini, context.getString(R.string.map_turn_around))
        9 -> Triple(R.drawable.icon_map_straight , R.drawable.icon_map_straight_mini, if (toName == curRoadName) {
            context.getString(R.string.map_straight_straight)
        } else {
            context.getString(R.string.map_straight, toName)
        })
        11 -> Triple(R.drawable.icon_map_roung_in , R.drawable.icon_map_roung_in_mini, context.getString(R.string.map_roung_in))
        12 -> Triple(R.drawable.icon_map_roung_out , R.drawable.icon_map_roung_out_mini, context.getString(R.string.map_roung_out))
        16 -> Triple(R.drawable.icon_map_tunnel , R.drawable.icon_map_tunnel_mini, context.getString(R.string.map_roung_tunnel))
        20 -> Triple(R.drawable.icon_map_anterograde , R.drawable.icon_map_anterograde_mini ,if (toName == curRoadName) {
            context.getString(R.string.map_straight_straight)
        } else {
            context.getString(R.string.map_straight, toName)
        })
        else -> Triple(0, 0, "")
    }
}

/**
 * Reads index 0 of the AppCompatV4Theme styleable; only a positive resource id replaces the
 * background, so a missing attribute (default -1) or 0 leaves it as is.
 */
fun View.applyStyledBackground(attrs: AttributeSet?) {
    context.obtainStyledAttributes(
        attrs, com.drarotia.launcher.R.styleable.AppCompatV4Theme
    ).getResourceId(0, -1).let {
        if (it > 0) {
            background = ContextCompat.getDrawable(context, it)
        }
    }
}

/**
 * Null for any non-success result, and also for a success whose body is null.
 */
fun <T> CallResult<T, *>.getResultValue(): T? = if (this is CallResult.Success<T, *>) body else null

/**
 * The whole string becomes the request body under a JSON media type that names UTF-8.
 */
fun String.toJsonRequestBody(): RequestBody = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), this)

/** The helpers above in the static form callers use (`AppUtils2.readChannelJson(file)`), and two shared flags. */
object AppUtils2 {

    // Plain mutable flags; @JvmStatic gives Java callers static getters and setters for both.
    @JvmStatic
    var isReady = false

    @JvmStatic
    var isEnabled = false

    /** The channel block of the APK as text (a JSON object), or null; see [readChannel]. */
    @JvmStatic
    fun readChannelJson(apkFile: File): String? = readChannel(apkFile)

    @JvmStatic
    fun <T> getResultValue(result: CallResult<T, *>): T? = result.getResultValue()

    @JvmStatic
    fun toJsonRequestBody(json: String): RequestBody = json.toJsonRequestBody()

    @JvmStatic
    fun applyWindowStyle(dialog: Dialog) = dialog.applyWindowStyle()

    @JvmStatic
    fun runWithWindowFlag(dialog: Dialog, block: () -> Unit) = dialog.runWithWindowFlag(block)

    @JvmStatic
    fun applyStyledBackground(view: View, attrs: AttributeSet?) = view.applyStyledBackground(attrs)
}
