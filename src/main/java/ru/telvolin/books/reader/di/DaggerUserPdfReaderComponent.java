/*
 * Wires the user PDF reader's object graph with Dagger. A caller gets a factory from the static
 * entry point and passes the reader's starting data and a ComicsReaderDependencies object. It gets
 * back a component whose only public operation returns the UserPdfReaderViewModel.Factory. The
 * component's constructor fills every Provider field once, in dependency order, without building
 * any reader object. Most bindings are wrapped in DoubleCheck, so the first get() builds the
 * object and later requests within the same component reuse it, which lets controllers, producers
 * and the view model share state holders; values taken from ComicsReaderDependencies are never
 * cached here.
 */
package ru.telvolin.books.reader.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.timer.OwnContentTimer;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.di.api.PdfSettingsApi;
import ru.telvolin.books.reader.di.modules.BaseReaderModule;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideActionsEventProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideActionsObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideBaseActionsEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideBaseSettingsEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideBaseSettingsObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideBottomSheetStateEventProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideBottomSheetStateEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideBottomSheetStateObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideBottomSheetStateObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideBrightnessEventProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideBrightnessObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideCatalogEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideCatalogObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideComicsReaderScopeFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideCurrentReadingBookEventProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideCurrentReadingBookObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideFileActionProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideFileObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideLifecycleActionProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideLifecycleObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideMenuStateEventProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideMenuStateEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideMenuStateObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideOrientationEventProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideOrientationObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvidePdfCommandsEventProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvidePdfCommandsEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvidePdfCommandsObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvidePdfCommandsObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvidePdfSettingsEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvidePdfSettingsObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideProgressEventProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideProgressObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideStartPositionEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideStartPositionObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideSystemBarVisibilityObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProviderMenuStateObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ReaderStateEventProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ReaderStateEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ReaderStateObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ReaderStateObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.UserPdfReaderModule;
import ru.telvolin.books.reader.di.modules.UserPdfReaderModule_ProvideContentFactory;
import ru.telvolin.books.reader.di.modules.UserPdfReaderModule_ProvideMainControllerFactory;
import ru.telvolin.books.reader.di.modules.UserPdfReaderModule_ProvidePositionActionProviderFactory;
import ru.telvolin.books.reader.di.modules.UserPdfReaderModule_ProvidePositionObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.UserPdfReaderModule_ProvideUserAnalyticsObserveProviderFactory;
import ru.telvolin.books.reader.service.ppc.controllers.ControllerCreator;
import ru.telvolin.books.reader.service.ppc.controllers.CurrentReadingBookController;
import ru.telvolin.books.reader.service.ppc.controllers.CurrentReadingBookController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.MenuStateController;
import ru.telvolin.books.reader.service.ppc.controllers.MenuStateController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.PdfCommandsController;
import ru.telvolin.books.reader.service.ppc.controllers.PdfCommandsController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.ProgressController;
import ru.telvolin.books.reader.service.ppc.controllers.ProgressController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.ReaderStateController;
import ru.telvolin.books.reader.service.ppc.controllers.ReaderStateController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.StopAndClosePlayerController;
import ru.telvolin.books.reader.service.ppc.controllers.StopAndClosePlayerController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.SystemBarVisibilityController;
import ru.telvolin.books.reader.service.ppc.controllers.SystemBarVisibilityController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.UserAnalyticsController;
import ru.telvolin.books.reader.service.ppc.controllers.UserAnalyticsController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.UserBottomSheetStateController;
import ru.telvolin.books.reader.service.ppc.controllers.UserBottomSheetStateController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.UserCatalogController;
import ru.telvolin.books.reader.service.ppc.controllers.UserCatalogController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.UserContentTimerController;
import ru.telvolin.books.reader.service.ppc.controllers.UserContentTimerController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.UserFileController;
import ru.telvolin.books.reader.service.ppc.controllers.UserFileController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.UserMenuActionsController;
import ru.telvolin.books.reader.service.ppc.controllers.UserMenuActionsController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.UserPdfSettingsController;
import ru.telvolin.books.reader.service.ppc.controllers.UserPdfSettingsController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.UserPositionController;
import ru.telvolin.books.reader.service.ppc.controllers.UserPositionController_Factory;
import ru.telvolin.books.reader.service.ppc.producers.ActionsEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.ActionsObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ActionsProducer;
import ru.telvolin.books.reader.service.ppc.producers.ActionsProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateProducer;
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.BrightnessEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.BrightnessObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.BrightnessProducer;
import ru.telvolin.books.reader.service.ppc.producers.BrightnessProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateProducer;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.OrientationEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.OrientationObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.OrientationProducer;
import ru.telvolin.books.reader.service.ppc.producers.OrientationProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.ProgressEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.ProgressObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ProgressProducer;
import ru.telvolin.books.reader.service.ppc.producers.ProgressProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateProducer;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityProducer;
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityProducer_Factory;
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.CatalogEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.CatalogObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.CatalogProvider;
import ru.telvolin.books.reader.service.ppc.providers.CatalogProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookProvider;
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.FileEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.FileObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.FileProvider;
import ru.telvolin.books.reader.service.ppc.providers.FileProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleProviderImpl;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleProviderImpl_Factory;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.StartPositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPositionProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPositionProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.UserAnalyticsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.UserAnalyticsProvider;
import ru.telvolin.books.reader.service.ppc.providers.UserAnalyticsProvider_Factory;
import ru.telvolin.books.reader.ui.user.UserPdfReaderViewModel;
import ru.telvolin.books.reader.ui.user.UserPdfReaderViewModel_Factory;
import ru.telvolin.books.reader.ui.user.UserPdfReaderViewModel_Factory_Impl;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * Stateless entry point whose single static method is the only way shown here to obtain a
 * component factory; it holds no fields, so nothing survives between components built through it.
 */
