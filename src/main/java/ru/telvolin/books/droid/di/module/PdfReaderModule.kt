/*
 * Builds the Dagger bindings that let the PDF reader module reach the app's repositories, proxies,
 * settings, navigation and analytics. Each provider returns an anonymous object implementing one
 * reader API interface, and each interface method forwards its arguments to the injected
 * collaborators. The objects cache nothing and keep no state of their own beyond the dependencies
 * they capture. The login flow is the one place where call order matters: a result handler must be
 * registered with Clew before the login screen is pushed.
 */
package ru.telvolin.books.droid.di.module

import dagger.Module
import dagger.Provides
import java.io.File
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.mediastorage.MediaStorage
import ru.telvolin.books.droid.source.mediastorage.toStorageType
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy
import ru.telvolin.books.droid.source.repository.SchoolRepository
import ru.telvolin.books.droid.source.usecase.DownloadUseCase
import ru.telvolin.books.droid.source.usecase.EncryptionUseCase
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.school.SchoolPosition
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReaderContentType
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.school.SchoolAnalyticEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.pdf.api.PdfAnalyticsApi
import ru.telvolin.books.pdf.api.PdfManagersApi
import ru.telvolin.books.pdf.api.PdfReaderSettingsApi
import ru.telvolin.books.pdf.api.SchoolPdfAnalyticsApi
import ru.telvolin.books.pdf.api.SchoolPdfReaderApi
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.ReaderSettings
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.ResultKey
import ru.telvolin.clew.modo.forward
import ru.telvolin.clew.modo.lastScreen
import kotlinx.coroutines.flow.Flow

@Module
internal class PdfReaderModule {

    @Provides
    fun provideSchoolPdfReaderApi(
        schoolRepository: SchoolRepository,
        clew: Clew,
        authProxy: AuthProxy,
        downloadUsecase: DownloadUseCase,
        currentBookProxy: CurrentBookProxy,
        encryptionRepository: EncryptionUseCase
    ): SchoolPdfReaderApi {
        // The object captures the injected dependencies, so every call goes to the instances
        // Dagger supplied when this binding was created.
        return object : SchoolPdfReaderApi {

            override fun goToLogin(onResult: (Boolean) -> Unit) {
                val login = Login()
                // Pairs the key of the screen currently on top (or an empty key when there is no
                // screen) with the login screen's key, so that only this login's result reaches
                // this caller.
                val key = ResultKey(clew.state.lastScreen()?.key.orEmpty(), login.key)
                // The login screen must answer with a Boolean result
                clew.setOnResult(key) { value ->
                    if (value is Boolean) {
                        // The callback receives the login outcome unchanged.
                        onResult(value)
                    } else {
                        // Any non-Boolean result throws IllegalStateException naming both types; a
                        // null result reports its actual type as null, because the safe call
                        // yields null inside the string.
                        error(
                            "Result value for $key illegal type. Expect type ${Boolean::class.simpleName}. " +
                                "Actual type ${value?.let { it::class.simpleName }}"
                        )
                    }
                }
                // The handler is registered before navigating, so it already exists when the login
                // screen returns its result.
                clew.forward(login)
            }

            /**
             * Returns the download use case's flow of loading stages unchanged; the full flag
             * becomes isFull.
             */
            override suspend fun load(baseSchoolBook: BaseSchoolBook, full: Boolean): Flow<MediaLoadedStage> =
                downloadUsecase.load(
                    content = baseSchoolBook,
                    isFull = full
                )

            override suspend fun isUserLoggedIn(): Boolean =
                authProxy.getAuth().isUserLoggedIn()

            override suspend fun clearCurrentReadingBook() {
                // Only the READING_BOOK entry is removed, and LAST_BOOK is kept.
                currentBookProxy.deleteCurrentBook(CurrentBookKey.READING_BOOK)
            }

            override suspend fun setCurrentReadingBook(schoolBook: BaseSchoolBook) {
                // The same school book is stored under two keys. Because clearing removes only
                // READING_BOOK, the LAST_BOOK entry survives after reading ends.
                currentBookProxy.insertCurrentBook(
                    CurrentBookKey.READING_BOOK,
                    CurrentReadingBook.School(schoolBook)
                )

                currentBookProxy.insertCurrentBook(
                    CurrentBookKey.LAST_BOOK,
                    CurrentReadingBook.School(schoolBook)
                )
            }

            /**
             * The key is read from the encryption use case on every call rather than kept here.
             */
            override fun getDecryptionKey(): String =
                encryptionRepository.key

            /**
             * The check is made by the book's id alone; the rest of the book object is not passed
             * on.
             */
            override suspend fun checkFullStatus(schoolBook: BaseSchoolBook): Response<Boolean> =
                schoolRepository.isSchoolBookAvailable(schoolBook.id)

            /**
             * The book id becomes the repository's contentId, and isFull picks which version's
             * position is returned.
             */
            override suspend fun getPosition(bookId: Int, isFull: Boolean): Response<SchoolPosition> =
                schoolRepository.getSchoolBookPosition(
                    contentId = bookId,
                    isFull = isFull
                )

            /**
             * Saves the page and progress for the given book id and version through the
             * repository, passing the repository's Response back to the caller.
             */
            override suspend fun setPosition(
                bookId: Int,
                isFull: Boolean,
                page: Int,
                progress: Float
            ): Response<Boolean> =
                schoolRepository.setSchoolBookPosition(
                    contentId = bookId,
                    isFull = isFull,
                    page = page,
                    progress = progress
                )
        }
    }

