/*
 * Converts a stored content type to the app's ContentType; plain cases map one to one, and COMICS
 * also carries its subtype across by matching name.
 */
@file:JvmName("BaseContentEntityKt")

package ru.telvolin.books.room.entities.settings.current.book

import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType

fun ContentTypeEntity.toAppData(): ContentType =
	when (this) {
		is ContentTypeEntity.AUDIO -> {
			ContentType.AUDIO
		}
		is ContentTypeEntity.BOOK -> {
			ContentType.BOOK
		}
		is ContentTypeEntity.SUMMARY -> {
			ContentType.SUMMARY
		}
		is ContentTypeEntity.PODCAST -> {
			ContentType.PODCAST
		}
		is ContentTypeEntity.PRESS -> {
			ContentType.PRESS
		}
		is ContentTypeEntity.PODCAST_EPISODE -> {
			ContentType.PODCAST_EPISODE
		}
		is ContentTypeEntity.COMICS -> ContentType.COMICS(
			when (comicsSubType) {
				ComicsSubTypeEntity.WEBTOON -> ComicsSubType.WEBTOON
				ComicsSubTypeEntity.COMICS -> ComicsSubType.COMICS
				ComicsSubTypeEntity.MANGA -> ComicsSubType.MANGA
				ComicsSubTypeEntity.DEFAULT -> ComicsSubType.DEFAULT
			}
		)
	}
