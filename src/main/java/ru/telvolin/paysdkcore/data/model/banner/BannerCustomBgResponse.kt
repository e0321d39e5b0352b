/*
 * Custom banner background with an optional gradient and an optional image URL. Each is null when
 * its key is missing.
 */
package ru.telvolin.paysdkcore.data.model.banner

import com.google.gson.annotations.SerializedName

@SuppressWarnings("EmptyClassBlock")
internal class BannerCustomBgResponse {
	@SerializedName("gradient")
	var gradient: BannerGradientResponse? = null
		private set

	@SerializedName("imageUrl")
	var imageUrl: String? = null
		private set
}
