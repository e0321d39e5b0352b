/*
 * Closed set of storage categories, each a stateless singleton compared by identity.
 */
package ru.telvolin.books.droid.source.mediastorage

sealed class StorageType {
    object Books : StorageType()
    object Comics : StorageType()
    object School : StorageType()
    object Press : StorageType()
    object Summary : StorageType()
    object Own : StorageType()
}
