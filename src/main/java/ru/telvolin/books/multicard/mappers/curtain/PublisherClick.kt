/*
 * Click handler bound to one publisher; each invoke passes that same publisher to the curtain
 * API's publisher callback.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class PublisherClick(
    private val api: CurtainMultiCardApi,
    private val publisher: BasePublisherModel
) : Function0<Unit> {
    override fun invoke() {
        api.onPublisherClick(publisher)
    }
}
