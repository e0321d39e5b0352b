/*
 * Read side where collectors receive KionRecommendationData values as a Flow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface KionObserveProvider {
    val state: Flow<KionRecommendationData>
}
