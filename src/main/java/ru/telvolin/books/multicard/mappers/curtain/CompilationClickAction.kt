package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

/**
 * Binds one pile, so each compilation click reports its own model.
 */
private class CompilationClickAction(
    private val api: CurtainMultiCardApi,
    private val pileModel: SimplePileModel
) : () -> Unit {
    override fun invoke() {
        api.onCompilationClick(pileModel = pileModel)
    }
}
