/*
 * Forwards each PdfSettings value to a BaseSettings collector after converting it with
 * toBaseSettings, and suspends while the downstream collector works.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.settings.PdfSettings

class PdfSettingsMapCollector(
    private val collector: FlowCollector<BaseSettings>
) : FlowCollector<PdfSettings> {

    override suspend fun emit(value: PdfSettings) {
        collector.emit(value.toBaseSettings())
    }

}
