package ru.telvolin.paysdk.presentation.result.usecase

/**
 * Decides whether the original payment opens again after a successful top-up.
 */
internal interface TopUpRefillOptionsUseCase {

    fun isNeedOpenRefillScenario(): Boolean
}
