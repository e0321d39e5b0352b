/*
 * Any type exposing nullable data, as CachedDataState caches.
 */
package ru.telvolin.books.core.utils.data

interface State<out T> {
    val data: T?
}
