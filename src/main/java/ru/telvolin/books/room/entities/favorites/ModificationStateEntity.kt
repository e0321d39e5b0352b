/*
 * Modification states stored on bookmark and quote rows.
 */
package ru.telvolin.books.room.entities.favorites

import ru.telvolin.books.room.entities.LocalEntity

enum class ModificationStateEntity : LocalEntity {
    NONE,
    ADDED,
    EDITED,
    REMOVED
}