public final class DaggerUserPdfReaderComponent {
    /**
     * Returns a new Factory on every call. Because Factory keeps no fields, calling this twice and
     * calling create on either result behaves the same, so callers may keep one factory or ask
     * again each time.
     */
    public static UserPdfReaderComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Builds one independent graph per create call. Two calls give two components that share no
     * cached objects, so two readers opened this way get separate position, menu, settings and
     * reader-state holders, while both still read the same ComicsReaderDependencies if the same
     * one is passed.
     */
    private static final class Factory implements UserPdfReaderComponent.Factory {
        @Override
        public UserPdfReaderComponent create(UserPdfReaderData userPdfReaderData, ComicsReaderDependencies comicsReaderDependencies) {
            // Both arguments are checked before any wiring starts; a null for either throws
            // NullPointerException here at creation time rather than later from inside a provider
            // when the view model first asks for something.
            Preconditions.checkNotNull(userPdfReaderData);
            Preconditions.checkNotNull(comicsReaderDependencies);
            // Fresh module instances are made for each component and take no constructor
            // arguments, so whatever their provide methods return depends only on the providers
            // this component passes into them.
            return new UserPdfReaderComponentImpl(new UserPdfReaderModule(), new BaseReaderModule(), comicsReaderDependencies, userPdfReaderData);
        }
    }

    /**
     * Holds the wired graph for one reader session. Every Provider field is assigned once by
     * initialize during construction and not reassigned afterwards, so after the constructor
     * returns all of them are non-null. Concurrent first requests for a DoubleCheck-wrapped
     * binding are handled inside DoubleCheck, which builds the object once and returns it to every
     * caller.
     */
    private static final class UserPdfReaderComponentImpl implements UserPdfReaderComponent {
        private final UserPdfReaderComponentImpl userPdfReaderComponentImpl = this;

        private final ComicsReaderDependencies comicsReaderDependencies;

        /**
         * This field and the next six hold pass-through providers over ComicsReaderDependencies,
         * built from the nested Get classes at the end of this class. They cache nothing: each
         * get() calls the dependency's getter again, unlike the DoubleCheck bindings that follow.
         */
        private Provider<AppCoroutineScope> getAppScopeProvider;

        private Provider<ComicsReaderAnalyticsApi> getComicsReaderAnalyticsApiProvider;

        private Provider<ComicsReaderInputApi> getComicsReaderInputApiProvider;

        private Provider<ComposeClew> getComposeClewProvider;

        private Provider<OwnContentTimer.Factory> getOwnContentTimerFactoryProvider;

        private Provider<PdfSettingsApi> getSettingsApiProvider;

        private Provider<RemoteLogger> getRemoteLoggerProvider;

        /**
         * One ComicsCoroutineScope per component. The same cached scope is handed to the view
         * model, the main controller, the reader-state producer and every controller that takes a
         * scope (menu actions, PDF settings, content timer, catalog, PDF commands, system bar), so
         * all of them run under one shared scope.
         */
        private Provider<ComicsCoroutineScope> provideComicsReaderScopeProvider;

        /**
         * Wraps the UserPdfReaderData given to create; every get() returns that same object. It
         * feeds the content binding, the content timer controller and the analytics controller
         * directly.
         */
        private Provider<UserPdfReaderData> initialDataProvider;

        /**
         * The UserBook is derived from the initial data by the module on first request and then
         * reused, so the position, catalog and file controllers all receive the same book object.
         */
        private Provider<UserBook> provideContentProvider;

        /**
         * One PositionProvider per component. Both the observe view and the event view below are
         * derived from this cached instance, so every consumer of position, whether it observes or
         * sends events, is handed something obtained from one shared object.
         */
        private Provider<PositionProvider> positionProvider;

        private Provider<PositionEventProvider> providePositionActionProvider;

        private Provider<PositionObserveProvider> providePositionObserveProvider;

        /**
         * One LifecycleProviderImpl backs two views: the observe view goes to the position,
         * current-book, stop-and-close, content-timer and PDF-commands controllers, and the action
         * view goes only to the view model.
         */
        private Provider<LifecycleProviderImpl> lifecycleProviderImplProvider;

        private Provider<LifecycleObserveProvider> provideLifecycleObserveProvider;

        /**
         * Shared start-position holder: its observe view goes to the position controller and its
         * event view to the file controller, both derived from this one cached instance.
         */
        private Provider<StartPositionProvider> startPositionProvider;

        private Provider<StartPositionObserveProvider> provideStartPositionObserveProvider;

        private Provider<UserPositionController> userPositionControllerProvider;

        /**
         * Shared menu state. Its observe view reaches the menu-state and PDF-commands controllers,
         * its event view reaches the catalog and PDF-commands controllers, and the system-bar
         * controller receives this provider itself rather than a view.
         */
        private Provider<MenuStateProvider> menuStateProvider;

        private Provider<MenuStateObserveProvider> providerMenuStateObserveProvider;

        /**
         * One MenuStateProducer backs both the event side given to the menu-state controller and
         * the observe side given to the view model.
         */
        private Provider<MenuStateProducer> menuStateProducerProvider;

        private Provider<MenuStateEventProducer> provideMenuStateEventProducerProvider;

        /**
         * Shared bottom-sheet state. Its observe view goes to the menu-state, PDF-settings,
         * bottom-sheet, system-bar and analytics controllers; its event view goes to the
         * menu-actions, PDF-settings and catalog controllers.
         */
        private Provider<BottomSheetStateProvider> bottomSheetStateProvider;

        private Provider<BottomSheetStateObserveProvider> provideBottomSheetStateObserveProvider;

