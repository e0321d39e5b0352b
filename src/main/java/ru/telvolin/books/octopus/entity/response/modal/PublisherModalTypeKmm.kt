package ru.telvolin.books.octopus.entity.response.modal

/**
 * Перечень возможных типов модальных окон издательства.
 */
enum class PublisherModalTypeKmm {

    /**
     * Declaration order fixes ordinals, so reordering changes ordinal and compareTo results.
     */
    MifWithSubscription,

    MifWithoutSubscription,

    /**
     * Неизвестный тип.
     */
    UnknownModal
}
