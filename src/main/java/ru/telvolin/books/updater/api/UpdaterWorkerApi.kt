package ru.telvolin.books.updater.api

/**
 * интерфейс для воркера обновления данных
 */
interface UpdaterWorkerApi {

    /**
     * Called by the worker for STORAGES, only after a network connection is present.
     */
    suspend fun syncStoragesWithServer()
}
