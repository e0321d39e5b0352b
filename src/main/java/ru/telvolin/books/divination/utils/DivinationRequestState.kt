package ru.telvolin.books.divination.utils

/**
 * Класс-обёртка над результатом получения данных в процессе гадания для возможности обрабатывать разные результаты в UI
 */
sealed class DivinationRequestState<out T> {

    /**
     * Экземпляр класса, используемый для информирования об успешном запросе
     *
     * @param data Результат успешного запроса
     */
    data class Success<T>(val data: T) : DivinationRequestState<T>()

    /**
     * Экземпляр класса, используемый для информирования об ошибке
     *
     * @param error Ошибка, возникшая в процессе запроса
     */
    data class Error(val error: Throwable) : DivinationRequestState<Nothing>()

    /**
     * Экземпляр класса, отвечающий за состояние загрузки данных с сервера
     */
    object Loading : DivinationRequestState<Nothing>()

}
