/*
 * Assembles reader components for a user book. providePositionController builds a
 * UserPositionController from the book, the page-data and lifecycle providers, the epub scope and
 * a save listener. provideControllerCreator gathers that controller type and eleven others into
 * one list and wraps it, with the app and epub coroutine scopes, in a ControllerCreator. The two
 * path methods hand back one OwnContentPathProvider, typed as its event interface or its observe
 * interface.
 */
package ru.telvolin.books.epub.di.modules

import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.epub.ppc.UserSavePositionListener
import ru.telvolin.books.epub.ppc.controller.AwakeController
import ru.telvolin.books.epub.ppc.controller.ChaptersController
import ru.telvolin.books.epub.ppc.controller.Controller
import ru.telvolin.books.epub.ppc.controller.ControllerCreator
import ru.telvolin.books.epub.ppc.controller.OnBoardController
import ru.telvolin.books.epub.ppc.controller.ProgressController
import ru.telvolin.books.epub.ppc.controller.SettingsController
import ru.telvolin.books.epub.ppc.controller.SystemBarController
import ru.telvolin.books.epub.ppc.controller.UserActionsController
import ru.telvolin.books.epub.ppc.controller.UserBottomSheetController
import ru.telvolin.books.epub.ppc.controller.UserContentTimerController
import ru.telvolin.books.epub.ppc.controller.UserEpubController
import ru.telvolin.books.epub.ppc.controller.UserPositionController
import ru.telvolin.books.epub.ppc.controller.VolumeScrollController
import ru.telvolin.books.epub.ppc.provider.EpubPathEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider
import ru.telvolin.books.epub.ppc.provider.OwnContentPathProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class UserEpubModule {

    /**
     * Only forwards its five arguments to the constructor in the same order; nothing is checked or
     * cached, so each call builds a new controller.
     */
    fun providePositionController(
        book: UserBook,
        pageDataObserveProvider: PageDataObserveProvider,
        coroutineScope: EpubCoroutineScope,
        lifecycleObserveProvider: LifecycleObserveProvider,
        savePositionListener: UserSavePositionListener,
    ): UserPositionController {
        return UserPositionController(
            book,
            pageDataObserveProvider,
            coroutineScope,
            lifecycleObserveProvider,
            savePositionListener,
        )
    }

    /**
     * Every controller parameter must also appear in the list below; a parameter left out of the
     * list is still required by this method but never reaches ControllerCreator.
     */
    fun provideControllerCreator(
        contentTimerController: UserContentTimerController,
        positionController: UserPositionController,
        epubController: UserEpubController,
        awakeController: AwakeController,
        volumeScrollController: VolumeScrollController,
        settingsController: SettingsController,
        bottomSheetController: UserBottomSheetController,
        chaptersController: ChaptersController,
        userActionsController: UserActionsController,
        systemBarController: SystemBarController,
        progressController: ProgressController,
        onBoardController: OnBoardController,
        appCoroutineScope: AppCoroutineScope,
        epubCoroutineScope: EpubCoroutineScope,
    ): ControllerCreator {
        // Typed as List<Controller> so the different controller classes share one element type;
        // entries keep this order when handed to ControllerCreator, and the list is read-only.
        val controllers = listOf<Controller>(
            contentTimerController,
            positionController,
            epubController,
            // screen is awake
            awakeController,
            // volume scroll
            volumeScrollController,
            // bottom sheets
            bottomSheetController,
            settingsController,
            chaptersController,
            userActionsController,
            // system bars
            systemBarController,
            // progress controller for user content
            progressController,
            // onBoarding show / hide
            onBoardController
        )
        // Both scopes go to ControllerCreator alongside the list; this module neither starts nor
        // cancels them.
        return ControllerCreator(
            controllers,
            appCoroutineScope,
            epubCoroutineScope,
        )
    }

    /**
     * Returns its argument unchanged, upcast to EpubPathEventProvider; no new object is made.
     */
    fun providePathEventProvider(
        pathProvider: OwnContentPathProvider
    ): EpubPathEventProvider {
        return pathProvider
    }

    /**
     * Same as providePathEventProvider but typed as EpubPathObserveProvider, so given the same
     * OwnContentPathProvider both methods yield one shared object.
     */
    fun providePathObserveProvider(
        pathProvider: OwnContentPathProvider
    ): EpubPathObserveProvider {
        return pathProvider
    }
}
