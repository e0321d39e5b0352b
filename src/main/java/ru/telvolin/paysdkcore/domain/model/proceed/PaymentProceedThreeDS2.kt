package ru.telvolin.paysdkcore.domain.model.proceed

/** Данные для возможности проведения транзакции через 3DS2 */
class PaymentProceedThreeDS2 {
    /** favorite языки устройства */
    public var browserLanguage: String? = null

    /** Преобразованное значение timezoneOffset */
    public val browserTZ: String? = null

    /**
     * Целочисленное значение разрядности цветопередачи отображения в битах,
     * полученное из объекта экрана в JS navigator.colorDepth.
     */
    public val browserColorDepth: Int? = null

    /** Высота доступной в браузере части экрана в пикселях, поучается из screen.availHeight */
    public val browserScreenHeight: String? = null

    /** Ширина доступной в браузере части экрана в пикселях, полученная из screen.availWidth */
    public val browserScreenWidth: String? = null

    /**
     * Значение, принимающее true или false в зависимости от возможности браузера исполнять JAVA код
     * (объект navigator.javaEnabled()).
     */
    public val browserJavaEnabled: Boolean? = null

    /** Строка User-Agent”, полученная из объекта navigator.userAgent */
    public val browserUserAgent: String? = null

    /**
     * Целочисленный код размера (width x height) окна в пикселях, в котором будет открыта
     * форма подтверждения клиентом (CReq) */
    public val challengeWindowSize: String? = null

    /**
     * Значение, принимающее “true” или “false” исходя из возможности браузера исполнять JavaScript код.
     * (объект navigator.javascriptEnabled())
     */
    public var browserJavascriptEnabled: Boolean? = null

    /** MPI, URL, на который будет возвращен Пользователь в случае предоставления 3DS2 */
    public lateinit var threeDsRequestorUrl: String
}
