/*
 * Carries a string resource shown as a left-aligned title.
 */
package ru.telvolin.paysdkuikit.title

import androidx.annotation.StringRes

internal class PaySdkUiKitTitleText(@StringRes title: Int) :
    PaySdkUiKitViewTitleType(title)
