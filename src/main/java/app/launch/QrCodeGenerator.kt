package app.launch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Draws text (a pay URL, the LAN server address) as a QR code bitmap of the asked size: black
 * modules on white, a two-module quiet zone, the symbol centred and scaled to the shorter side.
 */
object QrCodeGenerator {

    private const val QUIET_ZONE_MODULES = 2

    /**
     * The QR bitmap for [content], [width] x [height] pixels; null when there is no content, the
     * size is not positive or the text is too long for a QR code.
     */
    @JvmStatic
    fun generate(context: Context?, content: String?, width: Int, height: Int): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        // the module grid (level M, UTF-8, no margin: the quiet zone is drawn below)
        val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M, EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 0)
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints)
        } catch (e: WriterException) {
            return null
        }
        val modulesWide = matrix.width + QUIET_ZONE_MODULES * 2
        val cell = minOf(width, height).toFloat() / modulesWide
        val left = (width - cell * modulesWide) / 2f
        val top = (height - cell * modulesWide) / 2f
        val pixels = IntArray(width * height)
        for (py in 0 until height) {
            val my = Math.floor(((py - top) / cell).toDouble()).toInt() - QUIET_ZONE_MODULES
            for (px in 0 until width) {
                val mx = Math.floor(((px - left) / cell).toDouble()).toInt() - QUIET_ZONE_MODULES
                val dark = my in 0 until matrix.height && mx in 0 until matrix.width && matrix.get(mx, my)
                pixels[py * width + px] = if (dark) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Same as [generate]. */
    @JvmStatic
    fun create(context: Context?, content: String?, width: Int, height: Int): Bitmap? =
        generate(context, content, width, height)
}