        private Provider<MenuStateController> menuStateControllerProvider;

        /**
         * One ActionsProducer: its event side goes to the menu-actions controller and its observe
         * side to the view model.
         */
        private Provider<ActionsProducer> actionsProducerProvider;

        private Provider<ActionsEventProducer> provideActionsEventProducerProvider;

        private Provider<BaseActionsProvider> baseActionsProvider;

        private Provider<BaseActionsEventProvider> provideBaseActionsEventProvider;

        private Provider<BottomSheetStateEventProvider> provideBottomSheetStateEventProvider;

        /**
         * Shared PDF-commands holder. Its event view goes to the menu-actions, catalog and
         * PDF-commands controllers; its observe view goes only to the PDF-commands controller,
         * which therefore gets both sides of the same object.
         */
        private Provider<PdfCommandsProvider> pdfCommandsProvider;

        private Provider<PdfCommandsEventProvider> providePdfCommandsEventProvider;

        private Provider<UserMenuActionsController> userMenuActionsControllerProvider;

        /**
         * Shared PDF settings: the event view goes to the PDF-settings controller and the observe
         * view to the bottom-sheet controller.
         */
        private Provider<PdfSettingsProvider> pdfSettingsProvider;

        private Provider<PdfSettingsEventProvider> providePdfSettingsEventProvider;

        /**
         * Shared reader state. The observe view goes to the PDF-settings, reader-state and
         * analytics controllers; the event view goes to the PDF-commands and file controllers.
         */
        private Provider<ReaderStateProvider> readerStateProvider;

        private Provider<ReaderStateObserveProvider> readerStateObserveProvider;

        /**
         * Shared base settings: the event view goes to the PDF-settings controller, and the
         * observe view goes to the PDF-commands and progress controllers.
         */
        private Provider<BaseSettingsProvider> baseSettingsProvider;

        private Provider<BaseSettingsEventProvider> provideBaseSettingsEventProvider;

        /**
         * One BrightnessProducer: the event side goes to the PDF-settings controller and the
         * observe side to the view model.
         */
        private Provider<BrightnessProducer> brightnessProducerProvider;

        private Provider<BrightnessObserveProducer> provideBrightnessObserveProducerProvider;

        private Provider<UserPdfSettingsController> userPdfSettingsControllerProvider;

        /**
         * One BottomSheetStateProducer: the event side goes to the bottom-sheet controller and the
         * observe side to the view model.
         */
        private Provider<BottomSheetStateProducer> bottomSheetStateProducerProvider;

        private Provider<BottomSheetStateEventProducer> provideBottomSheetStateEventProducerProvider;

        private Provider<PdfSettingsObserveProvider> providePdfSettingsObserveProvider;

        /**
         * Shared catalog holder: the observe view goes to the bottom-sheet controller and the
         * event view to the catalog controller.
         */
        private Provider<CatalogProvider> catalogProvider;

        private Provider<CatalogObserveProvider> provideCatalogObserveProvider;

        private Provider<UserBottomSheetStateController> userBottomSheetStateControllerProvider;

        /**
         * The only producer here whose factory takes the comics scope. Its event side goes to the
         * reader-state controller, and its observe side goes to both the system-bar controller and
         * the view model.
         */
        private Provider<ReaderStateProducer> readerStateProducerProvider;

        private Provider<ReaderStateEventProducer> readerStateEventProducerProvider;

        private Provider<ReaderStateController> readerStateControllerProvider;

        /**
         * Both the event view and the observe view of this holder go to the same consumer, the
         * current-book controller.
         */
        private Provider<CurrentReadingBookProvider> currentReadingBookProvider;

        private Provider<CurrentReadingBookEventProvider> provideCurrentReadingBookEventProducerProvider;

        private Provider<CurrentReadingBookObserveProvider> provideCurrentReadingBookObserveProducerProvider;

        private Provider<CurrentReadingBookController> currentReadingBookControllerProvider;

        private Provider<StopAndClosePlayerController> stopAndClosePlayerControllerProvider;

        private Provider<UserContentTimerController> userContentTimerControllerProvider;

        private Provider<CatalogEventProvider> provideCatalogEventProvider;

        private Provider<MenuStateEventProvider> provideMenuStateEventProvider;

        private Provider<UserCatalogController> userCatalogControllerProvider;

        /**
         * Shared file holder: the observe view goes to the PDF-commands controller and the action
         * view to the file controller.
         */
        private Provider<FileProvider> fileProvider;

        private Provider<FileObserveProvider> provideFileObserveProvider;

        /**
         * One PdfCommandsProducer: the event side goes to the PDF-commands controller and the
         * observe side to the view model.
         */
        private Provider<PdfCommandsProducer> pdfCommandsProducerProvider;

        private Provider<PdfCommandsEventProducer> providePdfCommandsEventProducerProvider;

        private Provider<BaseSettingsObserveProvider> provideBaseSettingsObserveProvider;

        private Provider<PdfCommandsObserveProvider> providePdfCommandsObserveProvider;

        private Provider<ReaderStateEventProvider> readerStateEventProvider;

        /**
         * One OrientationProducer: the event side goes to the PDF-commands controller and the
         * observe side to the view model.
         */
        private Provider<OrientationProducer> orientationProducerProvider;

        private Provider<OrientationEventProducer> provideOrientationEventProducerProvider;

        private Provider<PdfCommandsController> pdfCommandsControllerProvider;

        /**
         * One ProgressProducer: the event side goes to the progress controller and the observe
         * side to the view model.
         */
        private Provider<ProgressProducer> progressProducerProvider;

        private Provider<ProgressEventProducer> provideProgressEventProducerProvider;

        private Provider<ProgressController> progressControllerProvider;

        private Provider<FileEventProvider> provideFileActionProvider;

        private Provider<StartPositionEventProvider> provideStartPositionEventProvider;

