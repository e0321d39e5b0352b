/*
 * Write side for promo code values: callers pass a PromoCodeModel to emit.
 */
package ru.telvolin.promocode.roadmap.ppc

interface PromoCodeActionProvider {
    suspend fun emit(data: PromoCodeModel)
}
