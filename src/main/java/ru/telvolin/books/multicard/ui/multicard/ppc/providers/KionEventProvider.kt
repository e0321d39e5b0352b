/*
 * Write side that publishes KionRecommendationData values through a suspend emit.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface KionEventProvider {
    suspend fun emit(state: KionRecommendationData)
}
