package ru.telvolin.push.data.domain.workers

import androidx.work.ListenableWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import ru.telvolin.push.di.SdkInjector

/** Waits for the SDK graph and injects the worker; false when the SDK was not set up in time. */
internal suspend fun ListenableWorker.awaitInjection(inject: () -> Unit?): Boolean =
    withTimeoutOrNull(10_000L) {
        SdkInjector.isReady().first()
        inject() != null
    } ?: false

/** Up to three attempts for a failed request, then the work fails. */
internal fun ListenableWorker.retryOrFailure(): ListenableWorker.Result =
    if (runAttemptCount < 3) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
