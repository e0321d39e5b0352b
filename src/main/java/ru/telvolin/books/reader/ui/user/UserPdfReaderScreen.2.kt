package ru.telvolin.books.reader.ui.user

import ru.telvolin.books.reader.service.ppc.controllers.TapPosition

internal fun calculateTapPosition(
    tapOffset: Float,
    currentWidth: Float,
): TapPosition {
    // Zero width gives NaN (CENTER) or Infinity (END). Example: 200/1000 = 0.2 gives START.
    val tapPositionX = tapOffset / currentWidth
    return when {
        tapPositionX <= 0.25 -> TapPosition.START
        tapPositionX >= 0.75 -> TapPosition.END
        else -> TapPosition.CENTER
    }
}
