/*
 * Gradient parameters: colour strings, optional stop positions, and start and end points. The keys
 * x0, y0, x1 and y1 map to startX, startY, endX and endY, and each point defaults to 0f when
 * absent.
 */
package ru.telvolin.paysdkcore.data.model.banner

import com.google.gson.annotations.SerializedName

@SuppressWarnings("EmptyClassBlock")
internal class BannerGradientResponse {
	@SerializedName("colors")
	var colors: List<String>? = null
		private set

	@SerializedName("x1")
	var endX: Float = 0f
		private set

	@SerializedName("y1")
	var endY: Float = 0f
		private set

	@SerializedName("positions")
	var positions: List<Float>? = null
		private set

	@SerializedName("x0")
	var startX: Float = 0f
		private set

	@SerializedName("y0")
	var startY: Float = 0f
		private set
}
