/*
 * Passes the publisher list fixed at construction to the curtain API's all-publishers handler on
 * every invocation, and takes no arguments itself.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

private class AllPublishersClickAction(
    private val api: CurtainMultiCardApi,
    private val publishers: List<BasePublisherModel>
) : () -> Unit {
    override fun invoke() {
        api.onAllPublishersClick(publishers = publishers)
    }
}
