/*
 * Opens the compilation card for a tapped pile by passing its id, title and content type to the
 * output API.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.feed.SimplePileModel

internal suspend fun CurtainCommandsController.compilationClick(
    simplePileModel: SimplePileModel
) = outputMultiCardApi.openCompilationCard(
    id = simplePileModel.id,
    title = simplePileModel.title,
    contentType = simplePileModel.contentType
)
