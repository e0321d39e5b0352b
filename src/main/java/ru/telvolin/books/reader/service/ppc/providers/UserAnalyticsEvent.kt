package ru.telvolin.books.reader.service.ppc.providers

/** События аналитики пользователя */
sealed class UserAnalyticsEvent {

    /**
     * Изменились настройки книги. В настройках содержатся данные для аналитики.
     */
    data class OnChangeSettings(val pdfSettingsForAnalytics: Map<String, String>) : UserAnalyticsEvent()
}
