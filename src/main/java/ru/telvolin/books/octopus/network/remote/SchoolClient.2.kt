/*
 * Wraps the remote API's school endpoints as suspend functions, each making exactly one call on
 * the injected RefreshClient and returning its result unchanged. Every method sends the header
 * api-version 3.0. All but the download build a default timeout with
 * RequestTimeout.Builder().build() and return a typed ResultNet. Ids go into the endpoint path,
 * while paging and flags go into query params. Searches, the purchase and position updates send a
 * body through RequestType.Post. The class keeps no state beyond the client, so the methods need
 * no particular call order, and withAccessToken decides per call whether a token is attached.
 */
package ru.telvolin.books.octopus.network.remote

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.request.school.SchoolSearchInputModelNet
import ru.telvolin.books.octopus.network.entity.request.school.SchoolSuggestionsInputModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookAvailabilityModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBuyPackageModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogSubjectModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolClientPackageModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolGradesModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolMetadataModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageBillingTypesModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageGradesModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPositionResultModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchAuthorsOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchBooksOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchSubjectOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SuggestionsOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * Holds only the RefreshClient. Paths, headers and token flags are written inline in each method
 * rather than shared, so changing the API version means editing every requestHeaders map,
 * including the one in downloadSchoolFile.
 */
