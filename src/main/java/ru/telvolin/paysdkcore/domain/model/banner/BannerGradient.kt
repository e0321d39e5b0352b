package ru.telvolin.paysdkcore.domain.model.banner

import java.io.Serializable

/**
 * Linear gradient of a banner background, in relative coordinates.
 */
class BannerGradient(
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val endY: Float,
    val colors: IntArray?,
    val positions: FloatArray?,
) : Serializable
