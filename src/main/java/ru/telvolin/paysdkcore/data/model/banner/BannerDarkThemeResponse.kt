/*
 * Dark-theme overrides for a banner. The JSON key color maps to colorBg and customBackground maps
 * to customBg. Every value is nullable, so an absent key yields null.
 */
package ru.telvolin.paysdkcore.data.model.banner

import com.google.gson.annotations.SerializedName

@SuppressWarnings("EmptyClassBlock")
internal class BannerDarkThemeResponse {
	@SerializedName("color")
	var colorBg: String? = null
		private set

	@SerializedName("customBackground")
	var customBg: BannerCustomBgResponse? = null
		private set

	@SerializedName("fontColor")
	var fontColor: String? = null
		private set

	@SerializedName("fontColorSubTitle")
	var fontColorSubTitle: String? = null
		private set
}
