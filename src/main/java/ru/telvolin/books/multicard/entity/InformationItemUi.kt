/*
 * Holds one information row with a resource title, description text, line limit and click action;
 * defaults give an OTHER row with unlimited lines and a no-op click.
 */
package ru.telvolin.books.multicard.entity

import ru.telvolin.books.ui.compose.utils.UiText

class InformationItemUi(
    private val id: Int? = null,
    val type: InformationItemType = InformationItemType.OTHER,
    val title: UiText.ResourceText,
    val description: String,
    val descriptionMaxLines: Int = Int.MAX_VALUE,
    val onClick: () -> Unit = {},
)
