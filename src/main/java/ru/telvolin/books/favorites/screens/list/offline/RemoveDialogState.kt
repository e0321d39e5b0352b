/*
 * Two dialog states: Hidden, or Visible carrying the Content it concerns.
 */
package ru.telvolin.books.favorites.screens.list.offline

import ru.telvolin.books.entity.pojo.common.Content

sealed class RemoveDialogState {
    object Hidden : RemoveDialogState()
    data class Visible(val content: Content) : RemoveDialogState()
}
