package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

/**
 * Binds one pile, so sharing reports the compilation it was built with.
 */
private class CompilationShareClickAction(
    private val api: CurtainMultiCardApi,
    private val pileModel: SimplePileModel
) : () -> Unit {
    override fun invoke() {
        api.onCompilationShareClick(pileModel = pileModel)
    }
}
