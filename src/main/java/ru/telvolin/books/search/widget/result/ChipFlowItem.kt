package ru.telvolin.books.search.widget.result

/**
 * Элемент для [ChipFlowWidget]
 */
data class ChipFlowItem(
    val name: String,
    val type: String,
    val count: Int,
    val isSelected: Boolean,
    val onClick: () -> Unit
)
