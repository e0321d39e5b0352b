package ru.telvolin.books.pay.roadmap

import java.io.Serializable

/**
 * Результат оплаты
 *
 * Success - произошла успешная оплата
 * Cancel - отмена оплаты
 * Error - произошла ошибка оплаты
 */
enum class ResultType : Serializable {
    /**
     * Serializable, so a value can be put into a Bundle or Intent extra.
     */
    Success, Cancel, Error
}
