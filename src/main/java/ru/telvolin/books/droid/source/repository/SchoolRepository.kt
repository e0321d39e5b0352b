/*
 * Wraps SchoolInteractor calls for school books, packages, collections, search and reading
 * positions into Response values through toResult, adding a few local rules on top. Search sends
 * three requests in parallel and merges their results. Reading positions are keyed by the user's
 * msisdn, or by "UNAUTHORISED" when there is none, and copied into SchoolPositionStorage so that a
 * failed server read can fall back to the local copy. A successful package purchase publishes its
 * package id through a shared flow, which callers reach via observeClientPackage. Availability
 * checks ask AuthProxy first.
 */
package ru.telvolin.books.droid.source.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.entity.pojo.getMsisdn
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.school.AuthorCollection
import ru.telvolin.books.entity.pojo.school.CatalogPackageCollection
import ru.telvolin.books.entity.pojo.school.CatalogSubjectCollection
import ru.telvolin.books.entity.pojo.school.ClientPackage
import ru.telvolin.books.entity.pojo.school.EditorCollection
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.GradeCollection
import ru.telvolin.books.entity.pojo.school.PackageGrades
import ru.telvolin.books.entity.pojo.school.SchoolAuthorSearchResult
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolBookCollection
import ru.telvolin.books.entity.pojo.school.SchoolBookSearchResult
import ru.telvolin.books.entity.pojo.school.SchoolBuyPackageResponse
import ru.telvolin.books.entity.pojo.school.SchoolCatalogSubject
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.entity.pojo.school.SchoolPackage
import ru.telvolin.books.entity.pojo.school.SchoolPosition
import ru.telvolin.books.entity.pojo.school.SchoolSearchRequest
import ru.telvolin.books.entity.pojo.school.SchoolSearchResult
import ru.telvolin.books.entity.pojo.school.SchoolSubjectSearchResult
import ru.telvolin.books.entity.pojo.school.SearchBookCollection
import ru.telvolin.books.entity.pojo.school.SubjectCollection
import ru.telvolin.books.interactors.school.SchoolInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.room.storage.SchoolPositionStorage

/**
 * Репозиторий для [SchoolInteractor].
 */
