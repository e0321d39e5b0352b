/*
 * Forwards a wish option tap to the book wish service's changeState with the content and requested
 * status.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.entity.pojo.common.Content

internal fun CurtainCommandsController.onOptionWishClick(content: Content, newStatus: Boolean) {
    bookWishService.changeState(
        content,
        newStatus
    )
}
