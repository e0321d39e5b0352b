/*
 * Keeps one process-wide instance that wires a REST client and a set of response converters into a
 * PaySdkCoreRepository. initialize builds a new instance. configure creates the API service for
 * the chosen environment and the repository around it. getInstance followed by getPaySdkCoreApi
 * hands that repository out. These calls must come after initialize and before release, or
 * getInstance throws.
 */
package ru.telvolin.paysdkcore

import ru.telvolin.paysdkcore.data.converters.AutoPaymentOtpConfirmConverter
import ru.telvolin.paysdkcore.data.converters.AutoPaymentRegisterConverter
import ru.telvolin.paysdkcore.data.converters.BannerConverter
import ru.telvolin.paysdkcore.data.converters.CardInfoConverter
import ru.telvolin.paysdkcore.data.converters.CardPromoConverter
import ru.telvolin.paysdkcore.data.converters.DeviceInfoConverter
import ru.telvolin.paysdkcore.data.converters.InvoiceCreateConverter
import ru.telvolin.paysdkcore.data.converters.ParamsConverter
import ru.telvolin.paysdkcore.data.converters.PaymentConfirmConverter
import ru.telvolin.paysdkcore.data.converters.PaymentConverter
import ru.telvolin.paysdkcore.data.converters.PaymentInfoConverter
import ru.telvolin.paysdkcore.data.converters.PaymentProceedConverter
import ru.telvolin.paysdkcore.data.converters.PaymentProcessConverter
import ru.telvolin.paysdkcore.data.converters.PaymentResendSMSConverter
import ru.telvolin.paysdkcore.data.converters.PaymentToolBalanceConverter
import ru.telvolin.paysdkcore.data.converters.ProfileConverter
import ru.telvolin.paysdkcore.data.converters.SBPC2BBanksConverter
import ru.telvolin.paysdkcore.data.converters.SimpleInitRefillConverter
import ru.telvolin.paysdkcore.data.converters.SimplePaymentMethodsConverter
import ru.telvolin.paysdkcore.data.converters.SimpleServicesConverter
import ru.telvolin.paysdkcore.data.converters.TopUpLewisConverter
import ru.telvolin.paysdkcore.data.network.MTSPaySdkEnvironment
import ru.telvolin.paysdkcore.data.network.PaySdkRestClient
import ru.telvolin.paysdkcore.data.repository.PaySdkCoreRepositoryImpl
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

class PaySdkCore {

    /**
     * Stays null until configure sets it, and only configure assigns it.
     */
    private var paySdkCoreRepository: PaySdkCoreRepository? = null

    /**
     * Returns this through apply so that initialize can chain it after the constructor; a null
     * environment falls back to the Production environment.
     */
    private fun configure(environment: MTSPaySdkEnvironment?) = apply {
        val paySdkCoreApi = PaySdkRestClient(
            environment ?: MTSPaySdkEnvironment.Production()
        ).getPaySdkApiService()
        // One BannerConverter instance is shared by the process, confirm and proceed converters.
        // PaymentConverter and ProfileConverter get a separate instance for each converter that
        // takes one.
        val bannerConverter = BannerConverter()
        paySdkCoreRepository = PaySdkCoreRepositoryImpl(
            paySdkApiService = paySdkCoreApi,
            paymentInfoConverter =  PaymentInfoConverter(
                PaymentConverter(),
                ProfileConverter()
            ),
            paymentProcessConverter = PaymentProcessConverter(bannerConverter),
            paymentConfirmConverter = PaymentConfirmConverter(bannerConverter),
            paymentResendSMSConverter = PaymentResendSMSConverter(),
            paymentProceedConverter = PaymentProceedConverter(bannerConverter),
            simpleInitRefillConverter = SimpleInitRefillConverter(ProfileConverter()),
            simpleServicesConverter = SimpleServicesConverter(),
            simpleMethodsConverter = SimplePaymentMethodsConverter(PaymentConverter()),
            paramsConverter = ParamsConverter(),
            autoPaymentRegisterConverter = AutoPaymentRegisterConverter(),
            autoPaymentOtpConfirmConverter = AutoPaymentOtpConfirmConverter(),
            invoiceCreateConverter = InvoiceCreateConverter(),
            sbpC2BBanksConverter = SBPC2BBanksConverter(),
            deviceInfoConverter = DeviceInfoConverter(),
            cardInfoConverter = CardInfoConverter(),
            topUpLewisConverter = TopUpLewisConverter(),
            paymentToolBalanceConverter = PaymentToolBalanceConverter(),
            cardPromoConverter = CardPromoConverter()
        )
    }

    /**
     * Throws IllegalArgumentException if configure has not set the repository; instances built by
     * initialize always have it set.
     */
    fun getPaySdkCoreApi(): PaySdkCoreRepository = paySdkCoreRepository
        ?: throw IllegalArgumentException("Pay SDK Core not initialized!")

    companion object {
        // Only initialize and release write this; each initialize replaces any earlier instance,
        // and its repository, with a fresh one.
        private var paySdkCore: PaySdkCore? = null

        // Fails with IllegalArgumentException before the first initialize and after release, so
        // callers must initialize first.
        @JvmStatic
        fun getInstance(): PaySdkCore = paySdkCore
            ?: throw IllegalArgumentException("Pay SDK not initialized!")

        @JvmStatic
        fun initialize(environment: MTSPaySdkEnvironment?) {
            paySdkCore = PaySdkCore().configure(environment)
        }

        // Dropping the reference makes later getInstance calls throw, but code still holding the
        // old instance or its repository can keep using it.
        @JvmStatic
        fun release() {
            paySdkCore = null
        }

    }
}
