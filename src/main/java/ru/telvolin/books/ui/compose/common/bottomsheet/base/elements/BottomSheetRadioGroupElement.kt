package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Нижний лист с группой переключателей.
 *
 * @param initialIndex - индекс выбранного по умолчанию переключателя.
 * @param onCloseAndIndexChanged - лямбда, которая отрабатывает в конце закрытия листа
 * с выбранным переключателем, если значение переключено.
 * @param list - список переключателей.
 */
data class BottomSheetRadioGroupElement(
    val initialIndex: Int,
    val onCloseAndIndexChanged: (index: Int) -> Unit,
    val list: List<UiText>,
) : BottomSheetElement()
