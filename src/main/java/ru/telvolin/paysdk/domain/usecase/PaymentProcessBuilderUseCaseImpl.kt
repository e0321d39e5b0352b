/*
 * Turns the selected payment tool, optional fiscal data and an optional cashback amount into one
 * PaymentProcessDomainModel. It keeps no state, so each call depends only on its arguments.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.process.PaymentAdditionalProcess
import ru.telvolin.paysdkcore.domain.model.process.PaymentFiscalizationProcess
import ru.telvolin.paysdkcore.domain.model.process.PaymentLoyaltyProcess
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel

/**
 * Class implementation of UseCase to build payment process params.
 */
internal class PaymentProcessBuilderUseCaseImpl : PaymentProcessBuilderUseCase {

    /**
     * Method to build payment process params.
     *
     * @param method            payment tool selected
     * @param fiscalData        fiscal data to provide fiscalization
     * @param cashBackUseAmount amount of cashback use
     * @param redirectUrl       redirect url
     * @return [PaymentProcessDomainModel]
     */
    override fun buildParams(
        method: PaymentMethodTool,
        fiscalData: FiscalData?,
        cashBackUseAmount: Int?,
        redirectUrl: String?
    ): PaymentProcessDomainModel {
        // Fiscalization stays null when fiscalData is null or not available, or when its type is
        // neither EMAIL nor PHONE; in those cases no additional process is sent.
        var fiscalization: PaymentFiscalizationProcess? = null
        if (fiscalData != null && fiscalData.isAvailable) {
            // EMAIL passes only the email and PHONE passes only the phone, leaving the other field
            // to the constructor default.
            when (fiscalData.fiscalType) {
                FiscalType.EMAIL -> {
                    fiscalization = PaymentFiscalizationProcess(
                        email = fiscalData.email
                    )
                }
                FiscalType.PHONE -> {
                    fiscalization = PaymentFiscalizationProcess(
                        phone = fiscalData.phone
                    )
                }
                else -> {
                }
            }
        }
        val additional = fiscalization?.let { PaymentAdditionalProcess(it) }
        var loyalty: PaymentLoyaltyProcess? = null
        // A null amount means cashback is not used, so loyalty stays null. Any non-null amount
        // creates a loyalty block, but zero or a negative value is sent as a null amount: 0 gives
        // amount null, while 150 gives amount 150.
        if (cashBackUseAmount != null) {
            loyalty = PaymentLoyaltyProcess(
                amount = if (cashBackUseAmount > 0) cashBackUseAmount else null
            )
        }
        return PaymentProcessDomainModel(
            paymentTool = method,
            additionalProcess = additional,
            loyalty = loyalty,
            redirectUrl = redirectUrl
        )
    }
}
