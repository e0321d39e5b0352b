package ru.telvolin.books.octopus.processor.state

import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm

/**
 * Класс, который компактно содержит результат изменения стейта с параметром.
 */
public sealed class ChangeStateResult<out OUTPUT : WishStateModificationKmm> {
    /**
     * Результат когда успешно изменен стейт, в результате возвращается пришедшая на входе модель с
     * новым стейтом
     */
    public class Complete<T : WishStateModificationKmm>(public val output: T, public val name: String) :
        ChangeStateResult<T>()

    /**
     * Результат когда успешно изменены стейты, в результате возвращается пришедший список моделей с
     * новыми стейтами
     */
    public class CompleteList<T : WishStateModificationKmm>(public val output: List<T>, public val state: StateKmm) :
        ChangeStateResult<T>()

    /**
     * Результат когда стейт уже был присвоен
     */
    public class AlreadyChanged<T : WishStateModificationKmm>(public val output: T, public val name: String) :
        ChangeStateResult<T>()

    /**
     * Результат когда стейт был изменен и метаданные обновлены
     */
    public class Updated<T : WishStateModificationKmm>(public val output: T, public val name: String) :
        ChangeStateResult<T>()

    public class Error(
        public val exception: Throwable,
        public val failedState: StateKmm
    ) : ChangeStateResult<Nothing>()

    /**
     * Получить ошибку если она присутствует
     */
    public val error: Throwable? get() = (this as? Error)?.exception
    /**
     * Получить данные если они присутствуют
     */
    public val data: OUTPUT?
        get() = when (this) {
            is Complete -> output
            is CompleteList -> null
            is AlreadyChanged -> output
            is Updated -> output
            is Error -> null
        }
    /**
     * Получить наименование если таковое присутствует
     */
    public val title: String?
        get() = when (this) {
            is Complete -> name
            is AlreadyChanged -> name
            is Updated -> name
            else -> null
        }
}
