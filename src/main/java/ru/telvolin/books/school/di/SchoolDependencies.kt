/*
 * Lists the objects the school component takes from outside; because SchoolComponent declares this
 * type as a dependency, each val's getter serves as a provision method, so any of these types can
 * be injected into the school screens.
 */
package ru.telvolin.books.school.di

import ru.telvolin.books.core.manager.PostalManagerCoroutine
import ru.telvolin.books.core.mvp.PresenterStore
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.school.di.api.AnalyticSchoolApi
import ru.telvolin.books.school.di.api.InputPaymentSchoolApi
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.school.di.api.InputSchoolGradesApi
import ru.telvolin.books.school.di.api.InputSchoolPackageGradesApi
import ru.telvolin.books.school.di.api.OutputPaymentSchoolApi
import ru.telvolin.books.school.di.api.OutputSchoolApi
import ru.telvolin.books.school.ui.main.MainSchoolInputApi
import ru.telvolin.books.school.ui.purchased.InputSchoolPurchasedAssetApi
import ru.telvolin.certificates.CertificateManager
import ru.telvolin.clew.modo.Clew

/**
 * The implementation comes from whatever SchoolDependenciesProvider the application exposes;
 * adding a val here makes its type injectable, and every implementation must then provide it.
 */
interface SchoolDependencies {
    val clew: Clew
    val certificateManager: CertificateManager
    val networkExceptionProvider: NetworkExceptionProvider
    val postalManagerCoroutine: PostalManagerCoroutine
    val presenterStore: PresenterStore
    val outputSchoolApi: OutputSchoolApi
    val inputSchoolApi: InputSchoolApi
    val inputSchoolGradesApi: InputSchoolGradesApi
    val inputSchoolPackageGradesApi: InputSchoolPackageGradesApi
    val analyticSchoolApi: AnalyticSchoolApi
    val inputPaymentSchoolApi: InputPaymentSchoolApi
    val outputPaymentSchoolApi: OutputPaymentSchoolApi
    val inputSchoolPurchasedAssetApi: InputSchoolPurchasedAssetApi
    val mainSchoolInputApi: MainSchoolInputApi
}
