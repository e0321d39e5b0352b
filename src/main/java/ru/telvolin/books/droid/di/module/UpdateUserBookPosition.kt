/*
 * Saves a user book's reading position by sending its file name and both EPUB positions to the
 * Octopus user-book repository.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookEpubPositionKmm
import ru.telvolin.books.source.octopus.mappers.position.toKmm

internal suspend fun updateUserBookPosition(
	octopus: Octopus,
	book: UserBook,
	tagPosition: EpubTagPosition,
	rootPosition: EpubRootPosition
) {
	// Both positions are converted with toKmm into the repository's model, and fileName is the
	// only book identifier placed in the record.
	octopus.userBookRepository.updateEpubBookPosition(
		UserBookEpubPositionKmm(
			book.fileName,
			tagPosition.toKmm(),
			rootPosition.toKmm(),
		)
	)
}
