/*
 * Declares opening a PDF by url, and a login flow that reports a Boolean result.
 */
package ru.telvolin.books.school.di.api

interface OutputPaymentSchoolApi {
    fun goToPdf(url: String)

    fun goToLogin(onResult: (Boolean) -> Unit)
}
