/*
 * A second write interface with the same emit signature, so PromoCodeProvider meets both with one
 * method.
 */
package ru.telvolin.promocode.roadmap.ppc

interface PromoCodeEventProvider {
    suspend fun emit(data: PromoCodeModel)
}
