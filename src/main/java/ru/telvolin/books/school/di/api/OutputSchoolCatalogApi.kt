/*
 * Declares navigation to purchase confirmation for a package id, and to feedback.
 */
package ru.telvolin.books.school.di.api

interface OutputSchoolCatalogApi {

    fun navigateToConfirmPurchaseCatalog(packageId: Int)

    fun navigateToFeedback()
}
