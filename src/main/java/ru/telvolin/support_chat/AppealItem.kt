package ru.telvolin.support_chat

/**
 * Данные по проблеме пользователя.
 *
 * @property [id] идентификатор проблемы.
 * @property [number] номер диалога для отображения пользователю в приложении.
 * @property [theme] тема диалога.
 * @property [createDate] дата создания.
 * @property [estimationDate] расчетная дата завершения проблемы.
 * @property [status] статус разговора.
 * @property [serviceName] название сервиса/услуги, к которой привязан разговор.
 * @property [closeDate] дата закрытия разговора.
 * @property [terminationReasonCode] код причины закрытия разговора.
 * @property [allProductsStyleEnable] Определяет, нужно ли использовать стили, унифицированные для всех продуктов.
 */
internal data class AppealItem(
    val id: String,
    val number: String,
    val theme: String,
    val createDate: String,
    val estimationDate: String,
    val status: AppealStatus,
    val serviceName: String,
    val closeDate: String?,
    val terminationReasonCode: String?,
    val allProductsStyleEnable: Boolean
)
