/*
 * A no-argument callback that asks the curtain API to open the author list for the audio held in
 * FullCurtainAudio, reading that audio on each invoke.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.multicard.mappers.common.PersonType
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

private class AuthorListOpener(
    private val curtainMultiCardApi: CurtainMultiCardApi,
    private val curtainAudio: FullCurtainAudio,
) : () -> Unit {
    override fun invoke() {
        curtainMultiCardApi.onPersonListClick(
            curtainAudio.audio,
            PersonType.AUTHOR
        )
    }
}
