package ru.telvolin.books.updater

/**
 * тип обновления данных
 */
enum class UpdateType {
    /**
     * The name forms the unique work name and the worker's serialized input.
     */
    STORAGES
}
