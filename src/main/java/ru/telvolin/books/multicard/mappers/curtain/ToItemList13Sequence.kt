/*
 * Maps each sequence to an IconItem through the common toUi mapper. It attaches a
 * ToItemList13SequenceClick bound to that same sequence, so tapping an item reports exactly the
 * sequence it shows.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.multicard.mappers.common.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

internal class ToItemList13Sequence(
    private val api: CurtainMultiCardApi
) : Function1<OrderSequenceModel, IconItem> {
    override fun invoke(sequence: OrderSequenceModel): IconItem {
        return sequence.toUi(
            ToItemList13SequenceClick(
                api = api,
                sequence = sequence
            )
        )
    }
}
