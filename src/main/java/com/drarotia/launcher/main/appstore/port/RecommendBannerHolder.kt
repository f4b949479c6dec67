package com.drarotia.launcher.main.appstore.port

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.LayoutAppStoreBannerBinding

/** One recommendation page of the app store banner. */
class RecommendBannerHolder(val binding: LayoutAppStoreBannerBinding) : RecyclerView.ViewHolder(binding.root)
