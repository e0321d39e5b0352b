package ru.telvolin.books.ui.compose.entity

/**
 * Хранит данные [data] вместе с ключом [key]
 */
interface KeyHolder<T> {
    /**
     * KeyHolderUi is the data-class implementation, so its equality covers both key and data.
     */
    val data: T
    val key: String
}
