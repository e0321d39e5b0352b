/*
 * Wraps one compilation as a no-argument click callback that hands that same model to the curtain
 * API's compilation handler.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class CompilationClickAction(
    private val curtainMultiCardApi: CurtainMultiCardApi,
    private val pileModel: SimplePileModel,
) : () -> Unit {
    override fun invoke() {
        curtainMultiCardApi.onCompilationClick(pileModel)
    }
}
