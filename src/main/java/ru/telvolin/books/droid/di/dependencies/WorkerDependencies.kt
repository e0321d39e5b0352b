/*
 * Contributes the updater scheduler and MtsWorkerFactory, both inherited by AppDependencies and
 * required of implementers.
 */
package ru.telvolin.books.droid.di.dependencies

import ru.telvolin.books.droid.utils.worker.MtsWorkerFactory
import ru.telvolin.books.updater.UpdaterScheduler

interface WorkerDependencies {

    val updaterScheduler: UpdaterScheduler

    val workerFactory: MtsWorkerFactory
}
