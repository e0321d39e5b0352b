/*
 * Translates SDK analytics calls into metric events. Each method builds one MetricParams object,
 * turns it into a map with paramsToMap, and passes that map with a fixed integer code to
 * MTSPayMetric.pushEvent. Every call path sends exactly one event. The class holds no state, so
 * the methods can be called in any order and from any screen. Several methods share one code and
 * differ only in a string field. Enum and Boolean inputs become fixed lowercase strings before
 * sending, and Cyrillic text goes through cyr2Lat first.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paymetric.MTSPayMetric
import ru.telvolin.paysdk.domain.analytics.MetricParams
import ru.telvolin.paysdk.domain.analytics.getBankName
import ru.telvolin.paysdk.domain.analytics.getPaymentToolName
import ru.telvolin.paysdk.domain.analytics.trimStackTrace
import ru.telvolin.paysdk.ext.cyr2Lat
import ru.telvolin.paysdk.ext.toContentString
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdk.presentation.pay.model.AmountType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoStructure
import ru.telvolin.paysdkuikit.InputCardFormType

/**
 * Each override is a thin adapter, so changing a code or string here changes what the metric
 * backend receives for that action; callers depend only on the MetricPushEvent interface.
 */
internal class MetricPushEventImpl : MetricPushEvent {

    /**
     * isFatal is sent as the text "true" or "false", not as a Boolean.
     */
    override fun pushExternalError(errorCode: String, isFatal: Boolean) {
        MTSPayMetric.pushEvent(
            18,
            MetricParams.ExternalError(errorCode, isFatal.toString()).paramsToMap()
        )
    }

    /**
     * A null message is replaced by a fixed Cyrillic fallback that is transliterated with cyr2Lat.
     * The stack trace always passes through trimStackTrace before it is sent.
     */
    override fun pushInternalError(message: String?, stackTrace: String) {
        MTSPayMetric.pushEvent(
            -1,
            MetricParams.InternalSdkError(
                message ?: ("Неизвестная ошибка").cyr2Lat(),
                stackTrace.trimStackTrace()
            ).paramsToMap()
        )
    }

    /**
     * Token and host are passed through unchanged, so either may reach the event as null.
     */
    override fun pushInitSdkEvent(serviceToken: String?, host: String?) {
        MTSPayMetric.pushEvent(
            2,
            MetricParams.SdkInit(
                serviceToken,
                host
            ).paramsToMap()
        )
    }

    override fun pushDestroySdkEvent() {
        MTSPayMetric.pushEvent(2, MetricParams.SdkDestroy().paramsToMap())
    }

    /**
     * For a null isAuthUser, Kotlin's toString yields the text "null". For refill flows the tool
     * name is deliberately null, so the tool field is empty even if paymentTool is set.
     * btnEditAvailable stays a nullable Boolean here.
     */
    override fun pushSdkShow(isAuthUser: Boolean?, paymentTool: PaymentMethodTool?, btnEditAvailable: Boolean?, isRefill: Boolean) {
        MTSPayMetric.pushEvent(
            17,
            MetricParams.SdkShow(
                isAuthUser.toString(),
                if (!isRefill) getPaymentToolName(paymentTool) else null,
                btnEditAvailable
            ).paramsToMap()
        )
    }

    override fun pushCashbackShow() {
        MTSPayMetric.pushEvent(42, MetricParams.CashbackShow().paramsToMap())
    }

    override fun pushCashbackSwitched(isOn: Boolean) {
        MTSPayMetric.pushEvent(43, MetricParams.CashbackSwitched(isOn).paramsToMap())
    }

    override fun pushOnTapPaymentTools() {
        MTSPayMetric.pushEvent(46, MetricParams.OnTapPaymentTools().paramsToMap())
    }

    override fun pushPaymentToolsSelectTool(currentTool: PaymentMethodTool?) {
        MTSPayMetric.pushEvent(47, MetricParams.PaymentToolsSelectTool(getPaymentToolName(currentTool)).paramsToMap())
    }

    override fun pushPaymentToolsOnTapBackButton() {
        MTSPayMetric.pushEvent(48, MetricParams.PaymentToolsOnTapBackButton().paramsToMap())
    }

    /**
     * An unavailable fiscal block always reports "disable", whatever the destination. For example,
     * PHONE with isAvailable false sends "disable". The else branch also covers a null destination
     * when the block is available.
     */
    override fun pushFiscalVisible(destination: FiscalType?, isAvailable: Boolean) {
        val item = if (!isAvailable) {
            "disable"
        } else when (destination) {
            FiscalType.NONE -> "none"
            FiscalType.PHONE -> "phone"
            FiscalType.EMAIL -> "email"
            else -> "disable"
        }
        MTSPayMetric.pushEvent(22, MetricParams.FiscalVisible(item).paramsToMap())
    }

    override fun pushOnTapFiscal() {
        MTSPayMetric.pushEvent(23, MetricParams.OnTapFiscal().paramsToMap())
    }

    /**
     * Email and phone input share code 24 and differ only in the "email" or "phone" value.
     */
    override fun pushFiscalOnEmailInput() {
        MTSPayMetric.pushEvent(24, MetricParams.FiscalOnInputEvent("email").paramsToMap())
    }

