package ru.telvolin.books.reader.ui.app

import ru.telvolin.books.reader.service.ppc.controllers.TapPosition

internal fun calculateTapPosition(tapOffset: Float, currentWidth: Float): TapPosition {
    // For example, a tap at 90 on width 400 gives 0.225, so START.
    val tapPos = tapOffset / currentWidth
    return when {
        tapPos <= 0.25f -> TapPosition.START
        tapPos >= 0.75f -> TapPosition.END
        else -> TapPosition.CENTER
    }
}
