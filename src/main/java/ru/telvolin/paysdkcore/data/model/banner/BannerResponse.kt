/*
 * Banner carried by PaymentSuccessResultResponse. alias, colorBg, fontColor, name and title are
 * non-null strings that default to empty, while the other fields stay null when absent. darkTheme
 * nests a second set of colours and background. Several JSON keys differ from the property names,
 * for example color maps to colorBg and fontColorSubTitle maps to fontColorSubtitle.
 */
package ru.telvolin.paysdkcore.data.model.banner

import com.google.gson.annotations.SerializedName

@SuppressWarnings("EmptyClassBlock")
internal class BannerResponse {
	@SerializedName("alias")
	var alias: String = ""
		private set

	@SerializedName("button")
	var button: BannerButtonResponse? = null
		private set

	@SerializedName("color")
	var colorBg: String = ""
		private set

	@SerializedName("customBackground")
	var customBg: BannerCustomBgResponse? = null
		private set

	@SerializedName("darkTheme")
	var darkTheme: BannerDarkThemeResponse? = null
		private set

	@SerializedName("extSystemUrl")
	var extSystemUrl: String? = null
		private set

	@SerializedName("fontColor")
	var fontColor: String = ""
		private set

	@SerializedName("fontColorSubTitle")
	var fontColorSubtitle: String? = null
		private set

	@SerializedName("imageUrl")
	var imageUrl: String? = null
		private set

	@SerializedName("name")
	var name: String = ""
		private set

	@SerializedName("subTitle")
	var subtitle: String? = null
		private set

	@SerializedName("title")
	var title: String = ""
		private set
}
