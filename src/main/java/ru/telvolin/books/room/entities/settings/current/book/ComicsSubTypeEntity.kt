/*
 * Stored comics subtypes, each mapped by name onto ComicsSubType when converting to app data.
 */
package ru.telvolin.books.room.entities.settings.current.book

import ru.telvolin.books.room.entities.LocalEntity

enum class ComicsSubTypeEntity : LocalEntity {
	MANGA,
	WEBTOON,
	COMICS,
	DEFAULT
}