        private Provider<UserFileController> userFileControllerProvider;

        private Provider<ReaderStateObserveProducer> readerStateObserveProducerProvider;

        /**
         * One SystemBarVisibilityProducer: the system-bar controller receives it directly, and the
         * view model receives its observe side.
         */
        private Provider<SystemBarVisibilityProducer> systemBarVisibilityProducerProvider;

        private Provider<SystemBarVisibilityController> systemBarVisibilityControllerProvider;

        /**
         * Only the observe view of this holder is wired in this component, and only the analytics
         * controller receives it.
         */
        private Provider<UserAnalyticsProvider> userAnalyticsProvider;

        private Provider<UserAnalyticsObserveProvider> provideUserAnalyticsObserveProvider;

        private Provider<UserAnalyticsController> userAnalyticsControllerProvider;

        /**
         * Cached ControllerCreator built by the module from the comics scope and fifteen
         * controllers; the view model receives it as one of its inputs.
         */
        private Provider<ControllerCreator> provideMainControllerProvider;

        private Provider<MenuStateObserveProducer> provideMenuStateObserveProducerProvider;

        private Provider<ActionsObserveProducer> provideActionsObserveProducerProvider;

        private Provider<BottomSheetStateObserveProducer> provideBottomSheetStateObserveProducerProvider;

        private Provider<SystemBarVisibilityObserveProducer> provideSystemBarVisibilityObserveProducerProvider;

        private Provider<LifecycleActionProvider> provideLifecycleActionProvider;

        private Provider<PdfCommandsObserveProducer> providePdfCommandsObserveProducerProvider;

        private Provider<ProgressObserveProducer> provideProgressObserveProducerProvider;

        private Provider<OrientationObserveProducer> provideOrientationObserveProducerProvider;

        private Provider<BrightnessEventProducer> provideBrightnessEventProducerProvider;

        /**
         * Not wrapped in DoubleCheck, so nothing in this component caches a view model. It holds
         * providers for all seventeen inputs the view model's factory needs.
         */
        private UserPdfReaderViewModel_Factory userPdfReaderViewModelProvider;

        /**
         * Provider of the assisted UserPdfReaderViewModel.Factory built over the view model
         * provider above; it is the provider the public accessor reads.
         */
        private Provider<UserPdfReaderViewModel.Factory> factoryProvider;

        /**
         * All wiring happens in the constructor, so a component is ready as soon as create
         * returns, although no reader object has been built yet.
         */
        private UserPdfReaderComponentImpl(UserPdfReaderModule userPdfReaderModule,
                BaseReaderModule baseReaderModule, ComicsReaderDependencies comicsReaderDependencies,
                UserPdfReaderData userPdfReaderDataParam) {
            this.comicsReaderDependencies = comicsReaderDependencies;
            initialize(userPdfReaderModule, baseReaderModule, comicsReaderDependencies, userPdfReaderDataParam);
        }

