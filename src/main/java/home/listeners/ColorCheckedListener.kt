package home.listeners

import android.graphics.Color
import android.widget.RadioGroup
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.databinding.LayoutFloatMusicBinding

/**
 * Lyric colour choice of the floating music window: radio1 to radio7 pick palette entries 0 to 6.
 * The index is saved under key_change_float_music_color, which the window reads when it is built.
 */
class ColorCheckedListener(private val binding: LayoutFloatMusicBinding) : RadioGroup.OnCheckedChangeListener {

    companion object {
        /** The same palette, in the same order, as the window's colour buttons. */
        val COLORS = arrayOf("#D14038", "#DD8D25", "#F6CB29", "#42D859", "#25D9D0", "#2983ED", "#8B3EDE")
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val index = listOf(
            binding.radio1, binding.radio2, binding.radio3, binding.radio4,
            binding.radio5, binding.radio6, binding.radio7
        ).indexOfFirst { it.id == checkedId }
        if (index < 0) return
        SPUtils.getInstance().put("key_change_float_music_color", index)
        binding.lyrics.setCurrentColor(Color.parseColor(COLORS[index]))
    }
}
