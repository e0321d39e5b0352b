/*
 * Wires the Dagger graph for reading a user's own PDF. It uses a smaller controller set than the
 * comics reader, with User-specific variants for position, menu actions, settings, bottom sheet,
 * timer, catalog and analytics. Controllers go to one ControllerCreator along with the coroutine
 * scope. The other methods expose the UserBook and interface views of the position and analytics
 * providers.
 */
package ru.telvolin.books.reader.di.modules

import dagger.Module
import dagger.Provides
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.reader.di.UserPdfReaderData
import ru.telvolin.books.reader.service.ppc.controllers.ControllerCreator
import ru.telvolin.books.reader.service.ppc.controllers.CurrentReadingBookController
import ru.telvolin.books.reader.service.ppc.controllers.MenuStateController
import ru.telvolin.books.reader.service.ppc.controllers.PdfCommandsController
import ru.telvolin.books.reader.service.ppc.controllers.ProgressController
import ru.telvolin.books.reader.service.ppc.controllers.ReaderStateController
import ru.telvolin.books.reader.service.ppc.controllers.StopAndClosePlayerController
import ru.telvolin.books.reader.service.ppc.controllers.SystemBarVisibilityController
import ru.telvolin.books.reader.service.ppc.controllers.UserAnalyticsController
import ru.telvolin.books.reader.service.ppc.controllers.UserBottomSheetStateController
import ru.telvolin.books.reader.service.ppc.controllers.UserCatalogController
import ru.telvolin.books.reader.service.ppc.controllers.UserContentTimerController
import ru.telvolin.books.reader.service.ppc.controllers.UserFileController
import ru.telvolin.books.reader.service.ppc.controllers.UserMenuActionsController
import ru.telvolin.books.reader.service.ppc.controllers.UserPdfSettingsController
import ru.telvolin.books.reader.service.ppc.controllers.UserPositionController
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionProvider
import ru.telvolin.books.reader.service.ppc.providers.UserAnalyticsObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.UserAnalyticsProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

/**
 * It shares the Position bindings with ComicsReaderModule, so the two cannot be installed in the
 * same component without a duplicate-binding error.
 */
@Module
internal class UserPdfReaderModule {

    /**
     * This method is unscoped, so each request builds a new ControllerCreator.
     * MenuStateController, ReaderStateController, CurrentReadingBookController,
     * StopAndClosePlayerController, PdfCommandsController, ProgressController and
     * SystemBarVisibilityController are the same types the comics module uses.
     */
    @Provides
    fun provideMainController(
        scope: ComicsCoroutineScope,
        positionController: UserPositionController,
        menuStateController: MenuStateController,
        menuActionsController: UserMenuActionsController,
        pdfSettingsController: UserPdfSettingsController,
        bottomSheetStateController: UserBottomSheetStateController,
        readerStateController: ReaderStateController,
        currentReadingBookController: CurrentReadingBookController,
        stopAndClosePlayerController: StopAndClosePlayerController,
        timerController: UserContentTimerController,
        catalogController: UserCatalogController,
        pdfCommandsController: PdfCommandsController,
        progressController: ProgressController,
        userFileController: UserFileController,
        systemBarVisibilityController: SystemBarVisibilityController,
        analyticsController: UserAnalyticsController,
    ): ControllerCreator {
        // The list order differs from the parameter order. For example, analyticsController is the
        // last parameter but comes before systemBarVisibilityController here.
        return ControllerCreator(
            scope,
            listOf(
                positionController,
                menuStateController,
                menuActionsController,
                pdfSettingsController,
                bottomSheetStateController,
                readerStateController,
                currentReadingBookController,
                timerController,
                stopAndClosePlayerController,
                catalogController,
                pdfCommandsController,
                progressController,
                userFileController,
                analyticsController,
                systemBarVisibilityController,
            ),
        )
    }

    /**
     * Lets classes inject UserBook directly, taken from UserPdfReaderData.
     */
    @Provides
    fun provideContent(userReaderData: UserPdfReaderData): UserBook = userReaderData.content

    @Provides
    fun providePositionActionProvider(provider: PositionProvider): PositionEventProvider = provider

    @Provides
    fun providePositionObserveProvider(provider: PositionProvider): PositionObserveProvider = provider

    /**
     * Only the observe view of UserAnalyticsProvider is bound here. No event or action interface
     * for it is provided by this module.
     */
    @Provides
    fun provideUserAnalyticsObserveProvider(provider: UserAnalyticsProvider): UserAnalyticsObserveProvider = provider
}