        /**
         * Order matters. Each factory's create call receives whatever a field holds at that
         * moment, so a field must be assigned before any line that passes it. Moving a line above
         * the assignment of a provider it uses would hand that factory a null provider. Nothing
         * here calls get(): DoubleCheck.provider only wraps, and the pass-through providers call
         * ComicsReaderDependencies only when asked. A dependency that returns null is therefore
         * first noticed when something requests it, not here.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final UserPdfReaderModule userPdfReaderModule,
                final BaseReaderModule baseReaderModule,
                final ComicsReaderDependencies comicsReaderDependenciesParam,
                final UserPdfReaderData userPdfReaderDataParam) {
            this.getAppScopeProvider = new GetAppScopeProvider(comicsReaderDependenciesParam);
            // Depends only on the module, so it can come first; later controllers and producers
            // need it already assigned.
            this.provideComicsReaderScopeProvider = DoubleCheck.provider(BaseReaderModule_ProvideComicsReaderScopeFactory.create(baseReaderModule));
            // The data was checked for null in create, so this wrapper always holds a real object.
            this.initialDataProvider = InstanceFactory.create(userPdfReaderDataParam);
            // The first binding that depends on another binding, so it must follow the
            // initial-data provider on the line above.
            this.provideContentProvider = DoubleCheck.provider(UserPdfReaderModule_ProvideContentFactory.create(userPdfReaderModule, initialDataProvider));
            this.positionProvider = DoubleCheck.provider(PositionProvider_Factory.create());
            // Example of the caching: the position, PDF-settings, catalog, PDF-commands and
            // progress controllers all receive this provider. If each calls get(), DoubleCheck
            // builds the observe view on the first call and returns that same object for the other
            // four.
            this.providePositionObserveProvider = DoubleCheck.provider(UserPdfReaderModule_ProvidePositionObserveProviderFactory.create(userPdfReaderModule, positionProvider));
            // Built from the same positionProvider field as the observe view. Either of the two
            // may be assigned first, but both must follow the PositionProvider line.
            this.providePositionActionProvider = DoubleCheck.provider(UserPdfReaderModule_ProvidePositionActionProviderFactory.create(userPdfReaderModule, positionProvider));
            this.lifecycleProviderImplProvider = DoubleCheck.provider(LifecycleProviderImpl_Factory.create());
            this.provideLifecycleObserveProvider = DoubleCheck.provider(BaseReaderModule_ProvideLifecycleObserveProviderFactory.create(baseReaderModule, lifecycleProviderImplProvider));
            this.getComicsReaderInputApiProvider = new GetComicsReaderInputApiProvider(comicsReaderDependenciesParam);
            this.getSettingsApiProvider = new GetSettingsApiProvider(comicsReaderDependenciesParam);
            this.startPositionProvider = DoubleCheck.provider(StartPositionProvider_Factory.create());
            this.provideStartPositionObserveProvider = DoubleCheck.provider(BaseReaderModule_ProvideStartPositionObserveProviderFactory.create(baseReaderModule, startPositionProvider));
            // Needs seven providers, all assigned above: content, both position views, lifecycle
            // observe, input API, settings API and start-position observe. It is therefore placed
            // after the last of them.
            this.userPositionControllerProvider = DoubleCheck.provider(UserPositionController_Factory.create(provideContentProvider, providePositionObserveProvider, providePositionActionProvider, provideLifecycleObserveProvider, getComicsReaderInputApiProvider, getSettingsApiProvider, provideStartPositionObserveProvider));
            this.menuStateProvider = DoubleCheck.provider(MenuStateProvider_Factory.create());
            this.providerMenuStateObserveProvider = DoubleCheck.provider(BaseReaderModule_ProviderMenuStateObserveProviderFactory.create(baseReaderModule, menuStateProvider));
            this.menuStateProducerProvider = DoubleCheck.provider(MenuStateProducer_Factory.create());
            this.provideMenuStateEventProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideMenuStateEventProducerFactory.create(baseReaderModule, menuStateProducerProvider));
            this.bottomSheetStateProvider = DoubleCheck.provider(BottomSheetStateProvider_Factory.create());
            this.provideBottomSheetStateObserveProvider = DoubleCheck.provider(BaseReaderModule_ProvideBottomSheetStateObserveProviderFactory.create(baseReaderModule, bottomSheetStateProvider));
            // Combines the menu-state observe view, the menu-state event producer and the
            // bottom-sheet observe view, all assigned on the preceding lines.
            this.menuStateControllerProvider = DoubleCheck.provider(MenuStateController_Factory.create(providerMenuStateObserveProvider, provideMenuStateEventProducerProvider, provideBottomSheetStateObserveProvider));
            this.actionsProducerProvider = DoubleCheck.provider(ActionsProducer_Factory.create());
            this.provideActionsEventProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideActionsEventProducerFactory.create(baseReaderModule, actionsProducerProvider));
            this.baseActionsProvider = DoubleCheck.provider(BaseActionsProvider_Factory.create());
            this.provideBaseActionsEventProvider = DoubleCheck.provider(BaseReaderModule_ProvideBaseActionsEventProviderFactory.create(baseReaderModule, baseActionsProvider));
            this.provideBottomSheetStateEventProvider = DoubleCheck.provider(BaseReaderModule_ProvideBottomSheetStateEventProviderFactory.create(baseReaderModule, bottomSheetStateProvider));
            this.getComposeClewProvider = new GetComposeClewProvider(comicsReaderDependenciesParam);
            this.pdfCommandsProvider = DoubleCheck.provider(PdfCommandsProvider_Factory.create());
            this.providePdfCommandsEventProvider = DoubleCheck.provider(BaseReaderModule_ProvidePdfCommandsEventProviderFactory.create(baseReaderModule, pdfCommandsProvider));
            // Must follow the ComposeClew pass-through and the PDF-commands event view, the last
            // two of its six inputs to be assigned.
            this.userMenuActionsControllerProvider = DoubleCheck.provider(UserMenuActionsController_Factory.create(provideComicsReaderScopeProvider, provideActionsEventProducerProvider, provideBaseActionsEventProvider, provideBottomSheetStateEventProvider, getComposeClewProvider, providePdfCommandsEventProvider));
            this.pdfSettingsProvider = DoubleCheck.provider(PdfSettingsProvider_Factory.create());
            this.providePdfSettingsEventProvider = DoubleCheck.provider(BaseReaderModule_ProvidePdfSettingsEventProviderFactory.create(baseReaderModule, pdfSettingsProvider));
            this.readerStateProvider = DoubleCheck.provider(ReaderStateProvider_Factory.create());
            this.readerStateObserveProvider = DoubleCheck.provider(BaseReaderModule_ReaderStateObserveProviderFactory.create(baseReaderModule, readerStateProvider));
            this.baseSettingsProvider = DoubleCheck.provider(BaseSettingsProvider_Factory.create());
            this.provideBaseSettingsEventProvider = DoubleCheck.provider(BaseReaderModule_ProvideBaseSettingsEventProviderFactory.create(baseReaderModule, baseSettingsProvider));
            this.getComicsReaderAnalyticsApiProvider = new GetComicsReaderAnalyticsApiProvider(comicsReaderDependenciesParam);
            this.brightnessProducerProvider = DoubleCheck.provider(BrightnessProducer_Factory.create());
            this.provideBrightnessEventProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideBrightnessEventProducerFactory.create(baseReaderModule, brightnessProducerProvider));
            // Takes eleven providers, including both position views and the bottom-sheet event and
            // observe views. The two position views come from the same cached PositionProvider. It
            // must come after the brightness event producer, its last input to be assigned.
            this.userPdfSettingsControllerProvider = DoubleCheck.provider(UserPdfSettingsController_Factory.create(providePdfSettingsEventProvider, provideBottomSheetStateEventProvider, provideBottomSheetStateObserveProvider, getSettingsApiProvider, provideComicsReaderScopeProvider, readerStateObserveProvider, provideBaseSettingsEventProvider, getComicsReaderAnalyticsApiProvider, providePositionActionProvider, providePositionObserveProvider, provideBrightnessEventProducerProvider));
            this.bottomSheetStateProducerProvider = DoubleCheck.provider(BottomSheetStateProducer_Factory.create());
            this.provideBottomSheetStateEventProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideBottomSheetStateEventProducerFactory.create(baseReaderModule, bottomSheetStateProducerProvider));
            this.providePdfSettingsObserveProvider = DoubleCheck.provider(BaseReaderModule_ProvidePdfSettingsObserveProviderFactory.create(baseReaderModule, pdfSettingsProvider));
            this.catalogProvider = DoubleCheck.provider(CatalogProvider_Factory.create());
            this.provideCatalogObserveProvider = DoubleCheck.provider(BaseReaderModule_ProvideCatalogObserveProviderFactory.create(baseReaderModule, catalogProvider));
            // Reads bottom-sheet, PDF-settings and catalog observe views and writes through the
            // bottom-sheet event producer, so those four lines must precede it.
            this.userBottomSheetStateControllerProvider = DoubleCheck.provider(UserBottomSheetStateController_Factory.create(provideBottomSheetStateObserveProvider, provideBottomSheetStateEventProducerProvider, providePdfSettingsObserveProvider, provideCatalogObserveProvider));
            // Receives the cached comics scope, so the producer shares the scope used by the
            // controllers and the view model.
            this.readerStateProducerProvider = DoubleCheck.provider(ReaderStateProducer_Factory.create(provideComicsReaderScopeProvider));
            this.readerStateEventProducerProvider = DoubleCheck.provider(BaseReaderModule_ReaderStateEventProducerFactory.create(baseReaderModule, readerStateProducerProvider));
            this.readerStateControllerProvider = DoubleCheck.provider(ReaderStateController_Factory.create(readerStateObserveProvider, readerStateEventProducerProvider));
            this.currentReadingBookProvider = DoubleCheck.provider(CurrentReadingBookProvider_Factory.create());
            this.provideCurrentReadingBookEventProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideCurrentReadingBookEventProducerFactory.create(baseReaderModule, currentReadingBookProvider));
            this.provideCurrentReadingBookObserveProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideCurrentReadingBookObserveProducerFactory.create(baseReaderModule, currentReadingBookProvider));
            // Receives both views of the current-book holder assigned just above, plus lifecycle
            // observe and the input API.
            this.currentReadingBookControllerProvider = DoubleCheck.provider(CurrentReadingBookController_Factory.create(provideLifecycleObserveProvider, provideCurrentReadingBookEventProducerProvider, getComicsReaderInputApiProvider, provideCurrentReadingBookObserveProducerProvider));
            // Needs only lifecycle observe and the input API, both assigned well before this line.
            this.stopAndClosePlayerControllerProvider = DoubleCheck.provider(StopAndClosePlayerController_Factory.create(provideLifecycleObserveProvider, getComicsReaderInputApiProvider));
            this.getOwnContentTimerFactoryProvider = new GetOwnContentTimerFactoryProvider(comicsReaderDependenciesParam);
            // Takes the initial-data wrapper directly and the OwnContentTimer.Factory
            // pass-through, which asks ComicsReaderDependencies again on each get() instead of
            // caching.
            this.userContentTimerControllerProvider = DoubleCheck.provider(UserContentTimerController_Factory.create(initialDataProvider, provideComicsReaderScopeProvider, getOwnContentTimerFactoryProvider, provideLifecycleObserveProvider));
            this.provideCatalogEventProvider = DoubleCheck.provider(BaseReaderModule_ProvideCatalogEventProviderFactory.create(baseReaderModule, catalogProvider));
            this.provideMenuStateEventProvider = DoubleCheck.provider(BaseReaderModule_ProvideMenuStateEventProviderFactory.create(baseReaderModule, menuStateProvider));
            // Eight inputs, including event views for catalog, menu state, bottom sheet and PDF
            // commands; the catalog and menu-state event views are assigned on the two lines above
            // for this reason.
            this.userCatalogControllerProvider = DoubleCheck.provider(UserCatalogController_Factory.create(providePositionObserveProvider, provideCatalogEventProvider, provideComicsReaderScopeProvider, provideMenuStateEventProvider, provideBottomSheetStateEventProvider, provideContentProvider, providePdfCommandsEventProvider, getComicsReaderAnalyticsApiProvider));
            this.fileProvider = DoubleCheck.provider(FileProvider_Factory.create());
            this.provideFileObserveProvider = DoubleCheck.provider(BaseReaderModule_ProvideFileObserveProviderFactory.create(baseReaderModule, fileProvider));
            this.pdfCommandsProducerProvider = DoubleCheck.provider(PdfCommandsProducer_Factory.create());
            this.providePdfCommandsEventProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvidePdfCommandsEventProducerFactory.create(baseReaderModule, pdfCommandsProducerProvider));
            this.provideBaseSettingsObserveProvider = DoubleCheck.provider(BaseReaderModule_ProvideBaseSettingsObserveProviderFactory.create(baseReaderModule, baseSettingsProvider));
            this.providePdfCommandsObserveProvider = DoubleCheck.provider(BaseReaderModule_ProvidePdfCommandsObserveProviderFactory.create(baseReaderModule, pdfCommandsProvider));
            this.readerStateEventProvider = DoubleCheck.provider(BaseReaderModule_ReaderStateEventProviderFactory.create(baseReaderModule, readerStateProvider));
            this.orientationProducerProvider = DoubleCheck.provider(OrientationProducer_Factory.create());
            this.provideOrientationEventProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideOrientationEventProducerFactory.create(baseReaderModule, orientationProducerProvider));
            // The largest controller here, with thirteen providers. It gets both the observe and
            // event views of PDF commands and of menu state, plus file observe, both position
            // views, base-settings observe, reader-state event, orientation event, scope and
            // lifecycle. Every one of them must be assigned before this line.
            this.pdfCommandsControllerProvider = DoubleCheck.provider(PdfCommandsController_Factory.create(provideFileObserveProvider, providePdfCommandsEventProducerProvider, providePositionObserveProvider, providePositionActionProvider, provideBaseSettingsObserveProvider, providePdfCommandsObserveProvider, providePdfCommandsEventProvider, readerStateEventProvider, providerMenuStateObserveProvider, provideMenuStateEventProvider, provideComicsReaderScopeProvider, provideOrientationEventProducerProvider, provideLifecycleObserveProvider));
            this.progressProducerProvider = DoubleCheck.provider(ProgressProducer_Factory.create());
            this.provideProgressEventProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideProgressEventProducerFactory.create(baseReaderModule, progressProducerProvider));
            // Depends on the progress event producer assigned just above and on the position and
            // base-settings observe views.
            this.progressControllerProvider = DoubleCheck.provider(ProgressController_Factory.create(provideProgressEventProducerProvider, providePositionObserveProvider, provideBaseSettingsObserveProvider));
            this.provideFileActionProvider = DoubleCheck.provider(BaseReaderModule_ProvideFileActionProviderFactory.create(baseReaderModule, fileProvider));
            this.provideStartPositionEventProvider = DoubleCheck.provider(BaseReaderModule_ProvideStartPositionEventProviderFactory.create(baseReaderModule, startPositionProvider));
            // Needs the file action view and start-position event view assigned on the two
            // preceding lines, plus content, reader-state event and the input API.
            this.userFileControllerProvider = DoubleCheck.provider(UserFileController_Factory.create(getComicsReaderInputApiProvider, provideFileActionProvider, provideContentProvider, readerStateEventProvider, provideStartPositionEventProvider));
            // Assigned here rather than with the other observe producers because the system-bar
            // controller two lines below needs it; the view model later reuses the same cached
            // instance.
            this.readerStateObserveProducerProvider = DoubleCheck.provider(BaseReaderModule_ReaderStateObserveProducerFactory.create(baseReaderModule, readerStateProducerProvider));
            this.systemBarVisibilityProducerProvider = DoubleCheck.provider(SystemBarVisibilityProducer_Factory.create());
            // Receives menuStateProvider itself, typed as MenuStateProvider, instead of one of its
            // views. It also receives the system-bar producer directly rather than its observe
            // side.
            this.systemBarVisibilityControllerProvider = DoubleCheck.provider(SystemBarVisibilityController_Factory.create(provideComicsReaderScopeProvider, menuStateProvider, readerStateObserveProducerProvider, provideBottomSheetStateObserveProvider, systemBarVisibilityProducerProvider));
            this.userAnalyticsProvider = DoubleCheck.provider(UserAnalyticsProvider_Factory.create());
            this.provideUserAnalyticsObserveProvider = DoubleCheck.provider(UserPdfReaderModule_ProvideUserAnalyticsObserveProviderFactory.create(userPdfReaderModule, userAnalyticsProvider));
            // Receives the initial-data wrapper, the analytics API pass-through, the reader-state
            // and bottom-sheet observe views, and the analytics observe view assigned just above.
            this.userAnalyticsControllerProvider = DoubleCheck.provider(UserAnalyticsController_Factory.create(initialDataProvider, getComicsReaderAnalyticsApiProvider, readerStateObserveProvider, provideBottomSheetStateObserveProvider, provideUserAnalyticsObserveProvider));
            // Gathers all fifteen controllers and the scope, so it must come after the last
            // controller is assigned; adding a controller means assigning it above this line and
            // passing it here.
            this.provideMainControllerProvider = DoubleCheck.provider(UserPdfReaderModule_ProvideMainControllerFactory.create(userPdfReaderModule, provideComicsReaderScopeProvider, userPositionControllerProvider, menuStateControllerProvider, userMenuActionsControllerProvider, userPdfSettingsControllerProvider, userBottomSheetStateControllerProvider, readerStateControllerProvider, currentReadingBookControllerProvider, stopAndClosePlayerControllerProvider, userContentTimerControllerProvider, userCatalogControllerProvider, pdfCommandsControllerProvider, progressControllerProvider, userFileControllerProvider, systemBarVisibilityControllerProvider, userAnalyticsControllerProvider));
            // This line and the ones through the brightness observe producer create observe views
            // needed only by the view model, so they can sit anywhere after their producers and
            // before the view model line.
            this.provideMenuStateObserveProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideMenuStateObserveProducerFactory.create(baseReaderModule, menuStateProducerProvider));
            this.provideActionsObserveProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideActionsObserveProducerFactory.create(baseReaderModule, actionsProducerProvider));
            this.provideBottomSheetStateObserveProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideBottomSheetStateObserveProducerFactory.create(baseReaderModule, bottomSheetStateProducerProvider));
            this.provideSystemBarVisibilityObserveProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideSystemBarVisibilityObserveProducerFactory.create(baseReaderModule, systemBarVisibilityProducerProvider));
            this.provideLifecycleActionProvider = DoubleCheck.provider(BaseReaderModule_ProvideLifecycleActionProviderFactory.create(baseReaderModule, lifecycleProviderImplProvider));
            this.providePdfCommandsObserveProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvidePdfCommandsObserveProducerFactory.create(baseReaderModule, pdfCommandsProducerProvider));
            this.provideProgressObserveProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideProgressObserveProducerFactory.create(baseReaderModule, progressProducerProvider));
            this.provideOrientationObserveProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideOrientationObserveProducerFactory.create(baseReaderModule, orientationProducerProvider));
            this.provideBrightnessObserveProducerProvider = DoubleCheck.provider(BaseReaderModule_ProvideBrightnessObserveProducerFactory.create(baseReaderModule, brightnessProducerProvider));
            // Used only by the view model, so it is assigned just before the view model line.
            this.getRemoteLoggerProvider = new GetRemoteLoggerProvider(comicsReaderDependenciesParam);
            // Collects seventeen providers. The app scope, ComposeClew, analytics API, remote
            // logger and input API are pass-throughs; the comics scope, main controller, lifecycle
            // action view and eight observe producers are cached, so every view model built from
            // this component shares them.
            this.userPdfReaderViewModelProvider = UserPdfReaderViewModel_Factory.create(getAppScopeProvider, provideComicsReaderScopeProvider, provideMainControllerProvider, provideMenuStateObserveProducerProvider, provideActionsObserveProducerProvider, provideBottomSheetStateObserveProducerProvider, readerStateObserveProducerProvider, provideSystemBarVisibilityObserveProducerProvider, provideLifecycleActionProvider, providePdfCommandsObserveProducerProvider, getComposeClewProvider, provideProgressObserveProducerProvider, getComicsReaderAnalyticsApiProvider, provideOrientationObserveProducerProvider, provideBrightnessObserveProducerProvider, getRemoteLoggerProvider, getComicsReaderInputApiProvider);
            // Must follow the view model provider it wraps; the public accessor reads this field.
            this.factoryProvider = UserPdfReaderViewModel_Factory_Impl.create(userPdfReaderViewModelProvider);
        }

        /**
         * The only way out of the component: every other binding is reached only through the
         * inputs of the view model this factory creates.
         */
        @Override
        public UserPdfReaderViewModel.Factory getUserPdfReaderViewModelFactory() {
            return factoryProvider.get();
        }

