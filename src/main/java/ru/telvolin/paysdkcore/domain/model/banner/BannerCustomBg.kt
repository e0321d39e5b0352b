/*
 * Serializable custom banner background with an optional image URL and gradient.
 */
package ru.telvolin.paysdkcore.domain.model.banner

import java.io.Serializable

class BannerCustomBg(
    val imageUrl: String?,
    val gradient: BannerGradient?,
) : Serializable
