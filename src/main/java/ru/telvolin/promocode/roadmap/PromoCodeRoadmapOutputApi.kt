/*
 * Opens wallet or login screens, reporting each outcome through a Boolean callback.
 */
package ru.telvolin.promocode.roadmap

interface PromoCodeRoadmapOutputApi {

    fun goToWallet(onResult: (Boolean) -> Unit)

    fun goToLogin(onResult: (Boolean) -> Unit)
}
