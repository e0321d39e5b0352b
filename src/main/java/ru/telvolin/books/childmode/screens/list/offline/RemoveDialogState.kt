/*
 * Models whether the remove dialog is hidden or shown, and for which content when shown.
 */
package ru.telvolin.books.childmode.screens.list.offline

import ru.telvolin.books.entity.pojo.common.Content

internal sealed class RemoveDialogState {
    object Hidden : RemoveDialogState()

    data class Visible(val content: Content) : RemoveDialogState()
}
