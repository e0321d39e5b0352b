/*
 * Maps an ordered sequence to an icon item via this module's common toUi mapper, attaching a
 * SequenceClick bound to that same sequence.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.multicard.mappers.common.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

internal class SequenceToIcon(private val api: CurtainMultiCardApi) :
    Function1<OrderSequenceModel, IconItem> {
    override fun invoke(sequence: OrderSequenceModel): IconItem {
        return sequence.toUi(SequenceClick(api, sequence))
    }
}
