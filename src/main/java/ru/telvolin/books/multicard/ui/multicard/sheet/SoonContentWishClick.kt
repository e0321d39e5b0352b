/*
 * Forwards a wish toggle's Boolean to the onWishClick handler of the MultiBaseCardUiEntity it
 * holds.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.content.ui.entity.MultiBaseCardUiEntity

private class SoonContentWishClick(private val element: MultiBaseCardUiEntity) : (Boolean) -> Unit {
    override fun invoke(p: Boolean) = element.onWishClick(p)
}
