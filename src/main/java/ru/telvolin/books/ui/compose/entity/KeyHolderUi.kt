package ru.telvolin.books.ui.compose.entity

/**
 * Базовая реализация
 */
data class KeyHolderUi<T>(
    override val key: String,
    override val data: T
) : KeyHolder<T>
