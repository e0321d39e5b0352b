/*
 * Click action for the full quotation list that passes the whole search output and the audio's
 * title to onAllQuotationClick. The title is read from audio at click time.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class ToItemList26All(
    private val api: CurtainMultiCardApi,
    private val model: SearchOutputModel<BaseQuotationModel>,
    private val audio: FullCurtainAudio
) : Function0<Unit> {
    override fun invoke() {
        api.onAllQuotationClick(model, audio.audio.title)
    }
}
