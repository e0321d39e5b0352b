/*
 * Sealed base for title states; titleText holds an optional string resource.
 */
package ru.telvolin.paysdkuikit.title

import androidx.annotation.StringRes

sealed class PaySdkUiKitViewTitleType(
    @StringRes val titleText: Int? = null
)
