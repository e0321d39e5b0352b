/*
 * Reports a tap on one tag to the curtain API, sending the tag's id as the tag id and its name as
 * the title.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.multicard.mappers.common.TagId
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

private class TagClickAction(
    private val api: CurtainMultiCardApi,
    private val tag: BaseTagModel
) : () -> Unit {
    override fun invoke() {
        api.onTagClick(
            tagId = tag.id,
            title = tag.name
        )
    }
}
