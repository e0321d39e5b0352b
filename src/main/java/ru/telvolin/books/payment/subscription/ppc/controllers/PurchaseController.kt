package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcess
import ru.telvolin.subscription.roadmap.RoadMapEvent

/**
 * This when has no else, so a new RoadMapEvent value will not compile until it is mapped here.
 */
fun RoadMapEvent.toProcess(): SubscribeProcess = when (this) {
    RoadMapEvent.Init -> SubscribeProcess.Init
    RoadMapEvent.Loading -> SubscribeProcess.Loading
    RoadMapEvent.Success -> SubscribeProcess.Success
}
