/*
 * Presents a PdfSettings flow as a BaseSettings flow. Each collection collects the source again
 * and converts every value through PdfSettingsMapCollector.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.settings.PdfSettings

class PdfSettingsMapFlow(private val source: Flow<PdfSettings>) : Flow<BaseSettings> {

    override suspend fun collect(collector: FlowCollector<BaseSettings>) {
        source.collect(PdfSettingsMapCollector(collector))
    }

}
