/*
 * Lets WorkManager build four worker types with injected factories. createWorker matches the
 * requested class name against each worker's fully qualified name and hands the context and
 * parameters to the matching factory.
 */
package ru.telvolin.books.droid.utils.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import ru.telvolin.books.remote.downloader.DownloadWorker
import ru.telvolin.books.remote.downloader.GetLinksWorker
import ru.telvolin.books.remote.downloader.SavingWorker
import ru.telvolin.books.updater.UpdaterWorker

/**
 * Фабрика по созданию различных Worker-ов.
 */
class MtsWorkerFactory(
    private val downloadWorkerFactory: DownloadWorker.Factory,
    private val getLinksWorkerFactory: GetLinksWorker.Factory,
    private val savingWorkerFactory: SavingWorker.Factory,
    private val updaterWorkerFactory: UpdaterWorker.Factory
) : WorkerFactory() {

    /**
     * Matching uses Class.name on both sides, so the strings agree exactly. For any other name,
     * returning null lets WorkManager fall back to its default factory.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        DownloadWorker::class.java.name -> downloadWorkerFactory.create(appContext, workerParameters)
        GetLinksWorker::class.java.name -> getLinksWorkerFactory.create(appContext, workerParameters)
        SavingWorker::class.java.name -> savingWorkerFactory.create(appContext, workerParameters)
        UpdaterWorker::class.java.name -> updaterWorkerFactory.create(appContext, workerParameters)
        else -> null
    }
}
