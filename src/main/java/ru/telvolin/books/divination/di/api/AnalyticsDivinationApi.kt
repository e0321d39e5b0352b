/*
 * Analytics hooks fired when the divination book or question dialog opens.
 */
package ru.telvolin.books.divination.di.api

interface AnalyticsDivinationApi {

    fun onOpenDivinationBook()

    fun onOpenedQuestionDivinationDialog()
}
