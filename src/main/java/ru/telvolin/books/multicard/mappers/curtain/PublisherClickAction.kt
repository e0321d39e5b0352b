/*
 * Captures one publisher and, on each no-argument invocation, passes it to the curtain API's
 * publisher-click handler.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class PublisherClickAction(
    private val api: CurtainMultiCardApi,
    private val publisher: BasePublisherModel
) : () -> Unit {
    override fun invoke() {
        api.onPublisherClick(publisher = publisher)
    }
}
