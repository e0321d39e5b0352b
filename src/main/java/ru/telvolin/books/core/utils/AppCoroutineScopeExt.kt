@file:JvmName("AppCoroutineScopeKt")

package ru.telvolin.books.core.utils

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Метод для получения CoroutineScope для репозитория.
 * @param className имя класса, к которому необходимо добавить в [CoroutineScope].
 */
fun AppCoroutineScope.getRepositoryScope(className: String?): CoroutineScope {
    // Child of the app scope's job, so cancelling the app scope also cancels this scope.
    val job = Job(this.coroutineContext[Job])
    val handler = this.coroutineContext
    val androidExceptionHandler = CoroutineName(className.orEmpty())

    // Later elements win, so this job and Dispatchers.Default replace the ones in the app context.
    return CoroutineScope(handler + job + Dispatchers.Default + androidExceptionHandler)
}