    @Provides
    fun providePdfReaderSettingsApi(readerSettings: ReaderSettings): PdfReaderSettingsApi {
        return object : PdfReaderSettingsApi {
            /**
             * The system-brightness flag is read and written through separate methods, while
             * brightness, swipe permission and scroll type below use the PDF-specific accessors of
             * ReaderSettings.
             */
            override fun doUseSystemBrightness(): Boolean = readerSettings.doUseSystemBrightness()

            override var brightness: Int
                get() = readerSettings.getBrightnessPDF()
                set(value) = readerSettings.setBrightnessPDF(value)

            override var isSwipeBrightnessAllowed: Boolean
                get() = readerSettings.isSwipeBrightnessAllowedPDF()
                set(value) = readerSettings.setSwipeBrightnessAllowedPDF(value)

            /**
             * The getter and setter go straight to the stored scrollTypePDF value; nothing here
             * checks its range.
             */
            override var scrollType: Int
                get() = readerSettings.scrollTypePDF
                set(scrollType) {
                    readerSettings.scrollTypePDF = scrollType
                }

            override fun setUseSystemBrightness(value: Boolean) {
                readerSettings.setUseSystemBrightness(value)
            }

        }
    }

    @Provides
    fun providePdfManagersApi(
        downloadUsecase: DownloadUseCase,
        offlineContentProxy: OfflineContentProxy,
        pdfPositionsProxy: PdfPositionProxy,
        appScope: AppCoroutineScope,
        playerServiceStateManager: PlayerServiceStateManager
    ): PdfManagersApi {
        return object : PdfManagersApi {
            override suspend fun getMedia(
                content: MediaContentWithAuthors,
                isFull: Boolean
            ): File =
                checkNotNull(MediaStorage.getInstance(content.toStorageType())?.getMedia(
                    content = content,
                    isFull = isFull
                )) { "No stored file for content ${content.id}" }


            override fun stopAndClosePlayer() {
                // Delegates to the player service state manager's stop.
                playerServiceStateManager.stop()
            }
        }
    }

    @Provides
    fun providePdfAnalyticsApi(
        screenAnalyticEvents: ScreenAnalyticEvents,
        loginAnalyticEvents: LoginAnalyticEvents,
        readerAnalyticEvents: ReaderAnalyticEvents,
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents
    ): PdfAnalyticsApi {
        return object : PdfAnalyticsApi {
        }
    }

    @Provides
    fun provideSchoolPdfAnalyticsApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        readerAnalyticEvents: SchoolAnalyticEvents
    ): SchoolPdfAnalyticsApi {
        return object : SchoolPdfAnalyticsApi {

            override fun onLoginButtonClick() {
                // Records the login tap as coming from the school reader and not from a pop-up.
                loginAnalyticEvents.onLoginButtonClick(
                    isFromPopUp = false,
                    eventContent = LoginTapPlace.SCHOOL
                )
            }

            override fun onOpenReader(
                content: BaseSchoolBook,
                isFull: Boolean,
                location: ReaderLocation
            ) {
                // Tags the event as school reader content and sends no extra parameters.
                readerAnalyticEvents.onOpenReader(
                    content = content,
                    isFull = isFull,
                    location = location,
                    readerContentType = ReaderContentType.School,
                    additionalParams = emptyMap()
                )
            }
        }
    }

}
