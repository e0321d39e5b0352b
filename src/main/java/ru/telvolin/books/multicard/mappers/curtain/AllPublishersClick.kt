/*
 * Click handler that, when invoked, hands the whole publisher list captured at construction to the
 * curtain API's all-publishers callback.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class AllPublishersClick(
    private val api: CurtainMultiCardApi,
    private val publishers: List<BasePublisherModel>
) : Function0<Unit> {
    override fun invoke() {
        api.onAllPublishersClick(publishers)
    }
}
