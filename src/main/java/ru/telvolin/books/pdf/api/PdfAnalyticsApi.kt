/*
 * Empty internal interface; it declares no members at all.
 */
package ru.telvolin.books.pdf.api

internal interface PdfAnalyticsApi
