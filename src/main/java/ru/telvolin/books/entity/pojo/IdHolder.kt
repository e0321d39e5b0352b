package ru.telvolin.books.entity.pojo

/**
 * Shared read-only Int id for any type that exposes one.
 */
interface IdHolder {
    val id: Int
}
