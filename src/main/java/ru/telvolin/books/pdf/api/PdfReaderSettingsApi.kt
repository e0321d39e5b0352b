/*
 * Reader settings: system brightness use, swipe brightness permission, brightness level and scroll
 * type.
 */
package ru.telvolin.books.pdf.api

interface PdfReaderSettingsApi {
    fun doUseSystemBrightness(): Boolean

    fun setUseSystemBrightness(value: Boolean)

    var isSwipeBrightnessAllowed: Boolean

    var brightness: Int

    var scrollType: Int
}
