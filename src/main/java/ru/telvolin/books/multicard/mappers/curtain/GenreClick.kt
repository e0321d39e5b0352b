/*
 * Click handler bound to one genre; each invoke passes that same genre to the curtain API's genre
 * callback.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class GenreClick(
    private val api: CurtainMultiCardApi,
    private val genre: BaseGenreModel
) : Function0<Unit> {
    override fun invoke() {
        api.onGenreClick(genre)
    }
}
