/*
 * Display data for one payment tool: title, optional subtitle, image URL and drawable.
 */
package ru.telvolin.paysdkuikit

import androidx.annotation.DrawableRes

class PaySdkUIKitPaymentToolConfig(
    val textTitle: String,
    val textSubTitle: String?,
    val imageUrl: String?,
    @DrawableRes val imageResId: Int
)
