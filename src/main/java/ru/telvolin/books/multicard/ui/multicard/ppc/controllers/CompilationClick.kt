package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.feed.SimplePileModel

/**
 * Opens a compilation card from the pile's id, title and content type.
 */
internal suspend fun CurtainCommandsController.compilationClick(
    simplePileModel: SimplePileModel
) = outputMultiCardApi.openCompilationCard(
    compilation = simplePileModel.id,
    title = simplePileModel.title,
    cardType = simplePileModel.contentType
)
