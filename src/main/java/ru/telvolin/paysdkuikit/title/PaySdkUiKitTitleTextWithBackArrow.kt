/*
 * Carries a string resource shown centred beside a back arrow.
 */
package ru.telvolin.paysdkuikit.title

import androidx.annotation.StringRes

internal class PaySdkUiKitTitleTextWithBackArrow(@StringRes title: Int) :
    PaySdkUiKitViewTitleType(title)
