package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * Внутренняя модель для хранения данных о выбранном способе оплаты.
 */
internal class PaymentTools(
    var paymentMethods: SimplePaymentMethods? = null,
    var currentPaymentTool: PaymentMethodTool? = null,
    var lastSelectedPositionPaymentTool: Int = 0,
    val nspkBanks: List<SBPBankInfo> = mutableListOf(),
    var bankStartAction: BankStartAction? = null,
    var emvCardData: ScanCardData? = null,
    var cardInfo: CardInfo? = null
): Serializable
