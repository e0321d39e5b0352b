package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

/**
 * Класс для отображения прогресса.
 */
object BottomSheetProgressElement : BottomSheetElement()
