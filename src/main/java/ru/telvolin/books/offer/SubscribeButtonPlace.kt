/*
 * Enumerates the screens and dialogs that a subscribe or full-access button press is attributed
 * to.
 */
package ru.telvolin.books.offer

enum class SubscribeButtonPlace {
    AllOffersFromPriority,
    MultiButtonFromMultiCard,
    SubscribeFromEndFragmentDialog,
    GetFullAccessFromFragment,
    GetFullAccessFromParallelReading,
    GetFullAccessFromMultiCardDownloadDialog,
    MifDialog,
}
