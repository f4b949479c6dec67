/*
 * Holds the binding for a CustomAppLocalSpeech info item and turns a tap into either a stop event
 * or a start event posted through BusUtils. The decision reads the shared InfoPlayState at the
 * moment of the tap.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.databinding.LayoutCustomInfoItemLocalSpeechBinding
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.drarotia.launcher.service.plugin.builtin.info.InfoPlayState

class CustomAppLocalSpeechViewHolder(val binding: LayoutCustomInfoItemLocalSpeechBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun postPressEvent(
            holder: CustomAppLocalSpeechViewHolder,
            bean: InfoNewsBean
        ) {
            // Only a tap on the item whose id matches the playing id while playback is on posts
            // the stop event; a tap on any other item, or any tap while nothing plays, posts start
            // with this holder's position.
            if (InfoPlayState.isPlaying && InfoPlayState.playingId == bean.id) {
                BusUtils.post("key_pressed_stop")
            } else {
                BusUtils.post("key_pressed_start", holder.adapterPosition)
            }
        }
    }
}
