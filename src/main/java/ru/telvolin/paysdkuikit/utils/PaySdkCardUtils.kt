/*
 * Holds small view helpers for card blocks: a scale animation and two padding setters.
 */
package ru.telvolin.paysdkuikit.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.dimenInt

/**
 * Each property holder has one target value, so the animation runs from the view's current scale
 * to ratio; a null duration falls back to 200 ms.
 */
fun scaleView(view: View, ratio: Float, duration: Long?) {
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat("scaleX", ratio),
        PropertyValuesHolder.ofFloat("scaleY", ratio)
    ).apply {
        this.duration = duration ?: ANIMATION_DURATION
        start()
    }
}

private const val ANIMATION_DURATION = 200L

internal fun ViewGroup.initBlock() {
    elevation = 0f
    val paddingHorizontal = context.dimenInt(R.dimen.pay_sdk_uikit_card_padding_horizontal)
    val paddingZero = context.dimenInt(R.dimen.pay_sdk_uikit_zero_dimens)
    // Top and bottom padding are zeroed, so calling initBlock after setBlockVerticalPadding
    // discards the vertical padding.
    setPadding(paddingHorizontal, paddingZero, paddingHorizontal, paddingZero)
}

internal fun ViewGroup.setBlockVerticalPadding() {
    // Left and right padding are kept as they are; only top and bottom change.
    setPadding(paddingLeft, context.dimenInt(R.dimen.pay_sdk_uikit_card_padding_vertical), paddingRight, context.dimenInt(R.dimen.pay_sdk_uikit_card_padding_vertical))
}
