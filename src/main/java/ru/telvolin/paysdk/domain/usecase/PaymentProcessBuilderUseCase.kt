package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel

/**
 * Interface UseCase to build payment process params.
 */
internal interface PaymentProcessBuilderUseCase {

    /**
     * Method to build payment process params.
     *
     * @param method            payment tool selected
     * @param fiscalData        fiscal data to provide fiscalization
     * @param cashBackUseAmount amount of cashback use
     * @param redirectUrl       redirect url
     * @return [PaymentProcessDomainModel]
     */
    fun buildParams(
        method: PaymentMethodTool,
        fiscalData: FiscalData? = null,
        cashBackUseAmount: Int? = null,
        redirectUrl: String?
    ): PaymentProcessDomainModel
}
