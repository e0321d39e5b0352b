package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.runtime.Composable

/**
 * Класс для отображения произвольного composable.
 */
data class BottomSheetCustomElement(
    /**
     * Произвольное содержимое элемента.
     */
    val content: @Composable () -> Unit
) : BottomSheetElement()