        /**
         * Pass-through to ComicsReaderDependencies, used only by the view model. Nothing is
         * cached: each get() calls getAppScope again, and a null result throws
         * NullPointerException from checkNotNullFromComponent.
         */
        private static final class GetAppScopeProvider implements Provider<AppCoroutineScope> {
            private final ComicsReaderDependencies comicsReaderDependencies;

            GetAppScopeProvider(ComicsReaderDependencies comicsReaderDependenciesParam) {
                this.comicsReaderDependencies = comicsReaderDependenciesParam;
            }

            @Override
            public AppCoroutineScope get() {
                return Preconditions.checkNotNullFromComponent(comicsReaderDependencies.getAppScope());
            }
        }

        /**
         * Each get() calls getComicsReaderAnalyticsApi again, with the same null rule. Its
         * consumers are the PDF-settings, catalog and analytics controllers and the view model, so
         * a get() from each of these four means four calls to the getter.
         */
        private static final class GetComicsReaderAnalyticsApiProvider implements Provider<ComicsReaderAnalyticsApi> {
            private final ComicsReaderDependencies comicsReaderDependencies;

            GetComicsReaderAnalyticsApiProvider(ComicsReaderDependencies comicsReaderDependenciesParam) {
                this.comicsReaderDependencies = comicsReaderDependenciesParam;
            }

