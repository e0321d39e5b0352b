package ru.telvolin.paysdkcore.data.model.proceed

import com.google.gson.annotations.SerializedName

/**
 * Запрос оплаты
 *
 * @constructor Создает запрос оплаты
 *
 * @param threeDsRequestorUrl - URL сайта торгово-сервисного предприятия (ТСП)
 * @param browserJavascriptEnabled - признак возможности выполнения JavaScript в браузере ("true", "false")
 * @param browserScreenWidth - ширина области, отведённой для отображения содержимого, в пикселях
 * @param browserScreenHeight - высота области, отведённой для отображения содержимого, в пикселях
 * @param browserLanguage - настройка языка браузера
 * @param browserJavaEnabled - поддержка возможности выполнения Java в браузере ("true" - поддерживает)
 * @param browserColorDepth - Глубина цветности экрана клиентского устройства
 * @param browserTZ - Часовой пояс клиентского устройства в минутах, отличающих его от UTC
 */
public class PaymentProceedThreeDS2Request(
    @SerializedName("threeDsRequestorUrl") private val threeDsRequestorUrl: String,
    @SerializedName("browserJavascriptEnabled") private val browserJavascriptEnabled: String,
    @SerializedName("browserLanguage") private val browserLanguage: String?,
    @SerializedName("browserJavaEnabled") private val browserJavaEnabled: String?,
    @SerializedName("browserColorDepth") private val browserColorDepth: String?,
    @SerializedName("browserScreenHeight") private val browserScreenHeight: String?,
    @SerializedName("browserScreenWidth") private val browserScreenWidth: String?,
    @SerializedName("browserTZ") private val browserTZ: String?,
    @SerializedName("challengeWindowSize") private val challengeWindowSize: String?
)
