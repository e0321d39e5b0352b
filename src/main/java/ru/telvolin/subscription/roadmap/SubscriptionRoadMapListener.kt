/*
 * Receives each SubscriptionRoadMapEvent through a single callback, onEvent.
 */
package ru.telvolin.subscription.roadmap

interface SubscriptionRoadMapListener {
    fun onEvent(event: SubscriptionRoadMapEvent)
}
