/*
 * Reads the loyalty block and the payer's premium flag from shared data and turns them into a
 * cashback estimate for an amount. The estimate is the amount times the repayment ratio, capped by
 * the loyalty cashback value and kept below the amount.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import java.math.BigDecimal
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.pay.model.CashBackInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoLoyalty

internal class CashBackUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : CashBackUseCase {

    override fun getPaymentLoyalty(): PaymentInfoLoyalty? = shareDataRepository.getSharedData().paymentInfo?.loyalty

    override fun getCashBackInfo(amount: BigDecimal): CashBackInfo {
        val loyaltyInfo = getPaymentLoyalty()
        val loyaltyCashbackValue = loyaltyInfo?.info?.cashbackValue ?: BigDecimal.ZERO
        val loyaltyRepaymentRatio = loyaltyInfo?.info?.repaymentRatio ?: BigDecimal.ZERO
        val isPremium = shareDataRepository.getSharedData().paymentInfo?.payerData?.profile?.isPremiumActive ?: false
        // A missing or zero cashback value skips the calculation and reports zero cashback.
        if (loyaltyCashbackValue > BigDecimal.ZERO) {
            val predictedMaxCashback = amount.multiply(loyaltyRepaymentRatio)
            // Every comparison uses values truncated by toInt. Example: amount 1000 with ratio
            // 0.05 gives 50; a limit of 30 yields 30, while a limit of 100 yields 50 because 50 <
            // 999. With amount 10, ratio 1 and limit 20, neither middle case holds, so the else
            // branch gives 9.
            val resultScaledCashback = when {
                predictedMaxCashback.toInt() > loyaltyCashbackValue.toInt() -> loyaltyCashbackValue.toInt()
                predictedMaxCashback.toInt() == loyaltyCashbackValue.toInt() &&
                        predictedMaxCashback.toInt() < amount.toInt() - 1 -> loyaltyCashbackValue.toInt()
                predictedMaxCashback.toInt() < loyaltyCashbackValue.toInt() &&
                        predictedMaxCashback.toInt() == amount.toInt() - 1 ||
                        predictedMaxCashback.toInt() < loyaltyCashbackValue.toInt() &&
                        predictedMaxCashback.toInt() < amount.toInt() - 1 -> predictedMaxCashback.toInt()
                else -> predictedMaxCashback.toInt() - 1
            }
            return CashBackInfo.Available(
                loyaltyCashbackValue.toInt(),
                if (resultScaledCashback >= 0) {
                    resultScaledCashback
                } else {
                    0
                },
                isPremium
            )
        }
        return CashBackInfo.Available(loyaltyCashbackValue.toInt(), 0, isPremium)
    }
}