class SchoolClient(
    private val client: RefreshClient
) {

    /**
     * Fetches one book by the id placed in the path. It is sent without a token, unlike
     * isSchoolBookAvailable and the position calls under the same books prefix.
     */
    suspend fun getSchoolBook(
        bookId: Int
    ): ResultNet<SchoolBookModelNet> = client.request(
        path = Path.EndpointPath("api/school/books/${bookId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = false
    )

    /**
     * Pages books through api/school/grades/{gradeId}, a different endpoint from
     * getSchoolCollectionByGrade's collections/grade path, although both decode to
     * SchoolBookCollectionModelNet. A null page or count becomes a null map value rather than a
     * missing key, so whether it is dropped from the query is up to client.request.
     */
    suspend fun getSchoolBookByGrade(
        gradeId: Int,
        page: Int?,
        count: Int?
    ): ResultNet<SchoolBookCollectionModelNet> = client.request(
        path = Path.EndpointPath("api/school/grades/${gradeId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "page" to page?.toString(),
            "count" to count?.toString()
        ),
        withAccessToken = false
    )

    /**
     * Reads the stored position for a book and requires the token. isPreview is sent as the text
     * true or false. setSchoolBookPosition posts to the same path with the same flag, so a read
     * only matches an earlier write when both pass the same isPreview value.
     */
    suspend fun getSchoolBookPosition(
        bookId: Int,
        isPreview: Boolean
    ): ResultNet<SchoolMetadataModelNet> = client.request(
        path = Path.EndpointPath("api/school/books/position/${bookId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "isPreview" to isPreview.toString()
        ),
        withAccessToken = true
    )

    /**
     * Loads the whole catalog. getSchoolCatalogPerGrade calls the identical path and differs only
     * by its gradeId query param.
     */
    suspend fun getSchoolCatalog(): ResultNet<SchoolCatalogModelNet> = client.request(
        path = Path.EndpointPath("api/school/catalog"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = false
    )

    /**
     * Narrows the catalog endpoint with a required gradeId. For example, gradeId 5 is always sent
     * as gradeId=5, never as null.
     */
    suspend fun getSchoolCatalogPerGrade(
        gradeId: Int
    ): ResultNet<SchoolCatalogModelNet> = client.request(
        path = Path.EndpointPath("api/school/catalog"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "gradeId" to gradeId.toString()
        ),
        withAccessToken = false
    )

    /**
     * Lists the books of one subject under api/school/catalog/books/{subjectId}. gradeId, page and
     * count are all optional, and each null is passed on as a null map value for client.request to
     * handle.
     */
    suspend fun getSchoolCatalogSubject(
        subjectId: Int,
        gradeId: Int?,
        page: Int?,
        count: Int?
    ): ResultNet<SchoolCatalogSubjectModelNet> = client.request(
        path = Path.EndpointPath("api/school/catalog/books/${subjectId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "gradeId" to gradeId?.toString(),
            "page" to page?.toString(),
            "count" to count?.toString()
        ),
        withAccessToken = false
    )

    /**
     * Returns a plain list instead of a wrapper model. It asks for the token because the path sits
     * under clients, like cancelSchoolPackage and schoolPackageBuy.
     */
    suspend fun getSchoolClientPackages(): ResultNet<List<SchoolClientPackageModelNet>> = client.request(
        path = Path.EndpointPath("api/school/clients/packages"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = true
    )

    /**
     * Pages through every collection with no filter, using the same nullable page and count
     * pattern as the by-author, by-editor, by-grade and by-subject variants that follow.
     */
    suspend fun getSchoolCollectionAll(
        page: Int?,
        count: Int?
    ): ResultNet<SchoolBookCollectionModelNet> = client.request(
        path = Path.EndpointPath("api/school/collections/all"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "page" to page?.toString(),
            "count" to count?.toString()
        ),
        withAccessToken = false
    )

    /**
     * Pages books of one author, with the author id in the path. This is the GET counterpart of
     * schoolAuthorSearch, which posts to api/school/authors/search under the same prefix.
     */
    suspend fun getSchoolCollectionByAuthor(
        authorId: Int,
        page: Int?,
        count: Int?
    ): ResultNet<SchoolBookCollectionModelNet> = client.request(
        path = Path.EndpointPath("api/school/authors/${authorId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "page" to page?.toString(),
            "count" to count?.toString()
        ),
        withAccessToken = false
    )

    /**
     * Pages books of one editor, with the editor id in the path. Paging is optional and no token
     * is sent.
     */
    suspend fun getSchoolCollectionByEditor(
        editorId: Int,
        page: Int?,
        count: Int?
    ): ResultNet<SchoolBookCollectionModelNet> = client.request(
        path = Path.EndpointPath("api/school/editors/${editorId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "page" to page?.toString(),
            "count" to count?.toString()
        ),
        withAccessToken = false
    )

    /**
     * Pages the collection for a grade via collections/grade/{gradeId}, which is not the
     * grades/{gradeId} endpoint used by getSchoolBookByGrade.
     */
    suspend fun getSchoolCollectionByGrade(
        gradeId: Int,
        page: Int?,
        count: Int?
    ): ResultNet<SchoolBookCollectionModelNet> = client.request(
        path = Path.EndpointPath("api/school/collections/grade/${gradeId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "page" to page?.toString(),
            "count" to count?.toString()
        ),
        withAccessToken = false
    )

    /**
     * Pages books of one subject via api/school/subjects/{subjectId}. This is a separate endpoint
     * from getSchoolCatalogSubject's catalog/books path and returns a different model.
     */
    suspend fun getSchoolCollectionBySubject(
        subjectId: Int,
        page: Int?,
        count: Int?
    ): ResultNet<SchoolBookCollectionModelNet> = client.request(
        path = Path.EndpointPath("api/school/subjects/${subjectId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "page" to page?.toString(),
            "count" to count?.toString()
        ),
        withAccessToken = false
    )

    /**
     * Lists grades without params or a token. getSchoolPackageGrade reads a separate list under
     * packages.
     */
    suspend fun getSchoolGrades(): ResultNet<SchoolGradesModelNet> = client.request(
        path = Path.EndpointPath("api/school/grades"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = false
    )

    /**
     * Fetches a package by id without a token. Its billing types, by contrast, come from
     * getSchoolPackageBillingTypes, which does require one.
     */
    suspend fun getSchoolPackage(
        packageId: Int
    ): ResultNet<SchoolPackageModelNet> = client.request(
        path = Path.EndpointPath("api/school/packages/${packageId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = false
    )

    /**
     * Lists the billing types for a package and requires the token. schoolPackageBuy sends a
     * billing id as its billingTypeId query param.
     */
    suspend fun getSchoolPackageBillingTypes(
        packageId: Int
    ): ResultNet<SchoolPackageBillingTypesModelNet> = client.request(
        path = Path.EndpointPath("api/school/packages/billingtypes/${packageId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = true
    )

    /**
     * Lists the grades grouped under packages, with no params and no token.
     */
    suspend fun getSchoolPackageGrade(): ResultNet<SchoolPackageGradesModelNet> = client.request(
        path = Path.EndpointPath("api/school/packages/grades"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = false
    )

    /**
     * Checks one book's availability. Unlike getSchoolBook on the same books prefix, it sends the
     * token.
     */
    suspend fun isSchoolBookAvailable(
        bookId: Int
    ): ResultNet<SchoolBookAvailabilityModelNet> = client.request(
        path = Path.EndpointPath("api/school/books/available/${bookId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = true
    )

    /**
     * Pages the books of a package filtered by subject. subjectId is required and always sent,
     * while page and count may be null. The result uses the same SchoolCatalogSubjectModelNet as
     * getSchoolCatalogSubject.
     */
    suspend fun schoolPackageBooks(
        packageId: Int,
        subjectId: Int,
        page: Int?,
        count: Int?
    ): ResultNet<SchoolCatalogSubjectModelNet> = client.request(
        path = Path.EndpointPath("api/school/packages/books/${packageId}"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "subjectId" to subjectId.toString(),
            "page" to page?.toString(),
            "count" to count?.toString()
        ),
        withAccessToken = false
    )

    /**
     * Sends DELETE to the same clients/packages/{packageId} path that schoolPackageBuy posts to,
     * so only the request type tells cancel from buy. Both decode to SchoolBuyPackageModelNet and
     * require the token.
     */
    suspend fun cancelSchoolPackage(
        packageId: Int
    ): ResultNet<SchoolBuyPackageModelNet> = client.request(
        path = Path.EndpointPath("api/school/clients/packages/${packageId}"),
        requestType = RequestType.Delete(),
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = true
    )

    /**
     * Posts the suggestions input model as the body and decodes the result into
     * SuggestionsOutputModelNet, without a token.
     */
    suspend fun getSchoolSearchSuggestions(
        model: SchoolSuggestionsInputModelNet
    ): ResultNet<SuggestionsOutputModelNet> = client.request(
        path = Path.EndpointPath("api/school/search/suggestions"),
        requestType = RequestType.Post(model),
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = false
    )

    /**
     * Posts the shared SchoolSearchInputModelNet to the authors search path. schoolBookSearch and
     * schoolSubjectSearch reuse the same input type and differ only in path and result model.
     */
    suspend fun schoolAuthorSearch(
        model: SchoolSearchInputModelNet
    ): ResultNet<SchoolSearchAuthorsOutputModelNet> = client.request(
        path = Path.EndpointPath("api/school/authors/search"),
        requestType = RequestType.Post(model),
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = false
    )

    /**
     * Posts the shared search input to the books search path and decodes the result into
     * SchoolSearchBooksOutputModelNet.
     */
    suspend fun schoolBookSearch(
        model: SchoolSearchInputModelNet
    ): ResultNet<SchoolSearchBooksOutputModelNet> = client.request(
        path = Path.EndpointPath("api/school/books/search"),
        requestType = RequestType.Post(model),
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = false
    )

    /**
     * Buys a package by posting to the clients/packages path with the token. The body is a one-key
     * map whose receipt value may be null, and billingId travels separately as the billingTypeId
     * query param. For example, package 7 with billing 2 posts to clients/packages/7 with
     * billingTypeId=2.
     */
    suspend fun schoolPackageBuy(
        packageId: Int,
        billingId: Int,
        receipt: String?
    ): ResultNet<SchoolBuyPackageModelNet> = client.request(
        path = Path.EndpointPath("api/school/clients/packages/${packageId}"),
        requestType = RequestType.Post(
            mapOf(
                "receipt" to receipt
            )
        ),
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "billingTypeId" to billingId.toString()
        ),
        withAccessToken = true
    )

    /**
     * Posts the shared search input to the subjects search path and decodes the result into
     * SchoolSearchSubjectOutputModelNet.
     */
    suspend fun schoolSubjectSearch(
        model: SchoolSearchInputModelNet
    ): ResultNet<SchoolSearchSubjectOutputModelNet> = client.request(
        path = Path.EndpointPath("api/school/subjects/search"),
        requestType = RequestType.Post(model),
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = false
    )

    /**
     * Saves a position by posting the same SchoolMetadataModelNet type that getSchoolBookPosition
     * returns, on the same path and isPreview param. It needs the token and returns a separate
     * SchoolPositionResultModelNet.
     */
    suspend fun setSchoolBookPosition(
        bookId: Int,
        isPreview: Boolean,
        model: SchoolMetadataModelNet
    ): ResultNet<SchoolPositionResultModelNet> = client.request(
        path = Path.EndpointPath("api/school/books/position/${bookId}"),
        requestType = RequestType.Post(model),
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        params = mapOf(
            "isPreview" to isPreview.toString()
        ),
        withAccessToken = true
    )

    /**
     * Downloads book content to filePath through client.downloadAndSaveFile, reporting progress
     * through the suspend callback, and sets no timeout. isFull drives two values: isPreview is
     * sent as its negation and withAccessToken equals it. So isFull false requests the preview
     * without a token, while isFull true requests the full content with one. Unlike the other
     * methods, params here is a hashMapOf with Boolean values, and useRedirect is always true.
     */
    suspend fun downloadSchoolFile(
        contentId: Int,
        isFull: Boolean,
        filePath: String,
        onProgressChanged: suspend (progress: Int) -> Unit
    ) = client.downloadAndSaveFile(
        path = Path.EndpointPath("api/school/books/content/${contentId}"),
        filePath = filePath,
        params = hashMapOf(
            "isPreview" to !isFull,
            "useRedirect" to true,
        ),
        requestHeaders = mapOf(
            "api-version" to "3.0"
        ),
        withAccessToken = isFull,
        downloaderListener = onProgressChanged,
    )
}
