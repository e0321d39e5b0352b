/*
 * Bridges the school-catalog endpoints of SchoolClient to the shared Kmm model layer. Each suspend
 * method converts any Kmm input to its network form with toNet, awaits the matching SchoolClient
 * call, and maps the result back with toKmm. The envelope is converted by the base toKmm, which
 * takes a lambda for the payload. That lambda uses a safe call, so a null payload yields null
 * instead of being dereferenced. downloadFile differs: it returns nothing and reports failure by
 * throwing OctopusError rather than returning a wrapper.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.school.SchoolSearchInputModelKmm
import ru.telvolin.books.octopus.entity.request.school.SchoolSuggestionsInputModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.base.OctopusError
import ru.telvolin.books.octopus.entity.response.school.SchoolBookAvailabilityModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolBookCollectionModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolBookModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolBuyPackageModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolCatalogModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolCatalogSubjectModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolClientPackageModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolGradesModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolMetadataModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPackageBillingTypesModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPackageGradesModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPackageModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPositionResultModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolSearchAuthorsOutputModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolSearchBooksOutputModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolSearchSubjectOutputModelKmm
import ru.telvolin.books.octopus.entity.response.school.SuggestionsOutputModelKmm
import ru.telvolin.books.octopus.mappers.request.school.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.school.toKmm
import ru.telvolin.books.octopus.mappers.response.school.toNet
import ru.telvolin.books.octopus.network.remote.SchoolClient

/**
 * Holds only the injected SchoolClient, so calls share no state and need no ordering; adding an
 * endpoint means adding the client call plus toNet/toKmm mappers for its models.
 */
