package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

/**
 * Callers pass isWished first, then the title; both are forwarded by name with the bound pile.
 */
private class CompilationWishClickAction(
    private val api: CurtainMultiCardApi,
    private val pileModel: SimplePileModel
) : (Boolean, String) -> Unit {
    override fun invoke(isWished: Boolean, comboTitle: String) {
        api.onCompilationWishClick(
            collectionTitle = comboTitle,
            pileModel = pileModel,
            isWish = isWished
        )
    }
}
