/*
 * Sets the done state of a content item to newStatus through contentReadService.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.common.Content

internal suspend fun CurtainCommandsController.optionDoneClick(
    content: Content,
    newStatus: Boolean
) = contentReadService.setDone(content, newStatus)
