/*
 * Click action that, when invoked, hands the whole publisher list it was built with to the api's
 * onAllPublishersClick.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class ToItemList15All(
    private val api: CurtainMultiCardApi,
    private val list: List<BasePublisherModel>
) : Function0<Unit> {
    override fun invoke() {
        api.onAllPublishersClick(list)
    }
}
