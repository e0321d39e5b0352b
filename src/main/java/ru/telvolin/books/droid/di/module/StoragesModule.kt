/*
 * Builds the media storages the app uses. Only the own storage takes collaborators: the
 * application coroutine scope, the user book repository taken from Octopus, and an EPUB metadata
 * extractor. That extractor is built here by wrapping the epub library's extractor. The book,
 * comics, press, school and summary storages are created without arguments.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.mediastorage.BookStorage
import ru.telvolin.books.droid.source.mediastorage.ComicsStorage
import ru.telvolin.books.droid.source.mediastorage.EpubUserContentMetadataExtractor
import ru.telvolin.books.droid.source.mediastorage.OwnStorage
import ru.telvolin.books.droid.source.mediastorage.PressStorage
import ru.telvolin.books.droid.source.mediastorage.SchoolStorage
import ru.telvolin.books.droid.source.mediastorage.SummaryStorage
import ru.telvolin.books.droid.source.mediastorage.UserBookMetadata
import ru.telvolin.books.epub.UserContentMetadataExtractor
import ru.telvolin.books.octopus.Octopus

class StoragesModule {

    fun provideEpubUserContentMetadataExtractor(
        userContentMetadataExtractor: UserContentMetadataExtractor,
    ): EpubUserContentMetadataExtractor = object : EpubUserContentMetadataExtractor {
        // Calls the library extractor for the given directory. It copies only title, author and
        // cover state into the storage layer's own UserBookMetadata, so storage code handles its
        // own type rather than the library's result.
        override suspend fun getMetadata(directoryPath: String): UserBookMetadata {
            val userContentMetadata = userContentMetadataExtractor.getMetadata(directoryPath)
            return UserBookMetadata(
                title = userContentMetadata.title,
                author = userContentMetadata.author,
                coverState = userContentMetadata.coverState,
            )
        }
    }

    fun provideOwnStorage(
        appScope: AppCoroutineScope,
        octopus: Octopus,
        epubUserContentMetadataExtractor: EpubUserContentMetadataExtractor,
    ): OwnStorage = OwnStorage(
        appScope = appScope,
        userBookRepository = octopus.userBookRepository,
        epubUserContentMetadataExtractor = epubUserContentMetadataExtractor,
    )

    /**
     * Each call creates a new instance, as do the four providers below; nothing in this module
     * caches them.
     */
    fun provideBookStorage() = BookStorage()

    fun provideComicsStorage() = ComicsStorage()

    fun providePressStorage() = PressStorage()

    fun provideSchoolStorage() = SchoolStorage()

    fun provideSummaryStorage() = SummaryStorage()
}
