/*
 * Shows a tile that first offers a file-fetch prompt and, once tapped, switches to a QR code and
 * text label for a local HTTP server address. The address arrives by local broadcast and is passed
 * to updateView, which redraws the tile and rebinds every click handler. Attaching to a window
 * registers the network listener, starts the BradaTiaService singleton and registers the receiver;
 * detaching undoes all three. Only the qrShown flag survives state saving, through SavedState.
 */
package com.drarotia.launcher.main.carservice.utilities.item.http

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcel
import android.os.Parcelable
import app.util.ui.loadResId
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import click.ClickGuard
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesHttpBinding
import com.drarotia.launcher.main.filemanager.FileMangerEnterManager
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.service.http.server.BradaTiaService
import com.drarotia.launcherv4.R
import filemanager.FileManagerConstants
import app.launch.QrCodeGenerator
import app.util.ui.scaleForView

class UtilitiesHttpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this view, and this
     * property must stay above init because Kotlin runs initializers in declaration order.
     */
    private val binding = LayoutFragmentUtiltiesHttpBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // At construction qrShown is false and the address is null, so the prompt icon and text
        // are shown.
        updateView(null)
    }

    /**
     * A missing intent or extra yields null, which clears the label while the QR code is shown.
     */
    private val ipReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val ip = intent?.getStringExtra("com.calvatix.market.lan.server.ip")
            updateView(ip)
        }
    }

    private var qrShown = false

    /**
     * Each call rebinds all three listeners so they capture the latest address; the icon and label
     * handlers set qrShown and call this again to redraw.
     */
    fun updateView(address: String?) {
        if (qrShown) {
            // The same value is used for width and height, so the QR bitmap is square: 94 scaled
            // units in landscape, 72 in portrait.
            val width = if (ScreenUtils.isLandscape()) 94 else 72
            binding.icon.setImageBitmap(
                QrCodeGenerator.create(
                    context,
                    address,
                    width.scaleForView(this),
                    width.scaleForView(this)
                )
            )
            binding.website.text = address?.removePrefix("http://")
        } else {
            ScreenUtils.isLandscape()
            binding.icon.loadResId(R.drawable.icon_uitities_http_fetch)
            binding.website.text = context.getString(R.string.utilities_http_file_fetch)
        }
        binding.file.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            FileMangerEnterManager.openFileManager(
                context,
                FileCategoryHelper.FileCategory.All,
                context.getString(R.string.utilities_http_file_title),
                FileManagerConstants.currentDir
            )
        }
        // The icon only reveals the QR code; once it is shown, further taps do nothing.
        binding.icon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (!qrShown) {
                qrShown = true
                updateView(address)
            }
        }
        binding.website.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (qrShown) {
                ClipboardUtils.copyText(address)
                ToastUtils.showLong(R.string.login_tip_card_logout_tip_title_copy_success)
            } else {
                qrShown = true
                updateView(address)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The catch keeps a failure here from skipping the receiver registration below, so address
        // updates still arrive.
        BradaTiaService.instance.apply {
            try {
                NetworkUtils.registerNetworkStatusChangedListener(networkListener)
                start()
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(
            ipReceiver,
            IntentFilter("com.calvatix.market.lan.server")
        )
    }

    /**
     * This mirrors onAttachedToWindow, so the server runs and broadcasts are received only while
     * the view is attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BradaTiaService.instance.apply {
            try {
                NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
                stop()
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(
            ipReceiver
        )
    }

    /**
     * The address is not saved, so after a restore the QR content depends on the next broadcast.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val saveState = SavedState(superState)
        saveState.qrShown = qrShown
        return saveState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            qrShown = state.qrShown
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    class SavedState : BaseSavedState {
        var qrShown = false

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            // The parcel constructor reads qrShown back from the same position where writeToParcel
            // stored it as 1 or 0, after the superclass state.
            qrShown = source.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (qrShown) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

}