            @Override
            public ComicsReaderAnalyticsApi get() {
                return Preconditions.checkNotNullFromComponent(comicsReaderDependencies.getComicsReaderAnalyticsApi());
            }
        }

        /**
         * Same uncached pattern for the input API. It is consumed by the position, current-book,
         * stop-and-close and file controllers and by the view model, more consumers than any other
         * dependency here.
         */
        private static final class GetComicsReaderInputApiProvider implements Provider<ComicsReaderInputApi> {
            private final ComicsReaderDependencies comicsReaderDependencies;

            GetComicsReaderInputApiProvider(ComicsReaderDependencies comicsReaderDependenciesParam) {
                this.comicsReaderDependencies = comicsReaderDependenciesParam;
            }

            @Override
            public ComicsReaderInputApi get() {
                return Preconditions.checkNotNullFromComponent(comicsReaderDependencies.getComicsReaderInputApi());
            }
        }

        /**
         * Uncached pass-through for ComposeClew, consumed by the menu-actions controller and the
         * view model; a null from the dependency throws when either first asks.
         */
        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final ComicsReaderDependencies comicsReaderDependencies;

            GetComposeClewProvider(ComicsReaderDependencies comicsReaderDependenciesParam) {
                this.comicsReaderDependencies = comicsReaderDependenciesParam;
            }