class SchoolRepository(
    private val schoolInteractor: SchoolInteractor,
    private val authProxy: AuthProxy,
    private val schoolPositionStorage: SchoolPositionStorage,
) {

    /**
     * Replay 0 with one extra buffer slot and DROP_OLDEST means emit never suspends and late
     * subscribers get no past ids. Ids emitted while no one collects are lost. If purchases 5 and
     * then 7 arrive before a slow collector resumes, id 5 may be dropped so the collector sees
     * only 7.
     */
    private val changesClientPackageFlow = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)

    /*** Параллельный поиск книг, авторов и предметов. */
    suspend fun schoolSearchAll(schoolSearchRequest: SchoolSearchRequest): Response<SchoolSearchResult> =
        toResult {
            // coroutineScope ties the three async calls together. If any search throws, the other
            // two are cancelled and the exception leaves this block instead of returning a partial
            // result.
            coroutineScope {
                // All three requests start before any await, so the total wait is about the
                // slowest of the three rather than their sum.
                val bookResponse = async { schoolInteractor.schoolBookSearch(schoolSearchRequest) }
                val authorResponse =
                    async { schoolInteractor.schoolAuthorSearch(schoolSearchRequest) }
                val subjectResponse =
                    async { schoolInteractor.schoolSubjectSearch(schoolSearchRequest) }
                // Awaiting in this order only sets where the results are read. The searches
                // themselves already run concurrently.
                collectResult(bookResponse.await(), authorResponse.await(), subjectResponse.await())
            }
        }

    /**
     * Takes only the list fields of each search result; any other data in those results is
     * dropped. The lists are then passed in the constructor's order: authors, books, subjects.
     */
    private fun collectResult(
        bookResult: SchoolBookSearchResult,
        authorResult: SchoolAuthorSearchResult,
        subjectResult: SchoolSubjectSearchResult,
    ): SchoolSearchResult {
        val books = bookResult.books
        val authorName = authorResult.authors
        val subjects = subjectResult.subjects
        return SchoolSearchResult(authorName, books, subjects)
    }

    /*** Получить подсказки для поискового запроса. */
    suspend fun getSchoolSearchSuggestions(searchRequest: String): Response<List<String>> =
        toResult { schoolInteractor.getSchoolSearchSuggestions(searchRequest) }

    /**  Получить коллекцию по типу */
    suspend fun getSchoolCollection(collectionType: SchoolCollection): Response<SchoolBookCollection> =
        toResult {
            // This when is an expression with no else branch, so a new SchoolCollection subtype
            // will not compile until it gets a branch here. Grade, subject, author and editor
            // collections come back as SchoolBookCollection directly. Catalog subject and package
            // results are named after their subject. Search results are named after the toolbar
            // subtitle, or an empty name when the toolbar data or its subtitle is null. The search
            // branch overrides the request's page and count with the collection's own.
            when (collectionType) {
                is GradeCollection -> schoolInteractor.getSchoolCollectionByGrade(collectionType.id, collectionType.page, collectionType.count)
                is SubjectCollection -> schoolInteractor.getSchoolCollectionBySubject(collectionType.subjectId, collectionType.page, collectionType.count)
                is CatalogSubjectCollection -> schoolInteractor.getSchoolCatalogSubject(collectionType.subjectId, collectionType.gradeId, collectionType.page, collectionType.count)
                    .toSchoolBookCollection()
                is CatalogPackageCollection -> schoolInteractor.getSchoolPackageBooks(collectionType.packageId, collectionType.subjectId, collectionType.page, collectionType.count)
                    .toSchoolBookCollection()
                is SearchBookCollection -> schoolInteractor.schoolBookSearch(collectionType.searchRequest.copy(page = collectionType.page, count = collectionType.count))
                    .toSchoolBookCollection(collectionType.toolbarData?.subtitle.orEmpty())
                is AuthorCollection -> schoolInteractor.getSchoolCollectionByAuthor(collectionType.id, collectionType.page, collectionType.count)
                is EditorCollection -> schoolInteractor.getSchoolCollectionByEditor(collectionType.id, collectionType.page, collectionType.count)
            }
        }

    /*** Получить школьную книгу по id. */
    suspend fun getSchoolBook(schoolBookId: Int): Response<SchoolBook> =
        toResult { schoolInteractor.getSchoolBook(schoolBookId) }

    /*** Получить списки книг пользователя. */
    suspend fun getSchoolClientPackages(): Response<List<ClientPackage>> =
        toResult { schoolInteractor.getSchoolClientPackages() }

    /*** Получить пакет по id. */
    suspend fun getSchoolPackage(packageId: Int): Response<SchoolPackage> =
        toResult { schoolInteractor.getSchoolPackage(packageId) }

    /*** Получить [PackageGrades] для пакетов. */
    suspend fun getSchoolPackageGrade(): Response<PackageGrades> = toResult { schoolInteractor.getSchoolPackageGrade() }

    /*** Получить классы для подборок школьной программы. */
    suspend fun getSchoolGrades(): Response<List<Grade>> = toResult { schoolInteractor.getSchoolGrades() }

    /*** Получить книги для классов для подборок школьной программы. */
    suspend fun getSchoolBookByGrade(gradeId: Int, page: Int?, count: Int?): Response<SchoolBookCollection> =
        toResult { schoolInteractor.getSchoolBookByGrade(gradeId, page, count) }

    /**
     * Saves reading progress for the current user and, if that works, sends it to the server. The
     * server's answer becomes the Boolean in the Response.
     */
    suspend fun setSchoolBookPosition(contentId: Int, isFull: Boolean, page: Int, progress: Float): Response<Boolean> =
        toResult {
            // The local store is updated first. A null result ends the call with false, and the
            // server is never contacted.
            val content = schoolPositionStorage.updateReadProgress(getUserId(), contentId, isFull, page, progress) ?: return@toResult false
            // Sends the value that storage returned rather than the raw page and progress
            // arguments.
            schoolInteractor.setSchoolBookPosition(contentId, isFull, content)
        }

    /*** Получить последнюю позицию для школьной книг и конспектов. */
    suspend fun getSchoolBookPosition(contentId: Int, isFull: Boolean): Response<SchoolPosition> =
        toResult {
            // The server is the source of truth, and the local copy is only a fallback.
            try {
                val position = schoolInteractor.getSchoolBookPosition(contentId, isFull)
                try {
                    // The fresh server position is cached under the same user, content id and
                    // isFull key that the fallback below reads.
                    schoolPositionStorage.setPositionData(getUserId(), contentId, isFull, position)
                } catch (_: Exception) {
                    // ошибка локального сохранения не мешает вернуть позицию
                }
                // Returned even if caching failed, because the inner catch swallows storage
                // errors.
                position
            } catch (e: Exception) {
                // Only a failure of the server fetch reaches here. An exception from this local
                // read propagates into toResult.
                schoolPositionStorage.getPositionData(getUserId(), contentId, isFull)
            }
        }

    /*** Получить локально сохраненную позицию для школьной книг и конспектов. */
    suspend fun getLocalSchoolBookPosition(contentId: Int, isFull: Boolean): SchoolPosition =
        schoolPositionStorage.getPositionData(getUserId(), contentId, isFull)

    /*** Проверить доступность школьной книги; для неавторизованного пользователя false */
    suspend fun isSchoolBookAvailable(bookId: Int): Response<Boolean> =
        toResult {
            // Users who are not logged in get false without any network request.
            if (authProxy.getAuth().isUserLoggedIn()) {
                schoolInteractor.isSchoolBookAvailable(bookId)
            } else {
                false
            }
        }

    /*** Покупка пакета школьных книг. */
    suspend fun schoolPackageBuy(packageId: Int, billingId: Int): Response<SchoolBuyPackageResponse> =
        toResult {
            // Cancellation goes straight to the interactor and emits nothing on the package flow.
            // Only a purchase notifies observers.
            val response = schoolInteractor.schoolPackageBuy(packageId, billingId)
            // Observers are notified only when the response reports success. Failed purchases
            // return the response without emitting.
            if (response.isSuccess) {
                // Emits the id of the package in the response, not the packageId argument.
                changesClientPackageFlow.emit(response.buyPackage.packageId)
            }
            // The interactor's response is returned whether or not it succeeded.
            response
        }

    /*** Отмена пакета школьных книг. */
    suspend fun cancelSchoolPackage(packageId: Int): Response<SchoolBuyPackageResponse> =
        toResult { schoolInteractor.cancelSchoolPackage(packageId) }

    /*** Возвращает msisdn авторизованного пользователя или "UNAUTHORISED"
     * @return - msisdn или "UNAUTHORISED"
     */
    private suspend fun getUserId(): String = authProxy.getAuth()?.getMsisdn() ?: "UNAUTHORISED"

    /**
     * Convert [SchoolCatalogSubject] obj to [SchoolBookCollection] obj
     */
    private fun SchoolCatalogSubject.toSchoolBookCollection() =
        SchoolBookCollection(name = subject.name, books = books)

    /**
     * Converts [SchoolBookSearchResult] obj to [SchoolBookCollection] obj
     */
    private fun SchoolBookSearchResult.toSchoolBookCollection(collectionName: String) =
        SchoolBookCollection(name = collectionName, books = books)

    /**
     * Emits the package id after each successful package purchase
     */
    fun observeClientPackage(): Flow<Int> = changesClientPackageFlow

    companion object
}
