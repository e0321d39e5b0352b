/*
 * Immutable bundle of display settings: font, hex color strings, layout, margins, orientation and
 * alignment, passed around as one value.
 */
package ru.telvolin.books.favorites

data class EpubStyle(
  val fontStyle: String,
  val fontSizePercent: Float,
  val backgroundHexColor: String,
  val fontHexColor: String,
  val linkHexColor: String,
  val isTablet: Boolean,
  val isAnimationEnabled: Boolean,
  val columnsCount: Int,
  val intervalType: IntervalType,
  val isHorizontal: Boolean,
  val enableBookStyles: Boolean,
  val enableHyphens: Boolean,
  val margins: EpubMargins,
  val horizontalMarginsType: HorizontalMarginsType,
  val orientation: Orientation,
  val textAlign: TextAlignType
)
