/*
 * Click handler bound to one tag; each invoke sends the tag's id and name, not the tag object, to
 * the curtain API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.multicard.mappers.common.TagId
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class TagClick(
    private val api: CurtainMultiCardApi,
    private val tag: BaseTagModel
) :
    Function0<Unit> {
    override fun invoke() {
        api.onTagClick(tag.id, tag.name)
    }
}
