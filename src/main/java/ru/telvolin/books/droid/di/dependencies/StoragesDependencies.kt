/*
 * Contributes six media storages to AppDependencies: BookStorage, ComicsStorage, OwnStorage,
 * PressStorage, SchoolStorage and SummaryStorage. Each is its own property, so any AppComponent
 * implementation must supply all six.
 */
package ru.telvolin.books.droid.di.dependencies

import ru.telvolin.books.droid.source.mediastorage.BookStorage
import ru.telvolin.books.droid.source.mediastorage.ComicsStorage
import ru.telvolin.books.droid.source.mediastorage.OwnStorage
import ru.telvolin.books.droid.source.mediastorage.PressStorage
import ru.telvolin.books.droid.source.mediastorage.SchoolStorage
import ru.telvolin.books.droid.source.mediastorage.SummaryStorage

interface StoragesDependencies {

    val bookStorage: BookStorage

    val comicsStorage: ComicsStorage

    val ownStorage: OwnStorage

    val pressStorage: PressStorage

    val schoolStorage: SchoolStorage

    val summaryStorage: SummaryStorage
}
