/*
 * Hosts a wallpaper upload dialog that offers two routes: a QR code pointing at a LAN HTTP server,
 * or picking a file locally. initViews binds the layout, wires the click handlers, starts the
 * shared server with its network listener and registers a local broadcast receiver for the server
 * address. onDestroyView undoes those same steps, then clears the binding and the QR flag. The
 * receiver always stores the address, and redraws the QR code only once the QR panel is open. So
 * an address that arrives before or after the user's tap both end up on screen.
 */
package com.drarotia.launcher.main.wallpaper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.launch.QrCodeGenerator
import app.util.ui.dpToPx
import app.util.ui.hideGone
import app.util.ui.showView
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperUploadBinding
import com.drarotia.launcher.main.filemanager.FileMangerEnterManager
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.service.http.server.BradaTiaService
import com.drarotia.launcherv4.R
import click.ClickGuard
import filemanager.FileManagerConstants

class WallpaperUploadFragment: BaseDialogFragment() {

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_wallpaper_upload

    /**
     * Last address received by broadcast. It stays null until one arrives, and showQrCode then
     * encodes null content.
     */
    private var serverIp: String? = null

    private var binding: LayoutFragmentWallpaperUploadBinding? = null

    /**
     * Set when the user opens the QR panel. The receiver only redraws while this is true, so
     * nothing is drawn into a hidden panel.
     */
    private var qrShown = false

    // Receives the LAN server address announced by the HTTP service.
    private val ipReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            serverIp = intent?.getStringExtra("com.calvatix.market.lan.server.ip")
            // Copied to a local so the nullable var field can be smart-cast.
            val b = binding
            if (qrShown && b != null) showQrCode(b)
        }
    }

    private fun showQrCode(b: LayoutFragmentWallpaperUploadBinding) {
        // Strips the scheme for the visible text, while the QR code still encodes the full string.
        b.ip.text = serverIp?.removePrefix("http://")
        b.qrcode.setImageBitmap(QrCodeGenerator.generate(
            context = requireContext(),
            content = serverIp,
            width = 144.dpToPx(requireContext()),
            height = 144.dpToPx(requireContext())
        ))
    }
    override fun initViews() {
        LayoutFragmentWallpaperUploadBinding.bind(requireContentView())
            .also { binding = it }
            .run {
                closeImg.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    activity?.onBackPressed()
                }

                // A tap outside the inner content closes the dialog, the same as the close icon.
                root.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    activity?.onBackPressed()
                }

                // Consumes clicks so they don't reach the root, which closes the dialog.
                contentRoot.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                }

                qrcodeGetWrap.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener

                    // Swaps the request button for the QR panel. The flag is set before drawing so
                    // later broadcasts keep the code current.
                    it.hideGone()
                    qrcodeShowWrap.showView()

                    qrShown = true
                    showQrCode(this)

                }


                selectWallpaper.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener

                    FileMangerEnterManager.openFileManager(context,
                        FileCategoryHelper.FileCategory.All,
                        context?.getString(R.string.utilities_http_file_title),
                        FileManagerConstants.currentDir)

                }
            }


        // The server instance is shared. A start failure is only logged, and the dialog stays open
        // with no address shown.
        val server = BradaTiaService.instance
        try {
            NetworkUtils.registerNetworkStatusChangedListener(server.networkListener)
            server.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        context?.apply {
            LocalBroadcastManager.getInstance(this).registerReceiver(ipReceiver, IntentFilter("com.calvatix.market.lan.server"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val server = BradaTiaService.instance
        try {
            NetworkUtils.unregisterNetworkStatusChangedListener(server.networkListener)
            server.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        context?.apply {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(ipReceiver)
        }
        // Dropping the binding stops the receiver from touching destroyed views, and resetting the
        // flag makes a recreated view start with the QR panel hidden.
        binding = null
        qrShown = false
    }
}
