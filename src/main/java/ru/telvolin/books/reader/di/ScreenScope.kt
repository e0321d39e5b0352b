package ru.telvolin.books.reader.di

import javax.inject.Scope

/**
 * One instance per reader screen graph ([ComicsReaderComponent], [UserPdfReaderComponent]).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
