package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Нижний лист с переключателем.
 *
 * @param description - текстовое описание, что переключает переключатель
 * @param initialChecked - значение переключателя по умолчанию
 * @param onCloseAndCheckedChange - лямбда, которая отрабатывает в конце закрытия листа с текущим выбранным переключателем,
 * если значение переключено.
 */
data class BottomSheetSwitcherElement(
    val description: UiText,
    val initialChecked: Boolean,
    val onCloseAndCheckedChange: (Boolean) -> Unit,
) : BottomSheetElement()
