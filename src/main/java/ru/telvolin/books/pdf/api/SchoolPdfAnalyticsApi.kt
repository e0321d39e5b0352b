/*
 * Analytics hooks for a login button click and for opening a school book at a location.
 */
package ru.telvolin.books.pdf.api

import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook

interface SchoolPdfAnalyticsApi {
    fun onLoginButtonClick()
    fun onOpenReader(content: BaseSchoolBook, isFull: Boolean, location: ReaderLocation)
}
