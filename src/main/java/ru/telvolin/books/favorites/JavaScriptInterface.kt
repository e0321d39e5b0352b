package ru.telvolin.books.favorites

internal fun EpubStyle.toJs(): EpubJsStyle {
    // The horizontal margin type is not sent on its own. It is folded into margins instead.
    return EpubJsStyle(
        fontStyle = fontStyle,
        fontSize = fontSizePercent,
        backgroundColor = backgroundHexColor,
        fontColor = fontHexColor,
        linkColor = linkHexColor,
        isTablet = isTablet,
        isHorizontal = isHorizontal,
        useStyle = enableBookStyles,
        isHyphenate = enableHyphens,
        isAnimate = isAnimationEnabled,
        columnsCount = columnsCount,
        lineHeight = intervalType.toJs(),
        textAlign = textAlign.toJs(),
        margins = margins.toJs(horizontalMarginsType)
    )
}

private fun IntervalType.toJs(): Float {
    return when (this) {
        IntervalType.SMALL -> 1f
        IntervalType.MEDIUM -> 1.4f
        IntervalType.LARGE -> 1.8f
    }
}

private fun HorizontalMarginsType.toJs(): Int {
    return when (this) {
        HorizontalMarginsType.SMALL -> 20
        HorizontalMarginsType.MEDIUM -> 30
        HorizontalMarginsType.LARGE -> 40
    }
}

/**
 * Codes are fixed per constant, not taken from ordinal, so reordering the enum keeps them.
 */
private fun TextAlignType.toJs(): Int {
    return when (this) {
        TextAlignType.LEFT -> 0
        TextAlignType.BY_WIDTH -> 1
    }
}

// The horizontal margin type is added to both the start and the end margins.
private fun EpubMargins.toJs(addStart: HorizontalMarginsType): EpubJsMargins {
    // With start 16, end 12 and MEDIUM, the result is start 46, end 42, while top and bottom pass
    // through unchanged.
    val additionalStart = addStart.toJs()
    return EpubJsMargins(
        top = top,
        bottom = bottom,
        start = start + additionalStart,
        end = end + additionalStart
    )
}
