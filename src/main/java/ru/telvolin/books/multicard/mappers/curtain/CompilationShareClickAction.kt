/*
 * Binds one compilation to a no-argument callback that forwards it to the curtain API's share
 * handler when tapped.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class CompilationShareClickAction(
    private val curtainMultiCardApi: CurtainMultiCardApi,
    private val pileModel: SimplePileModel,
) : () -> Unit {
    override fun invoke() {
        curtainMultiCardApi.onCompilationShareClick(pileModel)
    }
}
