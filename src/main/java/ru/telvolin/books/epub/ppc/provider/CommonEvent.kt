/*
 * Sealed set of login and subscribe events, each carrying where or how it was triggered.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.epub.di.api.EpubOfferPlace

sealed class CommonEvent {

    class OnLogin(
        val isFromPopUp: Boolean,
        val eventContent: EpubReaderUiEventContent
    ) : CommonEvent()

    class OnSubscribe(
        val buttonPlace: EpubOfferPlace
    ) : CommonEvent()

}
