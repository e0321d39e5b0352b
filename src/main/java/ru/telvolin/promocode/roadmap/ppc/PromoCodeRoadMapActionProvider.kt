/*
 * Write side for roadmap UI events, taking a PromoCodeRoadMapEvent.
 */
package ru.telvolin.promocode.roadmap.ppc

interface PromoCodeRoadMapActionProvider {
    suspend fun emit(data: PromoCodeRoadMapEvent)
}
