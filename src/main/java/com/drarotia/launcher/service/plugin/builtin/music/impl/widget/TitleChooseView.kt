/*
 * A title over a background image whose selected state marks it as chosen. The title and initial
 * checked state come from the TitleChooseView XML attributes, and setCheck later switches both
 * views together.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.R.styleable
import com.drarotia.launcher.databinding.LayoutChooseTitleBinding

class TitleChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding: LayoutChooseTitleBinding

    init {
        binding = LayoutChooseTitleBinding.inflate(LayoutInflater.from(context), this)
        val array = context.obtainStyledAttributes(attrs, styleable.TitleChooseView)
        // Attributes are read by position in the styleable array: 1 is the title and 0 the checked
        // flag, which defaults to false; a missing title leaves the text null.
        val title = array.getString(1)
        val isChecked = array.getBoolean(0, false)
        binding.tvTitle.text = title
        binding.tvTitle.isSelected = isChecked
        binding.imgBg.isSelected = isChecked
    }

    fun setCheck(checked: Boolean){
        binding.tvTitle.isSelected = checked
        binding.imgBg.isSelected = checked
    }
}
