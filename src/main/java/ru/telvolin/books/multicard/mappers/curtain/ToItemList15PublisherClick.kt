/*
 * Per-item click action that holds one publisher and the api, and forwards that publisher to
 * onPublisherClick each time it is invoked.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class ToItemList15PublisherClick(
    private val api: CurtainMultiCardApi,
    private val publisher: BasePublisherModel
) : Function0<Unit> {
    override fun invoke() {
        api.onPublisherClick(publisher)
    }
}
