/*
 * Exposes the school-book features (search, collections, catalogs, packages, reading position,
 * availability, purchase and cancellation) as suspend functions over octopus.schoolGateway. Every
 * method takes the same path: it turns app arguments into gateway input where needed, calls the
 * gateway, passes the response through responseInfoNotNull(logger), reads its data, and maps that
 * to app types. Each call runs inside octopusErrorToThrowable(logger). The class keeps no state
 * beyond its two constructor dependencies, so methods can be called in any order and concurrently
 * without affecting one another here.
 */
package ru.telvolin.books.interactors.school

import ru.telvolin.books.entity.pojo.school.ClientPackage
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.PackageGrades
import ru.telvolin.books.entity.pojo.school.SchoolAuthorSearchResult
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolBookCollection
import ru.telvolin.books.entity.pojo.school.SchoolBookSearchResult
import ru.telvolin.books.entity.pojo.school.SchoolBuyPackageResponse
import ru.telvolin.books.entity.pojo.school.SchoolCatalog
import ru.telvolin.books.entity.pojo.school.SchoolCatalogSubject
import ru.telvolin.books.entity.pojo.school.SchoolPackage
import ru.telvolin.books.entity.pojo.school.SchoolPosition
import ru.telvolin.books.entity.pojo.school.SchoolSearchRequest
import ru.telvolin.books.entity.pojo.school.SchoolSubjectSearchResult
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.request.school.SchoolSuggestionsInputModelKmm

/**
 * Both dependencies are fixed at construction; the same logger is handed to the error wrapper and
 * to responseInfoNotNull in every method.
 */
class SchoolInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {
    /**
     * All three searches convert the shared SchoolSearchRequest with toKmm, but only the book
     * search maps its result with toSchoolAppData instead of toAppData.
     */
    suspend fun schoolBookSearch(searchRequest: SchoolSearchRequest): SchoolBookSearchResult =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.schoolBookSearch(searchRequest.toKmm())
                .responseInfoNotNull(logger)
                .data
                .toSchoolAppData()
        }

    suspend fun schoolAuthorSearch(searchRequest: SchoolSearchRequest): SchoolAuthorSearchResult =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.schoolAuthorSearch(searchRequest.toKmm())
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    suspend fun schoolSubjectSearch(searchRequest: SchoolSearchRequest): SchoolSubjectSearchResult =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.schoolSubjectSearch(searchRequest.toKmm())
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    /**
     * The raw query string is wrapped in SchoolSuggestionsInputModelKmm, and the returned list
     * field is passed back without any mapping.
     */
    suspend fun getSchoolSearchSuggestions(searchRequest: String): List<String> =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolSearchSuggestions(SchoolSuggestionsInputModelKmm(searchRequest))
                .responseInfoNotNull(logger)
                .data
                .list
        }

    /**
     * The nullable page and count are forwarded unchanged, so this layer adds no default paging;
     * any default comes from the gateway.
     */
    suspend fun getSchoolCollectionBySubject(
        subjectId: Int,
        page: Int?,
        count: Int?
    ): SchoolBookCollection =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolCollectionBySubject(subjectId, page, count)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    /**
     * The nullable gradeId is forwarded as an optional filter alongside the required subjectId and
     * the paging values.
     */
    suspend fun getSchoolCatalogSubject(
        subjectId: Int,
        gradeId: Int?,
        page: Int?,
        count: Int?
    ): SchoolCatalogSubject =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolCatalogSubject(subjectId, gradeId, page, count)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    /**
     * This returns the same SchoolCatalogSubject type as getSchoolCatalogSubject, but it comes
     * from schoolPackageBooks and is keyed by both packageId and subjectId.
     */
    suspend fun getSchoolPackageBooks(
        packageId: Int,
        subjectId: Int,
        page: Int?,
        count: Int?
    ): SchoolCatalogSubject =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.schoolPackageBooks(packageId, subjectId, page, count)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    suspend fun getSchoolCollectionByGrade(
        gradeId: Int,
        page: Int?,
        count: Int?
    ): SchoolBookCollection =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolCollectionByGrade(gradeId, page, count)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    /**
     * Author and editor collections use the same pattern as the subject and grade collections;
     * only the id and the gateway method differ.
     */
    suspend fun getSchoolCollectionByAuthor(
        authorId: Int,
        page: Int?,
        count: Int?
    ): SchoolBookCollection =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolCollectionByAuthor(authorId, page, count)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    suspend fun getSchoolCollectionByEditor(
        editorId: Int,
        page: Int?,
        count: Int?
    ): SchoolBookCollection =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolCollectionByEditor(editorId, page, count)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    suspend fun getSchoolBook(bookId: Int): SchoolBook =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolBook(bookId)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    /**
     * Each element of the returned list is mapped one by one, so an empty list from the gateway
     * gives an empty list here.
     */
    suspend fun getSchoolClientPackages(): List<ClientPackage> =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolClientPackages()
                .responseInfoNotNull(logger)
                .data
                .map { it.toAppData() }
        }

    suspend fun getSchoolPackage(packageId: Int): SchoolPackage =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolPackage(packageId)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    suspend fun getSchoolCatalog(): SchoolCatalog =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolCatalog()
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    /**
     * The function name says "PerClass", but it forwards gradeId to getSchoolCatalogPerGrade.
     */
    suspend fun getSchoolCatalogPerClass(gradeId: Int): SchoolCatalog =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolCatalogPerGrade(gradeId)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    suspend fun getSchoolPackageGrade(): PackageGrades =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolPackageGrade()
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    /**
     * The grades field is unwrapped from data before each entry is mapped.
     */
    suspend fun getSchoolGrades(): List<Grade> =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolGrades()
                .responseInfoNotNull(logger)
                .data.grades.map { it.toAppData() }
        }

    /**
     * This takes the same parameters and returns the same type as getSchoolCollectionByGrade, but
     * it calls a different gateway method, getSchoolBookByGrade.
     */
    suspend fun getSchoolBookByGrade(
        gradeId: Int,
        page: Int?,
        count: Int?
    ): SchoolBookCollection =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolBookByGrade(gradeId, page, count)
                .responseInfoNotNull(logger)
                .data.toAppData()
        }

    /**
     * The gateway gets the negation of isFull, so isFull = true sends false. The gateway's boolean
     * result is returned as is.
     */
    suspend fun setSchoolBookPosition(
        bookId: Int,
        isFull: Boolean,
        position: SchoolPosition
    ): Boolean =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.setSchoolBookPosition(bookId, !isFull, position.toKmm())
                .responseInfoNotNull(logger)
                .data.result
        }

    /**
     * The same negation is applied as in setSchoolBookPosition, so a get and a set with the same
     * isFull value send the same flag.
     */
    suspend fun getSchoolBookPosition(bookId: Int, isFull: Boolean): SchoolPosition =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.getSchoolBookPosition(bookId, !isFull)
                .responseInfoNotNull(logger)
                .data.toAppData()
        }

    /**
     * The isAvailable flag from data is returned directly, with no mapping.
     */
    suspend fun isSchoolBookAvailable(bookId: Int): Boolean =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.isSchoolBookAvailable(bookId)
                .responseInfoNotNull(logger)
                .data.isAvailable
        }

    /**
     * packageId and billingId are forwarded in this order, and the response is mapped to
     * SchoolBuyPackageResponse.
     */
    suspend fun schoolPackageBuy(packageId: Int, billingId: Int): SchoolBuyPackageResponse =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.schoolPackageBuy(packageId, billingId)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }

    /**
     * Cancellation maps to the same SchoolBuyPackageResponse type as a purchase, so callers can
     * handle both results the same way.
     */
    suspend fun cancelSchoolPackage(packageId: Int): SchoolBuyPackageResponse =
        octopusErrorToThrowable(logger) {
            octopus.schoolGateway.cancelSchoolPackage(packageId)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }
}
