/*
 * Per-item click action that holds one genre and the api, and forwards that genre to onGenreClick
 * when invoked.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class ToItemList17GenreClick(
    private val api: CurtainMultiCardApi,
    private val genre: BaseGenreModel
) : Function0<Unit> {
    override fun invoke() {
        api.onGenreClick(genre)
    }
}
