/*
 * Wish toggle handler for a collection in a similar-content section. The caller supplies the
 * checked flag, and the section name goes along with the collection as a text model.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class SimilarContentWishClick(
    private val actions: CurtainMultiCardApi,
    private val section: SearchNamedOutputModel<BaseBookItemCollection>,
    private val collection: BaseBookItemCollection,
) : (Boolean) -> Unit {

    override fun invoke(isCheck: Boolean) {
        actions.onSimilarContentWishClick(section.name.toTextModel(), collection, isCheck)
    }
}
