/*
 * Read side: a stream of PromoCodeModel values for collectors.
 */
package ru.telvolin.promocode.roadmap.ppc

import kotlinx.coroutines.flow.Flow

interface PromoCodeObserveProvider {
    val state: Flow<PromoCodeModel>
}