            @Override
            public ComposeClew get() {
                return Preconditions.checkNotNullFromComponent(comicsReaderDependencies.getComposeClew());
            }
        }

        /**
         * Uncached pass-through for the content timer factory; only the content timer controller
         * receives it, so that controller decides how often the dependency is asked.
         */
        private static final class GetOwnContentTimerFactoryProvider implements Provider<OwnContentTimer.Factory> {
            private final ComicsReaderDependencies comicsReaderDependencies;

            GetOwnContentTimerFactoryProvider(ComicsReaderDependencies comicsReaderDependenciesParam) {
                this.comicsReaderDependencies = comicsReaderDependenciesParam;
            }

            @Override
            public OwnContentTimer.Factory get() {
                return Preconditions.checkNotNullFromComponent(comicsReaderDependencies.getOwnContentTimerFactory());
            }
        }

        /**
         * Uncached pass-through for PdfSettingsApi, consumed by the position and PDF-settings
         * controllers; each get() asks ComicsReaderDependencies again.
         */
        private static final class GetSettingsApiProvider implements Provider<PdfSettingsApi> {
            private final ComicsReaderDependencies comicsReaderDependencies;

            GetSettingsApiProvider(ComicsReaderDependencies comicsReaderDependenciesParam) {
                this.comicsReaderDependencies = comicsReaderDependenciesParam;
            }

            @Override
            public PdfSettingsApi get() {
                return Preconditions.checkNotNullFromComponent(comicsReaderDependencies.getSettingsApi());
            }
        }

        /**
         * Uncached pass-through for RemoteLogger, wired only into the view model; like the others
         * it throws NullPointerException if the dependency returns null.
         */
        private static final class GetRemoteLoggerProvider implements Provider<RemoteLogger> {
            private final ComicsReaderDependencies comicsReaderDependencies;

            GetRemoteLoggerProvider(ComicsReaderDependencies comicsReaderDependenciesParam) {
                this.comicsReaderDependencies = comicsReaderDependenciesParam;
            }

            @Override
            public RemoteLogger get() {
                return Preconditions.checkNotNullFromComponent(comicsReaderDependencies.getRemoteLogger());
            }
        }
    }
}
