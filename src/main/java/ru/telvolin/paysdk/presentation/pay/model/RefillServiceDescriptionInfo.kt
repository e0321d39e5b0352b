/*
 * Describes a refill service for a Refill config: a title and subtitle, an optional image, and an
 * optional balance.
 */
package ru.telvolin.paysdk.presentation.pay.model

import androidx.annotation.DrawableRes
import java.io.Serializable
import java.math.BigDecimal

/**
 * Serializable, so any field added here must also be serializable. The image comes from a URL or a
 * drawable; imageUrlResId defaults to 0, which Android never uses as a resource ID.
 */
internal class RefillServiceDescriptionInfo(
    val title: String,
    val subTitle: String,
    val imageUrl: String? = null,
    @DrawableRes
    val imageUrlResId: Int = 0,
    val balance: BigDecimal? = null
) : Serializable
