/*
 * Seven button locations; OfferAnalyticPlace wraps one of them in each of its subtypes.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants.public_

enum class SubscribeButtonAnalyticPlace {
    AllOffersFromPriority,
    MultiButtonFromMultiCard,
    SubscribeFromEndFragmentDialog,
    GetFullAccessFromFragment,
    /**
     * Hard-wired into OfferAnalyticPlace.ParallelReading, so renaming it breaks that object.
     */
    GetFullAccessFromParallelReading,
    GetFullAccessFromMultiCardDownloadDialog,
    MifDialog
}
