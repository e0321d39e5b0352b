package ru.telvolin.books.droid.utils.ums

/**
 * Класс обертка для try - catch. Когда нужно вызвать несколько функций обернутые в try - catch,
 * данный класс позволит обойтись без лишней вложенности
 *
 * @property action действие которое может кинуть исключение
 */
internal class SafeChain(private val action: () -> Unit) {

    private var isSucceed = false

    /**
     * Функция вызовет действие, если действие вернет ошибку, данная ошибка обработается переданным блоком [after]
     * Если [action] будет исполнена успешно, возвращается эта же цепочка
     *
     * @param after блок, который будет вызван в случае ошибки
     */
    fun ifError(after: () -> Unit): SafeChain {
        // After a success, the action is not rerun and the same chain is returned.
        if (isSucceed) {
            return this
        }
        return try {
            action()
            isSucceed = true
            this
        } catch (e: Exception) {
            // On failure, the returned chain wraps the fallback. For example,
            // SafeChain(a).ifError(b).call() runs a, and runs b only if a threw.
            SafeChain(after)
        }
    }

    fun call() {
        if (isSucceed) {
            return
        }
        // Only Exception is swallowed here. Errors still propagate.
        try {
            action()
            isSucceed = true
        } catch (e: Exception) {
            // исключение игнорируется
        }
    }
}