    override fun pushFiscalOnPhoneInput() {
        MTSPayMetric.pushEvent(24, MetricParams.FiscalOnInputEvent("phone").paramsToMap())
    }

    /**
     * The when has no else branch and is used as an expression, so adding a FiscalType value means
     * adding a mapping here, or the file stops compiling.
     */
    override fun pushFiscalOnTapSaveButton(fiscalType: FiscalType) {
        val item = when (fiscalType) {
            FiscalType.NONE -> "none"
            FiscalType.PHONE -> "phone"
            FiscalType.EMAIL -> "email"
        }
        MTSPayMetric.pushEvent(25, MetricParams.FiscalOnTapSaveButton(item).paramsToMap())
    }

    override fun pushFiscalOnTapBackButton() {
        MTSPayMetric.pushEvent(26, MetricParams.FiscalOnTapBackButton().paramsToMap())
    }

    /**
     * Each card field gets its own code: CARD sends 27, DATE sends 28 and CVC sends 29. Each
     * carries only the validity flag, never the entered value.
     */
    override fun pushNewCardInputFormChanged(inputForm: InputCardFormType, isValid: Boolean) {
        when (inputForm) {
            InputCardFormType.CARD -> MTSPayMetric.pushEvent(27, MetricParams.NewCardInputCardNumber(isValid).paramsToMap())
            InputCardFormType.DATE -> MTSPayMetric.pushEvent(28, MetricParams.NewCardInputCardDate(isValid).paramsToMap())
            InputCardFormType.CVC -> MTSPayMetric.pushEvent(29, MetricParams.NewCardInputCardCVC(isValid).paramsToMap())
        }
    }

    override fun pushOnTapButtonPay(currentTool: PaymentMethodTool?) {
        MTSPayMetric.pushEvent(30, MetricParams.OnTapButtonPay(getPaymentToolName(currentTool)).paramsToMap())
    }

    override fun pushOnTapButtonPayWithLewisTopUp(currentTool: PaymentMethodTool?) {
        MTSPayMetric.pushEvent(30, MetricParams.OnTapButtonPayWithLewisTopUp(getPaymentToolName(currentTool)).paramsToMap())
    }

    override fun pushDirectToBankPage() {
        MTSPayMetric.pushEvent(5, MetricParams.DirectToBankPage().paramsToMap())
    }

    override fun pushOtpShow() {
        MTSPayMetric.pushEvent(12, MetricParams.OtpShow().paramsToMap())
    }

    override fun pushOtpOnTapResendCodeButton() {
        MTSPayMetric.pushEvent(13, MetricParams.OtpOnTapResendCodeButton().paramsToMap())
    }

    /**
     * Both outcomes use code 7. Only the MetricParams type tells a top-up payment from a plain
     * one.
     */
    override fun pushSuccessPay(withTopUpLewis: Boolean) {
        if (withTopUpLewis)
            MTSPayMetric.pushEvent(7, MetricParams.SuccessPayWithTopUpLewis().paramsToMap())
        else
            MTSPayMetric.pushEvent(7, MetricParams.SuccessPay().paramsToMap())
    }

    /**
     * Unlike pushSdkShow, btnEditAvailable is sent here as a string, and the tool name is always
     * resolved.
     */
    override fun pushRefillPaymentToolsShow(isAuthUser: Boolean?, paymentTool: PaymentMethodTool?, btnEditAvailable: Boolean) {
        MTSPayMetric.pushEvent(
            45,
            MetricParams.RefillPaymentToolsShow(isAuthUser.toString(), getPaymentToolName(paymentTool), btnEditAvailable.toString()).paramsToMap()
        )
    }

    /**
     * The four service root choices share code 34 and differ only in the string "master", "slave",
     * "phone" or "bill".
     */
    override fun pushServiceSelectMaster() {
        MTSPayMetric.pushEvent(34, MetricParams.ServiceRootSelect("master").paramsToMap())
    }

    override fun pushServiceSelectSlave() {
        MTSPayMetric.pushEvent(34, MetricParams.ServiceRootSelect("slave").paramsToMap())
    }

    override fun pushServiceSelectPhone() {
        MTSPayMetric.pushEvent(34, MetricParams.ServiceRootSelect("phone").paramsToMap())
    }

    override fun pushServiceSelectBill() {
        MTSPayMetric.pushEvent(34, MetricParams.ServiceRootSelect("bill").paramsToMap())
    }

    override fun pushServiceInput(isValid: Boolean) {
        MTSPayMetric.pushEvent(35, MetricParams.ServiceInput(isValid).paramsToMap())
    }

    override fun pushServiceSelectItem(serviceId: String) {
        MTSPayMetric.pushEvent(36, MetricParams.ServiceSelectItem(serviceId).paramsToMap())
    }

    /**
     * The mapping is an exhaustive when expression, so a new AmountType value must get its own
     * string here.
     */
    override fun pushRefillOnSetAmount(type: AmountType) {
        val amountType = when (type) {
            AmountType.RECOMMENDATION -> "recommendation"
            AmountType.INIT -> "init"
            AmountType.DEFAULT -> "default"
        }
        MTSPayMetric.pushEvent(37, MetricParams.RefillOnSetAmount(amountType).paramsToMap())
    }

