package ru.telvolin.paysdk.presentation.sbp.status.usecase

import ru.telvolin.paysdk.presentation.sbp.model.SBPPayStatusScreenConfig

/**
 * UseCase для получения настроек экрана статуса оплаты
 */
internal interface SBPPayConfigScreenUseCase {
    /**
     * Screen configuration: the buttons to show and whether the error button is visible.
     */
    val resultScreenConfig: SBPPayStatusScreenConfig
}
