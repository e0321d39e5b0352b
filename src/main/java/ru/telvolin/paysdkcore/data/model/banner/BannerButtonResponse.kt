/*
 * Banner button that holds only a nullable label text.
 */
package ru.telvolin.paysdkcore.data.model.banner

import com.google.gson.annotations.SerializedName

@SuppressWarnings("EmptyClassBlock")
internal class BannerButtonResponse {
	@SerializedName("text")
	var text: String? = null
		private set
}
