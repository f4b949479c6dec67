/*
 * Inflates a settings row with a title, a tip and a switch, and fills the two texts from XML
 * attributes. Callers can then set the switch state and receive its changes as a Boolean callback.
 */
package com.drarotia.launcher.main.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.listeners.SwitchCheckListener
import com.drarotia.launcher.R.styleable
import com.drarotia.launcher.databinding.LayoutSettingSwitchBinding
import com.drarotia.launcherv4.R

class SettingSwitchView : ConstraintLayout {

    val binding: LayoutSettingSwitchBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_setting_switch, this)
        binding = LayoutSettingSwitchBinding.bind(view)
        // parse attrs
        val typedArray = context.obtainStyledAttributes(attrs, styleable.SettingSwitchView)
        // Attribute 1 is read as the title and attribute 0 as the tip. An attribute missing from
        // XML gives null, which leaves that text empty.
        val title = typedArray.getString(1)
        val tip = typedArray.getString(0)
        // Recycled only after both strings are read, because the array must not be used after
        // recycling.
        typedArray.recycle()

        binding.settingSwitchTitle.text = title
        binding.settingSwitchTip.text = tip
    }

    fun setOnCheckedChangeListener(onCheckedChange: (Boolean) -> Unit) {
        binding.settingSwitch.setOnCheckedChangeListener(SwitchCheckListener(onCheckedChange))
    }

    fun setSwitchChecked(checked: Boolean) {
        binding.settingSwitch.setChecked(checked)
    }

}