class SchoolGateway(
    private val schoolClient: SchoolClient
) {
    suspend fun getSchoolSearchSuggestions(
        model: SchoolSuggestionsInputModelKmm
    ): BaseResponseKmm<SuggestionsOutputModelKmm> {
        // The input model is converted with the request-side toNet before the network call, so the
        // client only ever sees network types.
        val netResult = schoolClient.getSchoolSearchSuggestions(model.toNet())
        // The outer toKmm comes from mappers.response.base and converts the envelope, while the
        // inner toKmm from mappers.response.school converts the payload; the safe call keeps a
        // missing payload as null.
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun schoolBookSearch(
        model: SchoolSearchInputModelKmm
    ): BaseResponseKmm<SchoolSearchBooksOutputModelKmm> {
        // Book, author and subject searches all take the same SchoolSearchInputModelKmm; only the
        // client endpoint and the output model differ.
        val netResult = schoolClient.schoolBookSearch(model.toNet())
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun schoolAuthorSearch(
        model: SchoolSearchInputModelKmm
    ): BaseResponseKmm<SchoolSearchAuthorsOutputModelKmm> {
        val netResult = schoolClient.schoolAuthorSearch(model.toNet())
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun schoolSubjectSearch(
        model: SchoolSearchInputModelKmm
    ): BaseResponseKmm<SchoolSearchSubjectOutputModelKmm> {
        val netResult = schoolClient.schoolSubjectSearch(model.toNet())
        return netResult.toKmm { it?.toKmm() }
    }

    /**
     * page and count are nullable and forwarded unchanged, so any default applied when they are
     * null is decided by the client, not here.
     */
    suspend fun getSchoolCollectionAll(
        page: Int?,
        count: Int?
    ): BaseResponseKmm<SchoolBookCollectionModelKmm> {
        val netResult = schoolClient.getSchoolCollectionAll(page, count)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolCollectionBySubject(
        subjectId: Int,
        page: Int?,
        count: Int?
    ): BaseResponseKmm<SchoolBookCollectionModelKmm> {
        val netResult = schoolClient.getSchoolCollectionBySubject(subjectId, page, count)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolCatalogSubject(
        subjectId: Int,
        gradeId: Int?,
        page: Int?,
        count: Int?
    ): BaseResponseKmm<SchoolCatalogSubjectModelKmm> {
        // gradeId is an optional filter forwarded as-is alongside the required subjectId.
        val netResult = schoolClient.getSchoolCatalogSubject(subjectId, gradeId, page, count)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun schoolPackageBooks(
        packageId: Int,
        subjectId: Int,
        page: Int?,
        count: Int?
    ): BaseResponseKmm<SchoolCatalogSubjectModelKmm> {
        // Yields the same SchoolCatalogSubjectModelKmm as getSchoolCatalogSubject, so both results
        // can be handled by one consumer path.
        val netResult = schoolClient.schoolPackageBooks(packageId, subjectId, page, count)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolCollectionByGrade(
        gradeId: Int,
        page: Int?,
        count: Int?
    ): BaseResponseKmm<SchoolBookCollectionModelKmm> {
        val netResult = schoolClient.getSchoolCollectionByGrade(gradeId, page, count)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolCollectionByAuthor(
        authorId: Int,
        page: Int?,
        count: Int?
    ): BaseResponseKmm<SchoolBookCollectionModelKmm> {
        val netResult = schoolClient.getSchoolCollectionByAuthor(authorId, page, count)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolCollectionByEditor(
        editorId: Int,
        page: Int?,
        count: Int?
    ): BaseResponseKmm<SchoolBookCollectionModelKmm> {
        val netResult = schoolClient.getSchoolCollectionByEditor(editorId, page, count)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolBook(
        bookId: Int
    ): BaseResponseKmm<SchoolBookModelKmm> {
        val netResult = schoolClient.getSchoolBook(bookId)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolClientPackages(): BaseResponseKmm<List<SchoolClientPackageModelKmm>> {
        val netResult = schoolClient.getSchoolClientPackages()
        // mapNotNull drops any item whose toKmm returns null, so the list can be shorter than the
        // server's; for example, three network items with one unmappable give a two-item list, and
        // a null list stays null.
        return netResult.toKmm { it?.mapNotNull { item -> item.toKmm() } }
    }

    suspend fun getSchoolPackage(
        packageId: Int
    ): BaseResponseKmm<SchoolPackageModelKmm> {
        val netResult = schoolClient.getSchoolPackage(packageId)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolCatalog(): BaseResponseKmm<SchoolCatalogModelKmm> {
        val netResult = schoolClient.getSchoolCatalog()
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolCatalogPerGrade(
        gradeId: Int
    ): BaseResponseKmm<SchoolCatalogModelKmm> {
        val netResult = schoolClient.getSchoolCatalogPerGrade(gradeId)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolPackageGrade(): BaseResponseKmm<SchoolPackageGradesModelKmm> {
        val netResult = schoolClient.getSchoolPackageGrade()
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolGrades(): BaseResponseKmm<SchoolGradesModelKmm> {
        val netResult = schoolClient.getSchoolGrades()
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolBookByGrade(
        gradeId: Int,
        page: Int?,
        count: Int?
    ): BaseResponseKmm<SchoolBookCollectionModelKmm> {
        val netResult = schoolClient.getSchoolBookByGrade(gradeId, page, count)
        return netResult.toKmm { it?.toKmm() }
    }

    /**
     * Takes the same bookId/isPreview pair as getSchoolBookPosition, and both exchange
     * SchoolMetadataModelKmm, so a position written here has the shape a later read returns.
     */
    suspend fun setSchoolBookPosition(
        bookId: Int,
        isPreview: Boolean,
        model: SchoolMetadataModelKmm
    ): BaseResponseKmm<SchoolPositionResultModelKmm> {
        // The metadata's toNet is imported from the response mappers package, not the request one,
        // because SchoolMetadataModelKmm is also the payload type returned by
        // getSchoolBookPosition.
        val netResult = schoolClient.setSchoolBookPosition(bookId, isPreview, model.toNet())
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolBookPosition(
        bookId: Int,
        isPreview: Boolean
    ): BaseResponseKmm<SchoolMetadataModelKmm> {
        val netResult = schoolClient.getSchoolBookPosition(bookId, isPreview)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun isSchoolBookAvailable(
        bookId: Int
    ): BaseResponseKmm<SchoolBookAvailabilityModelKmm> {
        val netResult = schoolClient.isSchoolBookAvailable(bookId)
        return netResult.toKmm { it?.toKmm() }
    }

    suspend fun getSchoolPackageBillingTypes(
        packageId: Int
    ): BaseResponseKmm<SchoolPackageBillingTypesModelKmm> {
        val netResult = schoolClient.getSchoolPackageBillingTypes(packageId)
        return netResult.toKmm { it?.toKmm() }
    }

    /**
     * receipt defaults to null so callers may omit it; it is forwarded to schoolPackageBuy
     * unchanged alongside the package and billing ids.
     */
    suspend fun schoolPackageBuy(
        packageId: Int,
        billingId: Int,
        receipt: String? = null
    ): BaseResponseKmm<SchoolBuyPackageModelKmm> {
        val netResult = schoolClient.schoolPackageBuy(packageId, billingId, receipt)
        return netResult.toKmm { it?.toKmm() }
    }

    /**
     * Cancellation returns the same SchoolBuyPackageModelKmm as a purchase, so both outcomes share
     * one payload type.
     */
    suspend fun cancelSchoolPackage(
        packageId: Int
    ): BaseResponseKmm<SchoolBuyPackageModelKmm> {
        val netResult = schoolClient.cancelSchoolPackage(packageId)
        return netResult.toKmm { it?.toKmm() }
    }

    /**
     * The suspend progress callback is handed straight to the client, which decides when and how
     * often it is invoked; this method returns normally only when the download result's error is
     * null.
     */
    suspend fun downloadFile(
        contentId: Int,
        isFull: Boolean,
        filePath: String,
        onProgressChanged: suspend (progress: Int) -> Unit
    ) {
        // apply makes the download result the receiver, so error, statusCode and errorType below
        // read its properties; the result itself is discarded after the check.
        schoolClient.downloadSchoolFile(contentId, isFull, filePath, onProgressChanged)
            .apply {
                // A non-null error in the download result is rethrown as an OctopusError
                error?.let {
                    // statusCode is nullable and converted with a safe call, errorType is
                    // converted directly, and the original error value is passed through as the
                    // third argument.
                    throw OctopusError(
                        statusCode?.toKmm(),
                        errorType.toKmm(),
                        it
                    )
                }
            }
    }
}
