/*
 * Forwards a compilation share tap to the output API with only the collection's id and title.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.common.CommonCollection

internal suspend fun CurtainCommandsController.compilationShareClick(content: CommonCollection) =
    outputMultiCardApi.onCompilationShare(
        id = content.id,
        title = content.title
    )
