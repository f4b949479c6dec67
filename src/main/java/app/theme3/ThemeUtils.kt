/*
 * Theme helpers: hashMd5 turns a string into a hex digest, and applyPrefix puts a Theme2LandBean's
 * resource paths under a directory prefix, then loads its font and derives a blurred-background
 * path from the new values.
 */
package app.theme3

import android.graphics.Typeface
import app.geo.CodecUtil
import app.log.LogUtil
import com.drarotia.launcher.service.home.skin.bean.Theme2LandBean
import java.io.File
import java.security.MessageDigest

/**
 * 主题相关工具。
 */
object ThemeUtils {

    @JvmStatic
    fun hashMd5(net: String?): String? {
        // Null input returns null; a digest failure is logged and an empty array goes on to toHex,
        // and a toHex failure also returns null.
        net ?: return null
        val sun = runCatching {
            val jup = MessageDigest.getInstance(CodecUtil.decrypt("ETUQ1"))
            jup.update(CodecUtil.toBytes(net))
            jup.digest()
        }.getOrElse {
            LogUtil.error("MD5", "gmb", it)
            byteArrayOf()
        }
        return runCatching {
            CodecUtil.toHex(sun)
        }.getOrElse {
            LogUtil.error("ut", "h2s", it)
            null
        }
    }

    @JvmStatic
    fun applyPrefix(data: Theme2LandBean, prefix: String) {
        data.bg = prefix + data.bg
        data.bgDark = data.bgDark
        data.font = prefix + data.font
        data.headFg = prefix + data.headFg
        data.pluginMixBg = prefix + data.pluginMixBg
        data.pluginMixFg = prefix + data.pluginMixFg
        data.pluginMusicBg = prefix + data.pluginMusicBg
        data.pluginMusicFg = prefix + data.pluginMusicFg
        data.pluginMusicCover = prefix + data.pluginMusicCover
        data.floatBall = prefix + data.floatBall
        data.systemSettingBg = prefix + data.systemSettingBg
        data.systemSettingFg = prefix + data.systemSettingFg
        data.themeStoreBg = prefix + data.themeStoreBg
        data.themeStoreFg = prefix + data.themeStoreFg
        data.appStoreBg = prefix + data.appStoreBg
        data.appStoreFg = prefix + data.appStoreFg
        data.lightAppBg = prefix + data.lightAppBg
        data.lightAppFg = prefix + data.lightAppFg
        data.carServiceBg = prefix + data.carServiceBg
        data.carServiceFg = prefix + data.carServiceFg
        data.backSystemHomeBg = prefix + data.backSystemHomeBg
        data.backSystemHomeFg = prefix + data.backSystemHomeFg
        data.thirdAppFg = prefix + data.thirdAppFg
        // Must run after the prefixing because it reads the prefixed font path; a load failure is
        // swallowed and fontTypeface keeps its old value.
        runCatching {
            val file = data.font
            val fontTypeface = Typeface.createFromFile(file)
            data.fontTypeface = fontTypeface
        }
        runCatching {
            // Example: bg /t/a/bg.png gives /t/a/bg_blur.png. If bg has no slash, substring(0, -1)
            // throws, runCatching absorbs it, and bgBlur stays as it was.
            val bgBlurFile = data.bg.run {
                val index = lastIndexOf("/")
                val parentDir = substring(0, index)
                "$parentDir${File.separator}bg_blur.png"
            }
            data.bgBlur = bgBlurFile
        }
    }

    @JvmField
    var counter = 0
}
