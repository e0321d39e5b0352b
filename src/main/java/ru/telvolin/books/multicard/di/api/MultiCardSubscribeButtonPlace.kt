package ru.telvolin.books.multicard.di.api

/**
 * Passed to goToClientOffer to record which button opened the offer.
 */
enum class MultiCardSubscribeButtonPlace {
    GetFullAccessFromDownloadDialog, AllOffersButton, SubscribeMultiButton, MifDialog
}
