/*
 * Tag click action that sends the tag's id and name to onTagClick as two separate arguments,
 * rather than passing the tag model itself.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.multicard.mappers.common.TagId
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class ToItemList19TagClick(
    private val api: CurtainMultiCardApi,
    private val tag: BaseTagModel
) : Function0<Unit> {
    override fun invoke() {
        api.onTagClick((tag.id), tag.name)
    }
}
