/*
 * Lists the keys for child settings, each also typed as a LocalEntity.
 */
package ru.telvolin.books.room.entities.settings

import ru.telvolin.books.room.entities.LocalEntity

enum class ChildSettingsKey: LocalEntity {
	AGE, PASSWORD
}
