/*
 * Turns an all-compilations tap into a call on the curtain API, pairing the given title with the
 * held comics' id.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

private class AllCompilationsClickAction(
    private val api: CurtainMultiCardApi,
    private val comics: FullCurtainComics
) : (String) -> Unit {
    override fun invoke(collectionTitle: String) {
        api.onAllCompilationClick(
            title = collectionTitle,
            id = comics.comics.id
        )
    }
}
