package ru.telvolin.paysdk.presentation.pay.model

import java.math.BigDecimal

import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServicesRecommendation

/**
 * Sealed, so adding a subclass breaks compilation of every exhaustive when over it. Each subclass
 * passes amountConfig and title to this base. All but RefillLewis also pass isVerifyPayment, so
 * RefillLewis always has it false. On both refill variants, minLimits and maxLimits may be null
 * when no bound is given. Subscription variants accept a null subscription. CreateToken and
 * Session add no fields of their own.
 */
internal sealed class PayFragmentConfig(
    val amountConfig: PayAmountConfig,
    val title: String,
    val isVerifyPayment: Boolean = false,
) {

    /**
     * Model for refill initial data.
     */
    class Refill(
        val minLimits: BigDecimal?,
        val maxLimits: BigDecimal?,    // limits can be not present
        val isPresettedService: Boolean,
        val isAutoPaymentOn: Boolean,
        val amountType: AmountType,
        val serviceDescriptionInfo: RefillServiceDescriptionInfo?,
        val serviceRecommendation: SimpleServicesRecommendation?,
        amountConfig: PayAmountConfig,
        isVerifyPayment: Boolean,
        title: String
    ) : PayFragmentConfig(amountConfig, title, isVerifyPayment)

    /**
     * Model for refill initial data in the Lewis flow.
     */
    class RefillLewis(
        val minLimits: BigDecimal?,
        val maxLimits: BigDecimal?,    // limits can be not present
        val amountType: AmountType,
        amountConfig: PayAmountConfig,
        title: String
    ) : PayFragmentConfig(amountConfig, title)

    /**
     * Model for create subscription initial data.
     */
    class SubscriptionCreate(
        val subscriptionType: SubscriptionType,
        val subscription: PaymentInfoSubscription?,
        amountConfig: PayAmountConfig,
        isVerifyPayment: Boolean,
        title: String
    ) : PayFragmentConfig(amountConfig, title, isVerifyPayment)

    /**
     * Model for update subscription tool initial data.
     */
    class SubscriptionToolUpdate(
        amountConfig: PayAmountConfig,
        val subscription: PaymentInfoSubscription?,
        isVerifyPayment: Boolean,
        title: String
    ) : PayFragmentConfig(amountConfig, title, isVerifyPayment)

    /**
     * Model for recovery subscription initial data.
     */
    class SubscriptionRecovery(
        amountConfig: PayAmountConfig,
        val subscription: PaymentInfoSubscription?,
        isVerifyPayment: Boolean,
        title: String
    ) : PayFragmentConfig(amountConfig, title, isVerifyPayment)

    /**
     * Model for token creation
     */
    class CreateToken(amountConfig: PayAmountConfig, isVerifyPayment: Boolean, title: String) :
        PayFragmentConfig(amountConfig, title, isVerifyPayment)

    /**
     * Model for session payment initial data.
     */
    class Session(
        amountConfig: PayAmountConfig, isVerifyPayment: Boolean, title: String
    ) :
        PayFragmentConfig(amountConfig, title, isVerifyPayment)
}
