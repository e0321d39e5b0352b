/*
 * Compilation click handler that receives the collection title when invoked and passes it,
 * together with the audio's id, to onAllCompilationClick.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class ToItemList28Compilation(
    private val api: CurtainMultiCardApi,
    private val audio: FullCurtainAudio
) : Function1<String, Unit> {
    override fun invoke(collectionTitle: String) {
        api.onAllCompilationClick(collectionTitle, audio.audio.id)
    }
}
