package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2LatCased

/**
 * Набор классов помогает получить набор параметров для отправки в аналитику
 */
abstract class MetricParams private constructor(
    private val message: String? = null,
    private val stackTrace: String? = null,
    private val valid: String? = null,
    private val serviceToken: String? = null,
    private val host: String? = null,
    private val isAuthUser: String? = null,
    private val errorCode: String? = null,
    private val isFatal: String? = null,
    private val value: String? = null,
    private val complexType: String? = null,
    private val screen: String? = null,
    private val btnEditAvailable: String? = null,
    private val type: String? = null,
    private val content: String? = null,
): MetricParamsMap() {

    /**
     * Only fields with a non-null value become entries, so each event sends just the keys its
     * subclass passed. For example, SdkInit("t", null) gives {serviceToken=t, value=init} and host
     * is left out. SdkShow(null, null, true) gives only {btnEditAvailable=true}. Booleans arrive
     * as "true"/"false" strings, and a null Boolean drops its key. The key names are fixed
     * literals, so renaming a constructor parameter does not change what is sent. The private
     * constructor means only the nested event classes can extend this class, so every event's
     * fields are fixed here. Tool and bank labels pass through cyr2LatCased before they are
     * stored. Values such as ServiceRootSelect or BannerShow are sent unchanged. The result is a
     * HashMap, so the key order does not follow the order in which the keys are listed.
     */
    override fun paramsToMap(): HashMap<String, String> {
        // The map from the base class is used as the starting point. If a key exists both there
        // and here, the non-null value from this class overwrites it.
        val result = super.paramsToMap()
        // Inside apply the receiver is the map, which is why value is qualified with
        // this@MetricParams below: the reference must stay on this class's property. The filtered
        // map is built first and then merged in one putAll. A field that is null never overwrites
        // an entry that already exists.
        return result.apply {
            // в карту попадают только параметры с заданным значением
            putAll(
                mapOf(
                    "message" to message,
                    "stackTrace" to stackTrace,
                    "valid" to valid,
                    "serviceToken" to serviceToken,
                    "host" to host,
                    "isAuthUser" to isAuthUser,
                    "errorCode" to errorCode,
                    "isFatal" to isFatal,
                    "value" to this@MetricParams.value,
                    "complexType" to complexType,
                    "screen" to screen,
                    "btnEditAvailable" to btnEditAvailable,
                    "type" to type,
                    "content" to content
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            )
        }
    }

    /**
     *
     * СписокПараметров для события sdkInit
     */
    class SdkInit(
        serviceToken: String?,
        host: String?
    ) : MetricParams(serviceToken = serviceToken, host = host, value = "init")

    /**
     * Список параметров для события sdkDestroy
     */
    class SdkDestroy : MetricParams(value = "destroy")

    /**
     *
     * Параметры для события OnTapPaymentTools
     */
    class OnTapPaymentTools : MetricParams()


    /**
     *
     * Параметры для события PaymentToolsSelectTool
     * @property paymentToolLabel - выбранный способ оплаты, формирует поле значение complexType
     */
    class PaymentToolsSelectTool(paymentToolLabel: String) : MetricParams(complexType = paymentToolLabel.cyr2LatCased())

    /**
     * Параметры для события PaymentToolsOnTapBackButton
     */
    class PaymentToolsOnTapBackButton : MetricParams()

    /**
     *
     * параметры для события AutoPaymentConnect
     * @property value - формирует поле значение value
     */
    class AutoPaymentConnect(value: String) : MetricParams(value = value)

    /**
     *
     * параметры для события AutoPaymentConnectSuccess
     */
    class AutoPaymentConnectSuccess : MetricParams()

    /**
     *
     * параметры для события SdkShow
     * @property isAuthUser - является ли пользователь авторизованным
     * @property paymentTool -платежный инструмент
     * @property btnEditAvailable - доступность кнопки редактирования платежного инструмента
     */
    class SdkShow(
        isAuthUser: String?,
        paymentTool: String?,
        btnEditAvailable: Boolean?
    ) : MetricParams(isAuthUser = isAuthUser, complexType = paymentTool?.cyr2LatCased(), btnEditAvailable = btnEditAvailable?.toString())

    /**
     *
     * параметры для события RefillPaymentToolsShow
     * @property isAuthUser - является ли пользователь авторизованным
     * @property paymentTool -платежный инструмент, формирует поле значение complexType
     * @property btnEditAvailable - доступность кнопки редактирования платежного инструмента
     */
    class RefillPaymentToolsShow(
        isAuthUser: String?,
        paymentTool: String,
        btnEditAvailable: String
    ) : MetricParams(isAuthUser = isAuthUser,
        complexType = paymentTool.cyr2LatCased(),
        btnEditAvailable = btnEditAvailable)

    /**
     *
     * параметры для события OnTapButtonPay
     * @property paymentToolLabel  - платежный инструмента, формирует поле значение complexType
     */
    class OnTapButtonPay(paymentToolLabel: String) : MetricParams(complexType = paymentToolLabel.cyr2LatCased())

    /**
     *
     *параметры для события SuccessPay
     */
    class SuccessPay : MetricParams()

    /**
     *
     * параметры для события OnTapButtonPayWithLewisTopUp
     * @property paymentToolLabel  - платежный инструмента, формирует поле значение complexType
     */
    class OnTapButtonPayWithLewisTopUp(paymentToolLabel: String) : MetricParams(value = "LewisRefillOutOfBalance", complexType = paymentToolLabel.cyr2LatCased())

    /**
     *
     * параметры для события SuccessPayWithTopUpLewis
     */
    class SuccessPayWithTopUpLewis : MetricParams(value = "LewisRefillOutOfBalance")

    /**
     *
     * параметры для события RefillOnSetAmount
     * @property setType  - тип заполнения суммы, формирует поле значение value
     */
    class RefillOnSetAmount(setType: String) : MetricParams(value = setType)

    /**
     *
     * параметры для события RefillOnEditAmount
     */
    class RefillOnEditAmount : MetricParams()

    /**
     *
     * параметры для события RefillOnPreparedAmountTap
     * @property preparedType - тип предустановленной суммы, формирует поле значение value
     */
    class RefillOnPreparedAmountTap(preparedType: String) : MetricParams(value = preparedType)

    /**
     *
     * параметры для события UserCloseSdk
     * @property screen  - тип направления при завершении, формирует поле значение screen
     */
    class UserCloseSdk(screen: String) : MetricParams(screen = screen)

    /**
     *
     * параметры для события ExternalError
     * @property errorCode - значение ошибки, уникальное число/название ошибки, формирует поле значение errorCode
     * @property isFatal - фатальность ошибки, формирует поле значение isFatal
     */
    class ExternalError(errorCode: String, isFatal: String) : MetricParams(errorCode = errorCode, isFatal = isFatal)

    /**
     *
     * параметры для события InternalSdkError
     * @property message - текст ошибки, формирует поле значение message
     * @property stackTrace - стектрейс ошибки, формирует поле значение stackTrace
     */
    class InternalSdkError(message: String, stackTrace: String) : MetricParams(message = message, stackTrace = stackTrace)

    /**
     *
     * параметры для события OtpShow
     */
    class OtpShow : MetricParams()

    /**
     *
     * параметры для события OtpOnTapResendCodeButton
     */
    class OtpOnTapResendCodeButton : MetricParams()

    /**
     *
     * параметры для события ShowSbpScreen
     */
    class ShowSBPScreen : MetricParams()

    /**
     *
     * параметры для события OnTapShowAllBanks
     */
    class OnTapShowAllBanks : MetricParams(value = "posmotret_vse")

    /**
     *
     * параметры для события OnTapBank
     * @property bankName - имя банка, формирует поле значение value
     */
    class OnTapBank(bankName: String) : MetricParams(value = bankName.cyr2LatCased())

    /**
     *
     * параметры для события NewCardInputCardNumber
     * @property isValid - валидность данных
     */
    class NewCardInputCardNumber(isValid: Boolean) : MetricParams(valid = isValid.toString())

    /**
     *
     * параметры для события NewCardInputCardDate
     * @property isValid - валидность данных
     */
    class NewCardInputCardDate(isValid: Boolean) : MetricParams(valid = isValid.toString())

    /**
     *
     * параметры для события NewCardInputCardCVC
     * @property isValid - валидность данных
     */
    class NewCardInputCardCVC(isValid: Boolean) : MetricParams(valid = isValid.toString())

    /**
     *
     * Событие выбора услуги на корневом экране
     * @param selectedService - выбранная услуга, формирует поле значение value
     */
    class ServiceRootSelect(selectedService: String) : MetricParams(value = selectedService)

    /**
     *
     * Параметры для события выбора услуги
     * @property serviceId - Идентификатор услуги
     */
    class ServiceSelectItem(serviceId: String) : MetricParams(value = serviceId)

    /**
     *
     * параметры для события ServiceInput
     * @property isValid - валидность данных
     */
    class ServiceInput(isValid: Boolean) : MetricParams(valid = isValid.toString())

    /**
     *
     * параметры для события показа экрана кэшбек
     */
    class CashbackShow : MetricParams()

    /**
     *
     * параметры для события переключения кэшбэк тумблера
     * @property isOn - тумблер включен или выключен
     */
    class CashbackSwitched(isOn: Boolean) : MetricParams(value = if (isOn) "on" else "off")

    /**
     *
     * параметры для события нажатия пользователем кнопки "На странице уточнения платежа"
     */
    class OnTapFiscal : MetricParams()

    /**
     *
     * события нажатия пользователем кнопки "Назад" на странице уточнения платежа
     */
    class FiscalOnTapBackButton : MetricParams()

    /**
     * событие нажатия пользователем кнопки "Сохранить" на странице уточнения платежа
     * @value - сохраненное значение
     */
    class FiscalOnTapSaveButton(value:String) : MetricParams(value = value)

    /**
     * событие ввода данных на странице уточнения платежа
     * @inputType - тип ввода
     */
    class FiscalOnInputEvent(inputType:String) : MetricParams(value = inputType)

    /**
     * событие открытия страницы уточнения платежа
     * @destination - страница назначения
     */
    class FiscalVisible(destination:String) : MetricParams(value = destination)

    /**
     * событие отображения баннера
     * @value - формирует поле значение value
     */
    class BannerShow(value: String) : MetricParams(value = value)

    /**
     * событие нажатия на баннер
     */

    class BannerOnTap(value : String) : MetricParams(value = value)

    /**
     * событие отображения баннера для формы SDK
     */
    class GhostCardShow(
        value: String,
        content: String
    ): MetricParams(value = value, type = "gc", content = content)

    /**
     * событие прямого редиректа в банковское приложение
     */
    class DirectToBankPage : MetricParams()

    /**
     * This empty companion gives a target for extension functions declared as
     * MetricParams.Companion members, so they can be called as MetricParams.name(...).
     */
    companion object

}