    /**
     * The flag picks one of two fixed strings: true sends "tapOutOfDebts" and false sends
     * "tapRecStat".
     */
    override fun pushRefillOnPreparedAmountTap(isOutOfDebs: Boolean) {
        MTSPayMetric.pushEvent(
            52,
            MetricParams.RefillOnPreparedAmountTap(if (isOutOfDebs) "tapOutOfDebts" else "tapRecStat").paramsToMap()
        )
    }

    override fun pushRefillOnEditAmount() {
        MTSPayMetric.pushEvent(53, MetricParams.RefillOnEditAmount().paramsToMap())
    }

    /**
     * The before and after variants share code 38. Only the string value separates them.
     */
    override fun pushAutoPaymentConnectBefore() {
        MTSPayMetric.pushEvent(38, MetricParams.AutoPaymentConnect("before").paramsToMap())
    }

    override fun pushAutoPaymentConnectAfter() {
        MTSPayMetric.pushEvent(38, MetricParams.AutoPaymentConnect("after").paramsToMap())
    }

    override fun pushAutoPaymentConnectSuccess() {
        MTSPayMetric.pushEvent(39, MetricParams.AutoPaymentConnectSuccess().paramsToMap())
    }

    /**
     * All user-close methods send code 9 with a screen label. Some labels do not match the method
     * name: the fiscal screen sends "cheque", the Lewis payment screen sends "refillCard" and
     * mobile commerce sends "extMobCommerce".
     */
    override fun pushUserCloseInitScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("init").paramsToMap())
    }

    override fun pushUserCloseRequisiteSelectionScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("requisiteSelection").paramsToMap())
    }

    override fun pushUserCloseServiceSelectionScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("serviceSelection").paramsToMap())
    }

    override fun pushUserClosePaymentScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("payment").paramsToMap())
    }

    override fun pushUserCloseLewisPaymentScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("refillCard").paramsToMap())
    }

    override fun pushUserClosePaymentToolsScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("paymentTools").paramsToMap())
    }

    override fun pushUserCloseFiscalScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("cheque").paramsToMap())
    }

    override fun pushUserCloseSbpScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("sbp").paramsToMap())
    }

    override fun pushUserCloseOtpScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("otp").paramsToMap())
    }

    override fun pushUserClose3dsScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("3ds").paramsToMap())
    }

    override fun pushUserCloseAutPaymentScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("autoPayment").paramsToMap())
    }

    override fun pushUserCloseAutoPaymentOtpScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("autoPaymentOtp").paramsToMap())
    }

    override fun pushUserCloseMobileCommerceScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("extMobCommerce").paramsToMap())
    }

    override fun pushUserCloseSuccessScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("success").paramsToMap())
    }

    override fun pushUserCloseErrorScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("error").paramsToMap())
    }

    override fun pushUserCloseFailureScreen() {
        MTSPayMetric.pushEvent(9, MetricParams.UserCloseSdk("failure").paramsToMap())
    }

    /**
     * Banner events use codes 55 for show and 56 for tap, and the ghost card methods below use the
     * same two codes.
     */
    override fun pushShowBanner(bannerAlias: String) {
        MTSPayMetric.pushEvent(55, MetricParams.BannerShow(bannerAlias).paramsToMap())
    }

    override fun pushOnTapBanner(bannerAlias: String) {
        MTSPayMetric.pushEvent(56, MetricParams.BannerOnTap(bannerAlias).paramsToMap())
    }

    /**
     * The chips are joined with joinToString's default ", " separator and then transliterated. For
     * example, chips rendering as "A" and "B" give "A, B". The product name is sent as is.
     */
    override fun pushShowGhostCard(cardPromoStructure: CardPromoStructure) {
        MTSPayMetric.pushEvent(
            55,
            MetricParams.GhostCardShow(
                cardPromoStructure.productName,
                (cardPromoStructure.chips.joinToString(transform = { it.toContentString() })).cyr2Lat()
            ).paramsToMap()
        )
    }

    override fun pushOnTapGhostCard(cardPromoStructure: CardPromoStructure) {
        MTSPayMetric.pushEvent(
            56,
            MetricParams.GhostCardShow(
                cardPromoStructure.productName,
                (cardPromoStructure.chips.joinToString(transform = { it.toContentString() })).cyr2Lat()
            ).paramsToMap()
        )
    }

    override fun pushShowSBPScreen() {
        MTSPayMetric.pushEvent(33, MetricParams.ShowSBPScreen().paramsToMap())
    }

    /**
     * The raw, possibly null bank name is normalised by getBankName before it goes into the event.
     */
    override fun pushOnTapBank(bankName: String?) {
        MTSPayMetric.pushEvent(50, MetricParams.OnTapBank(getBankName(bankName)).paramsToMap())
    }

    override fun pushOnTapShowAllBanks() {
        MTSPayMetric.pushEvent(50, MetricParams.OnTapShowAllBanks().paramsToMap())
    }
}
