/*
 * Click handler for the "all" action of a similar-content section. Called with no arguments, it
 * forwards the card's id and title plus the section name to CurtainMultiCardApi.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class SimilarContentAllClick(
    private val actions: CurtainMultiCardApi,
    private val item: MultiCardModel,
    private val section: SearchNamedOutputModel<BaseBookItemCollection>,
) : () -> Unit {

    override fun invoke() {
        actions.onSimilarContentAllClick(item.id, item.title, section.name)
    }
}
