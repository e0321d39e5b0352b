/*
 * Selectable badge items pair a badge's id and name with selection state and a click action.
 */
package ru.telvolin.books.search.entity

import ru.telvolin.books.entity.pojo.book.BaseBadgeModel

data class SelectableBadgeItem(
    val id: Int,
    val name: String,
    val selected: Boolean,
    val onClick: () -> Unit,
)

/**
 * Caller supplies selection and click handler.
 */
internal fun BaseBadgeModel.toSelectableBadgeItem(selected: Boolean, onClick: () -> Unit): SelectableBadgeItem =
    SelectableBadgeItem(
        id = id,
        name = name,
        selected = selected,
        onClick = onClick,
    )
