/*
 * Click handler for one collection inside a similar-content section. It turns the section name
 * into a text model and forwards it with the collection to CurtainMultiCardApi.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class SimilarContentItemClick(
    private val actions: CurtainMultiCardApi,
    private val section: SearchNamedOutputModel<BaseBookItemCollection>,
    private val collection: BaseBookItemCollection,
) : () -> Unit {

    override fun invoke() {
        actions.onSimilarContentItemClick(section.name.toTextModel(), collection)
    }
}
