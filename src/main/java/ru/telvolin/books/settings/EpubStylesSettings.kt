package ru.telvolin.books.settings

/**
 * True only when all eleven fields below match. A field of EpubSettings left out of this chain
 * never affects the result.
 */
fun EpubSettings.isCoreParamEquals(new: EpubSettings): Boolean {
    return this.fontStyle == new.fontStyle &&
            this.theme == new.theme &&
            this.fontSizePercent == new.fontSizePercent &&
            this.lineSpacing == new.lineSpacing &&
            this.twoColumnsEnabled == new.twoColumnsEnabled &&
            this.hyphensTextEnabled == new.hyphensTextEnabled &&
            this.isVertical == new.isVertical &&
            this.horizontalMargins == new.horizontalMargins &&
            this.orientation == new.orientation &&
            this.isOriginalStyleEnabled == new.isOriginalStyleEnabled &&
            this.textAlignment == new.textAlignment
}

/**
 * True only when the theme differs and the other ten fields match. Identical settings return
 * false, and so does any other change.
 */
fun EpubSettings.isOnlyStyleChanged(new: EpubSettings): Boolean {
    return this.fontStyle == new.fontStyle &&
            this.fontSizePercent == new.fontSizePercent &&
            this.lineSpacing == new.lineSpacing &&
            this.twoColumnsEnabled == new.twoColumnsEnabled &&
            this.hyphensTextEnabled == new.hyphensTextEnabled &&
            this.isVertical == new.isVertical &&
            this.horizontalMargins == new.horizontalMargins &&
            this.orientation == new.orientation &&
            this.textAlignment == new.textAlignment &&
            this.isOriginalStyleEnabled == new.isOriginalStyleEnabled &&
            this.theme != new.theme
}
