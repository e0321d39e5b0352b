package ru.telvolin.books.octopus.processor.state

/**
 * Класс, который компактно содержит результат операции изменения
 */
@Suppress("ktlint:standard:wrap")
public sealed class ChangeResult {
    public object Success : ChangeResult()
    public class Error(public val exception: ModifiedDeniedException) : ChangeResult()

    /**
     * Получить статус операции
     *
     * @return true если успешно
     */
    public val isSuccess: Boolean get() = this is Success

    /**
     * Получить ошибку если она присутствует
     */
    public val error: ModifiedDeniedException? get() = (this as? Error)?.exception
}
