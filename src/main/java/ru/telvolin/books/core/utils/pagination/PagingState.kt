package ru.telvolin.books.core.utils.pagination

import ru.telvolin.books.core.utils.data.State

/**
 * Состояние страничных запросов.
 *
 * @param T тип данных в состоянии.
 */
public sealed class PagingState<out T> : State<T> {

    /**
     * Only Loaded holds data; every other state returns null.
     */
    public override val data: T?
        get() = (this as? Loaded<T>)?.data

    /**
     * @return ошибка в запрашиваемых данных.
     */
    public fun error(): Throwable? {
        // Loaded can carry an error next to data it already has. Init and Empty never carry one.
        return when (this) {
            is Init -> null
            is Error -> this.error
            is Loaded -> this.error
            is Empty -> null
        }
    }

    /**
     * Начальное состояние экрана для постраничного списка.
     */
    public object Init : PagingState<Nothing>()

    /**
     * Получена ошибка во время попытки получить данные.
     */
    public class Error(
        public val error: Throwable,
    ) : PagingState<Nothing>()

    /**
     * Данные загружены.
     */
    public class Loaded<T>(
        public override val data: T,
        public val error: Throwable? = null,
        public val loading: Boolean = false,
    ) : PagingState<T>()

    /**
     * Список загружен и там ничего нет.
     */
    public object Empty : PagingState<Nothing>()
}
