package ru.telvolin.books.core.utils.data

/**
 * When data is null, CachedDataState keeps its earlier cached value.
 */
interface State<T> {
    val data: T
}
