package ru.telvolin.push.utils

import androidx.annotation.Keep
import androidx.work.WorkManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

/**
 * Runs one-off SDK requests in the background. Each job is kept under its tags until it ends, so
 * [cancel] can stop the jobs of one tag (e.g. all token requests).
 */
@Keep
class OneShotWorker @Inject constructor(
    private val workManager: WorkManager,
) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + defaultExceptionHandler)

    private val jobs = mutableMapOf<String, MutableSet<Job>>()

    fun enqueue(vararg tags: String, block: suspend () -> Unit): Job = enqueue(tags = tags, block = block)

    @JvmName("enqueueTags")
    fun enqueue(tags: Array<out String>, block: suspend () -> Unit): Job {
        val job = scope.launch {
            runCatching { block() }.onFailure { Logging.e(it) }
        }
        synchronized(jobs) { tags.forEach { jobs.getOrPut(it) { mutableSetOf() }.add(job) } }
        job.invokeOnCompletion {
            synchronized(jobs) { tags.forEach { tag -> jobs[tag]?.remove(job) } }
        }
        return job
    }

    fun cancel(tag: String) {
        synchronized(jobs) { jobs.remove(tag)?.toList() }?.forEach { it.cancel() }
        workManager.cancelAllWorkByTag(tag)
    }

    fun isRunning(tag: String): Boolean = synchronized(jobs) { jobs[tag]?.any { it.isActive } == true }
}
