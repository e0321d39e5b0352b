/*
 * Four states a record can carry: NONE, ADDED, UPDATED and DELETED, as read by the bookmark
 * entity's modificationState field.
 */
package ru.telvolin.books.octopus.storage.entity.base

enum class ModificationStateEntity {
    NONE,
    ADDED,
    UPDATED,
    DELETED
}
