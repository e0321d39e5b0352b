/*
 * Reports the Mif dialog being shown and its buttons being tapped. Each event has one variant with
 * a subscription and one without, and taps carry the button's TextModel.
 */
package ru.telvolin.books.multicard.di.api

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.MediaContent

interface PublisherDialogAnalyticsApi {
    fun onMifShowWithSubscription(content: MediaContent)
    fun onMifShowWithoutSubscription(content: MediaContent)
    fun onMifWithSubscriptionButtonsTap(content: MediaContent, buttonText: TextModel)
    fun onMifWithoutSubscriptionButtonsTap(content: MediaContent, buttonText: TextModel)
}
