package ru.telvolin.books.octopus.tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Params are appended by toString() with no separator, so ("get", 1, 2) yields "get12".
 */
fun <T> getJobKeyForParams(
    methodName: String,
    vararg params: T
): String {
    return StringBuilder().apply {
        append(methodName)
        params.forEach {
            append(it.toString())
        }
    }.toString()
}

fun <T> CoroutineScope.withBlockDuplicate(
    key: String,
    block: suspend () -> T
): Deferred<T> = async {
    // Родительская job берётся из внешней области, а не из созданной async
    val job = this@withBlockDuplicate.coroutineContext[Job]
    job.withBlockDuplicate(key, block)
}

suspend fun <T> Job?.withBlockDuplicate(
    key: String,
    block: suspend () -> T
): T {
    val blockDuplicatesKey = BlockDuplicatesKey(key)
    return findAndAwaitResult(blockDuplicatesKey, this)
        ?: coroutineScope {
            // The element marks this async's context so that findJobWithKey can find it by key.
            async(BlockDuplicatesElement(blockDuplicatesKey)) { block() }.await()
        }
}

/**
 *  Может возникнуть такая ситуация когда корутина, с заданным ключом, завершается в тот момент, когда на неё уже ссылается новая.
 *  Поэтому тут добавим такую логику ожидания результата, если не удается получить результат, то запускаем поиск снова.
 * */
suspend fun <T> findAndAwaitResult(
    blockDuplicatesKey: BlockDuplicatesKey,
    parentJob: Job?
): T? {
    val job = parentJob?.findJobWithKey(blockDuplicatesKey)
    return try {
        (job as? Deferred<T>)?.await()
    } catch (ex: Exception) {
        // If the awaited job fails or is cancelled, search again. A null result means no match,
        // and the caller runs block itself.
        currentCoroutineContext().ensureActive()
        findAndAwaitResult(blockDuplicatesKey, parentJob)
    }
}

/**
 *   Ищет среди дочерних job (рекурсивно) активную и не отменённую корутину,
 *   в контексте которой есть элемент с заданным ключом.
 *   Отменённые job-ы и их потомки пропускаются.
 * */
fun Job.findJobWithKey(key: BlockDuplicatesKey): Job? {
    // fold keeps the last match in child order, and a match inside a child's subtree replaces
    // earlier ones.
    return children.fold(null as? Job) { dupJob, childJob ->
        when {
            childJob.isActive
                && !childJob.isCancelled
                && (childJob as? CoroutineScope)?.coroutineContext?.get(key) != null -> childJob
            !childJob.isCancelled -> {
                childJob.findJobWithKey(key)?.let { it } ?: dupJob
            }
            else -> dupJob
        }
    }
}
