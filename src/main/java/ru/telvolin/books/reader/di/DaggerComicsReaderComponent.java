/*
 * Wires the comics reader's object graph with Dagger and hands callers a
 * ComicsReaderViewModel.Factory. The factory takes the reader's initial data and an external
 * dependencies object, then builds a component whose constructor fills in one Provider field per
 * binding. Most module-made and constructor-injected bindings are wrapped in DoubleCheck, so each
 * is built on first request and then reused for the component's lifetime. Values from
 * ComicsReaderDependencies instead go through small adapter providers that call the matching
 * getter on every request. Shared state flows through paired views: one cached provider or
 * producer object is handed to module methods that expose an event side and an observe side to
 * different controllers or to the view model. Field assignments must follow dependency order,
 * because each factory keeps the Provider references it is given at creation time.
 */
package ru.telvolin.books.reader.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService;
import ru.telvolin.books.core.manager.timer.ContentTimer;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.dispatcher.DispatcherProvider;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.di.api.DownloadServiceApi;
import ru.telvolin.books.reader.di.api.PdfSettingsApi;
import ru.telvolin.books.reader.di.modules.BaseReaderModule;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideActionsBottomSheetEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideActionsBottomSheetObserveProviderFactory;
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
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProvideSystemBarVisibilityObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProviderMenuStateActionProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ProviderMenuStateObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ReaderStateEventProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ReaderStateEventProviderFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ReaderStateObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.BaseReaderModule_ReaderStateObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideAppAnalyticsActionProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideAppAnalyticsObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideBookmarksEventProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideBookmarksObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideContentFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideFragmentEndDialogEventProducerFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideFragmentEndDialogEventProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideFragmentEndDialogObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideFragmentEndDialogObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideFullActionProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideLoginEventProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideLoginObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideMainControllerFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvidePositionActionProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvidePositionObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvidePurchaseEventProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvidePurchaseObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvidePurchaseProcessEventProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvidePurchaseProcessObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideReadServiceEventProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideReadServiceObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideStartPageCountEventProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideStartPageCountObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideWishLoginDialogEventProducerFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProvideWishLoginDialogObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProviderFullObserveProviderFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProviderPaymentRoadMapEventProducerFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_ProviderPaymentRoadMapObserveProducerFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_SubscriptionBtnEventProducerFactory;
import ru.telvolin.books.reader.di.modules.ComicsReaderModule_SubscriptionBtnObserveProducerFactory;
import ru.telvolin.books.reader.service.ppc.controllers.ActionsBottomSheetController;
import ru.telvolin.books.reader.service.ppc.controllers.ActionsBottomSheetController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.AppAnalyticsController;
import ru.telvolin.books.reader.service.ppc.controllers.AppAnalyticsController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.AppBottomSheetStateController;
import ru.telvolin.books.reader.service.ppc.controllers.AppBottomSheetStateController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.BookmarksController;
import ru.telvolin.books.reader.service.ppc.controllers.BookmarksController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.CatalogController;
import ru.telvolin.books.reader.service.ppc.controllers.CatalogController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.ContentTimerController;
import ru.telvolin.books.reader.service.ppc.controllers.ContentTimerController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.ControllerCreator;
import ru.telvolin.books.reader.service.ppc.controllers.CurrentReadingBookController;
import ru.telvolin.books.reader.service.ppc.controllers.CurrentReadingBookController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.DownloadController;
import ru.telvolin.books.reader.service.ppc.controllers.DownloadController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.FragmentEndDialogController;
import ru.telvolin.books.reader.service.ppc.controllers.FragmentEndDialogController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.FullController;
import ru.telvolin.books.reader.service.ppc.controllers.FullController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.LoginController;
import ru.telvolin.books.reader.service.ppc.controllers.LoginController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.MenuActionsController;
import ru.telvolin.books.reader.service.ppc.controllers.MenuActionsController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.MenuStateController;
import ru.telvolin.books.reader.service.ppc.controllers.MenuStateController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.OnBoardController;
import ru.telvolin.books.reader.service.ppc.controllers.OnBoardController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.PdfCommandsController;
import ru.telvolin.books.reader.service.ppc.controllers.PdfCommandsController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.PdfSettingsController;
import ru.telvolin.books.reader.service.ppc.controllers.PdfSettingsController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.PositionController;
import ru.telvolin.books.reader.service.ppc.controllers.PositionController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.ProgressController;
import ru.telvolin.books.reader.service.ppc.controllers.ProgressController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.PurchaseController;
import ru.telvolin.books.reader.service.ppc.controllers.PurchaseController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.ReadServiceController;
import ru.telvolin.books.reader.service.ppc.controllers.ReadServiceController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.ReaderStateController;
import ru.telvolin.books.reader.service.ppc.controllers.ReaderStateController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.StopAndClosePlayerController;
import ru.telvolin.books.reader.service.ppc.controllers.StopAndClosePlayerController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.SubscriptionBtnController;
import ru.telvolin.books.reader.service.ppc.controllers.SubscriptionBtnController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.SystemBarVisibilityController;
import ru.telvolin.books.reader.service.ppc.controllers.SystemBarVisibilityController_Factory;
import ru.telvolin.books.reader.service.ppc.controllers.WishLoginDialogController;
import ru.telvolin.books.reader.service.ppc.controllers.WishLoginDialogController_Factory;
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
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogProducer;
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateProducer;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.OrientationEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.OrientationObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.OrientationProducer;
import ru.telvolin.books.reader.service.ppc.producers.OrientationProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapProducer;
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.ProgressEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.ProgressObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ProgressProducer;
import ru.telvolin.books.reader.service.ppc.producers.ProgressProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapProducer;
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateProducer;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnProducer;
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityProducer;
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityProducer_Factory;
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogProducer;
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogProducer_Factory;
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetProvider;
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsProvider;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksProvider;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksProvider_Factory;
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
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogProvider;
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.FullEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.FullProviderImpl;
import ru.telvolin.books.reader.service.ppc.providers.FullProviderImpl_Factory;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleProviderImpl;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleProviderImpl_Factory;
import ru.telvolin.books.reader.service.ppc.providers.LoginEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LoginProviderImpl;
import ru.telvolin.books.reader.service.ppc.providers.LoginProviderImpl_Factory;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateActionProvider;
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
import ru.telvolin.books.reader.service.ppc.providers.PurchaseEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateProvider_Factory;
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountProvider_Factory;
import ru.telvolin.books.reader.ui.app.ComicsReaderViewModel;
import ru.telvolin.books.reader.ui.app.ComicsReaderViewModel_Factory;
import ru.telvolin.books.reader.ui.app.ComicsReaderViewModel_Factory_Impl;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;

/**
 * Public entry point of the component. It holds no state of its own; callers get a
 * ComicsReaderComponent.Factory from the static factory() method and build components through it.
 */
@SuppressWarnings("all")
public final class DaggerComicsReaderComponent {

    /**
     * Returns a new Factory on each call. Because Factory has no fields, keeping one instance and
     * asking again behave the same, and every component created through either is independent.
     */
    public static ComicsReaderComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Each create call yields a separate ComicsReaderComponentImpl with its own modules and
     * DoubleCheck caches. Two components built from the same arguments therefore never share
     * controllers, producers or the reader coroutine scope.
     */
    private static final class Factory implements ComicsReaderComponent.Factory {

        @Override
        public ComicsReaderComponent create(AppComicsReaderData initialData,
                ComicsReaderDependencies dependencies) {
            // Rejects a null initialData or dependencies argument with a NullPointerException
            // before any provider is built. Without the second check, a null dependencies object
            // would only fail later, when an adapter provider first calls one of its getters.
            Preconditions.checkNotNull(initialData);
            Preconditions.checkNotNull(dependencies);
            // Both modules are created here with no arguments, so each component gets its own
            // module objects. The argument order follows the private constructor: modules first,
            // then dependencies, then initialData, which is the reverse of how create receives the
            // last two.
            return new ComicsReaderComponentImpl(
                new ComicsReaderModule(),
                new BaseReaderModule(),
                dependencies,
                initialData
            );
        }
    }

    /**
     * Holds the whole reader graph as Provider fields. These are assigned only during construction
     * through initialize and initialize2 and are not reassigned afterwards, so after the
     * constructor returns, requests only read the fields and the mutable state lives inside the
     * DoubleCheck caches behind them.
     */
    private static final class ComicsReaderComponentImpl
        implements ComicsReaderComponent {

        private final ComicsReaderComponentImpl comicsReaderComponentImpl = this;

        /**
         * Source of every externally supplied service. Each Get*Provider adapter keeps its own
         * reference to the same object and reads from it on demand rather than through this field.
         */
        private final ComicsReaderDependencies comicsReaderDependencies;

        /**
         * Adapter over getAppScope with no DoubleCheck around it, so each get() calls the getter
         * again. Among the bindings shown, only the view model factory consumes it.
         */
        private Provider<AppCoroutineScope> getAppScopeProvider;

        /**
         * Reader-level coroutine scope, cached once per component. The view model,
         * ReaderStateProducer and many controllers receive this provider, so all of them get the
         * single ComicsCoroutineScope the module builds.
         */
        private Provider<ComicsCoroutineScope> provideComicsReaderScopeProvider;

        /**
         * Wraps the AppComicsReaderData passed to create and returns that same instance on every
         * get(). FullProviderImpl, AppAnalyticsController, PdfSettingsController,
         * ContentTimerController and the view model all see this one object.
         */
        private Provider<AppComicsReaderData> initialDataProvider;

        /**
         * Controllers that need the MediaContentWithAuthors read it from here, after the module
         * has derived it once from initialData. AppAnalyticsController, PdfSettingsController and
         * ContentTimerController take initialData directly instead.
         */
        private Provider<MediaContentWithAuthors> provideContentProvider;

        private Provider<ContentAccessManager> getContentAccessManagerProvider;

        /**
         * A single cached FullProviderImpl backs both provideFullActionProvider and
         * providerFullObserveProvider. DoubleCheck hands both module methods the same instance, so
         * the event side and the observe side derive from one object.
         */
        private Provider<FullProviderImpl> fullProviderImplProvider;

        private Provider<FullEventProvider> provideFullActionProvider;

        /**
         * One LoginProviderImpl built with no inputs on first request. The login event view
         * (LoginController) and the login observe view (FullController, MenuActions,
         * SubscriptionBtn, AppBottomSheetState and FragmentEndDialog controllers) are both derived
         * from it.
         */
        private Provider<LoginProviderImpl> loginProviderImplProvider;

        private Provider<LoginObserveProvider> provideLoginObserveProvider;

        private Provider<FullController> fullControllerProvider;

        private Provider<DownloadServiceApi> getDownloadServiceApiProvider;

        private Provider<FullObserveProvider> providerFullObserveProvider;

        private Provider<FileProvider> fileProvider;

        private Provider<FileEventProvider> provideFileActionProvider;

        /**
         * Backs readerStateEventProvider, used by DownloadController and PdfCommandsController,
         * and readerStateObserveProvider, used by the AppAnalytics, MenuActions, PdfSettings,
         * ReaderState, ContentTimer and OnBoard controllers.
         */
        private Provider<ReaderStateProvider> readerStateProvider;

        private Provider<ReaderStateEventProvider> readerStateEventProvider;

        /**
         * CurrentReadingBookController receives both the event and the observe producer derived
         * from this one object; DownloadController receives only the event side.
         */
        private Provider<CurrentReadingBookProvider> currentReadingBookProvider;

        private Provider<CurrentReadingBookEventProvider> provideCurrentReadingBookEventProducerProvider;

        private Provider<ComicsReaderInputApi> getComicsReaderInputApiProvider;

        /**
         * Internal read-service state, a separate object from the ContentReadService adapter held
         * in getReadServiceProvider. Its event view goes to DownloadController and
         * ReadServiceController; its observe view goes only to ReadServiceController.
         */
        private Provider<ReadServiceProvider> readServiceProvider;

        private Provider<ReadServiceEventProvider> provideReadServiceEventProvider;

        /**
         * DownloadController receives the event view of this object and PositionController the
         * observe view, so the two controllers reach the same cached StartPageCountProvider.
         */
        private Provider<StartPageCountProvider> startPageCountProvider;

        private Provider<StartPageCountEventProvider> provideStartPageCountEventProvider;

        private Provider<ComposeClew> getComposeClewProvider;

        /**
         * Its action view goes to the Download, PdfSettings and Catalog controllers and to the
         * view model; its observe view goes only to AppAnalyticsController.
         */
        private Provider<AppAnalyticsProvider> appAnalyticsProvider;

        private Provider<AppAnalyticsActionProvider> provideAppAnalyticsActionProvider;

        /**
         * Position state shared widely. The action view reaches the Download, Position,
         * PdfSettings and PdfCommands controllers. The observe view reaches those last three plus
         * MenuActions, Catalog, Progress, ReadService, FragmentEndDialog and Bookmarks.
         */
        private Provider<PositionProvider> positionProvider;

        private Provider<PositionEventProvider> providePositionActionProvider;

        private Provider<ContentTimer.Factory> getContentTimerFactoryProvider;

        private Provider<ComicsReaderAnalyticsApi> getComicsReaderAnalyticsApiProvider;

        private Provider<DownloadController> downloadControllerProvider;

        private Provider<LoginEventProvider> provideLoginEventProvider;

        private Provider<LoginController> loginControllerProvider;

        private Provider<BookWishService> getBookWishServiceProvider;

        private Provider<WishLoginDialogProducer> wishLoginDialogProducerProvider;

        private Provider<WishLoginDialogEventProducer> provideWishLoginDialogEventProducerProvider;

        private Provider<ComicsReaderOutputApi> getComicsReaderOutputApiProvider;

        private Provider<WishLoginDialogController> wishLoginDialogControllerProvider;

        private Provider<ReaderStateObserveProvider> readerStateObserveProvider;

        /**
         * Bottom-sheet state object, separate from bottomSheetStateProducerProvider. Six
         * controllers read its observe view, and six receive its event view; PdfSettingsController
         * and ActionsBottomSheetController are in both groups.
         */
        private Provider<BottomSheetStateProvider> bottomSheetStateProvider;

        private Provider<BottomSheetStateObserveProvider> provideBottomSheetStateObserveProvider;

        private Provider<AppAnalyticsObserveProvider> provideAppAnalyticsObserveProvider;

        /**
         * The observe view goes to the AppAnalytics, MenuActions and Bookmarks controllers. The
         * event view goes to the MenuActions, AppBottomSheetState and ActionsBottomSheet
         * controllers, so MenuActionsController holds both sides.
         */
        private Provider<BookmarksProvider> bookmarksProvider;

        private Provider<BookmarksObserveProvider> provideBookmarksObserveProvider;

        private Provider<AppAnalyticsController> appAnalyticsControllerProvider;

        private Provider<PositionObserveProvider> providePositionObserveProvider;

        /**
         * Its observe view feeds the Position, CurrentReadingBook, StopAndClosePlayer,
         * ContentTimer and PdfCommands controllers. Its action view, built in initialize2, goes
         * only to the view model.
         */
        private Provider<LifecycleProviderImpl> lifecycleProviderImplProvider;

        private Provider<LifecycleObserveProvider> provideLifecycleObserveProvider;

        private Provider<PdfSettingsApi> getSettingsApiProvider;

        private Provider<StartPageCountObserveProvider> provideStartPageCountObserveProvider;

        private Provider<PositionController> positionControllerProvider;

        /**
         * Menu state reaches its consumers in four forms: the observe view (MenuState,
         * PdfCommands), the action view (MenuActions), the event view (Catalog, PdfCommands,
         * Bookmarks), and the raw object passed straight to SystemBarVisibilityController.
         */
        private Provider<MenuStateProvider> menuStateProvider;

        private Provider<MenuStateObserveProvider> providerMenuStateObserveProvider;

        /**
         * MenuStateController gets the event producer and the view model gets the observe
         * producer, both derived from this one cached MenuStateProducer.
         */
        private Provider<MenuStateProducer> menuStateProducerProvider;

        private Provider<MenuStateEventProducer> provideMenuStateEventProducerProvider;

        private Provider<MenuStateController> menuStateControllerProvider;

        /**
         * The event side of ActionsProducer goes to MenuActionsController and the observe side to
         * the view model.
         */
        private Provider<ActionsProducer> actionsProducerProvider;

        private Provider<ActionsEventProducer> provideActionsEventProducerProvider;

        private Provider<BaseActionsProvider> baseActionsProvider;

        private Provider<BaseActionsEventProvider> provideBaseActionsEventProvider;

        private Provider<BottomSheetStateEventProvider> provideBottomSheetStateEventProvider;

        /**
         * Its event view is passed to the MenuActions, Catalog, PdfCommands and Bookmarks
         * controllers. Its observe view goes to PdfCommandsController, which therefore holds both
         * sides.
         */
        private Provider<PdfCommandsProvider> pdfCommandsProvider;

        private Provider<PdfCommandsEventProvider> providePdfCommandsEventProvider;

        private Provider<MenuStateActionProvider> providerMenuStateActionProvider;

        private Provider<BookmarksEventProvider> provideBookmarksEventProvider;

        private Provider<PdfBookmarksService> getPdfBookWishServiceProvider;

        private Provider<MenuActionsController> menuActionsControllerProvider;

        /**
         * PdfSettingsController receives the event view and AppBottomSheetStateController the
         * observe view of this object.
         */
        private Provider<PdfSettingsProvider> pdfSettingsProvider;

        private Provider<PdfSettingsEventProvider> providePdfSettingsEventProvider;

        /**
         * The event view goes to PdfSettingsController. The observe view, built in initialize2,
         * goes to the PdfCommands and Progress controllers.
         */
        private Provider<BaseSettingsProvider> baseSettingsProvider;

        private Provider<BaseSettingsEventProvider> provideBaseSettingsEventProvider;

        private Provider<DispatcherProvider> getDispatcherProvider;

        /**
         * The event producer goes to PdfSettingsController and the observe producer to the view
         * model.
         */
        private Provider<BrightnessProducer> brightnessProducerProvider;

        private Provider<BrightnessEventProducer> provideBrightnessEventProducerProvider;

        private Provider<PdfSettingsController> pdfSettingsControllerProvider;

        /**
         * SubscriptionBtnController receives the event side and the view model the observe side of
         * this producer.
         */
        private Provider<SubscriptionBtnProducer> subscriptionBtnProducerProvider;

        private Provider<SubscriptionBtnEventProducer> subscriptionBtnEventProducerProvider;

        private Provider<SubscriptionBtnController> subscriptionBtnControllerProvider;

        /**
         * A separate object from bottomSheetStateProvider. Its event producer goes only to
         * AppBottomSheetStateController and its observe producer only to the view model.
         */
        private Provider<BottomSheetStateProducer> bottomSheetStateProducerProvider;

        private Provider<BottomSheetStateEventProducer> provideBottomSheetStateEventProducerProvider;

        private Provider<PdfSettingsObserveProvider> providePdfSettingsObserveProvider;

        /**
         * AppBottomSheetStateController reads the observe view and ActionsBottomSheetController
         * gets the event view of this one object.
         */
        private Provider<ActionsBottomSheetProvider> actionsBottomSheetProvider;

        private Provider<ActionsBottomSheetObserveProvider> provideActionsBottomSheetObserveProvider;

        /**
         * The observe view goes to AppBottomSheetStateController and the event view to
         * CatalogController.
         */
        private Provider<CatalogProvider> catalogProvider;

        private Provider<CatalogObserveProvider> provideCatalogObserveProvider;

        private Provider<AppBottomSheetStateController> appBottomSheetStateControllerProvider;

        private Provider<ActionsBottomSheetEventProvider> provideActionsBottomSheetEventProvider;

        private Provider<ActionsBottomSheetController> actionsBottomSheetControllerProvider;

        /**
         * Its event side feeds ReaderStateController. Its observe side feeds
         * SystemBarVisibilityController and the view model.
         */
        private Provider<ReaderStateProducer> readerStateProducerProvider;

        private Provider<ReaderStateEventProducer> readerStateEventProducerProvider;

        private Provider<ReaderStateController> readerStateControllerProvider;

        private Provider<CurrentReadingBookObserveProvider> provideCurrentReadingBookObserveProducerProvider;

        private Provider<CurrentReadingBookController> currentReadingBookControllerProvider;

        private Provider<StopAndClosePlayerController> stopAndClosePlayerControllerProvider;

        private Provider<ContentTimerController> contentTimerControllerProvider;

        private Provider<CatalogEventProvider> provideCatalogEventProvider;

        private Provider<MenuStateEventProvider> provideMenuStateEventProvider;

        private Provider<CatalogController> catalogControllerProvider;

        private Provider<FileObserveProvider> provideFileObserveProvider;

        /**
         * Last field assigned in initialize. initialize2 opens by wrapping it, which is one reason
         * the constructor must run the two methods in that order.
         */
        private Provider<PdfCommandsProducer> pdfCommandsProducerProvider;

        private Provider<PdfCommandsEventProducer> providePdfCommandsEventProducerProvider;

        private Provider<BaseSettingsObserveProvider> provideBaseSettingsObserveProvider;

        private Provider<PdfCommandsObserveProvider> providePdfCommandsObserveProvider;

        private Provider<OrientationProducer> orientationProducerProvider;

        private Provider<OrientationEventProducer> provideOrientationEventProducerProvider;

        private Provider<PdfCommandsController> pdfCommandsControllerProvider;

        private Provider<ProgressProducer> progressProducerProvider;

        private Provider<ProgressEventProducer> provideProgressEventProducerProvider;

        private Provider<ProgressController> progressControllerProvider;

        private Provider<ContentReadService> getReadServiceProvider;

        private Provider<ReadServiceObserveProvider> provideReadServiceObserveProvider;

        private Provider<ReadServiceController> readServiceControllerProvider;

        /**
         * FragmentEndDialogController gets the event producer and the view model the observe
         * producer.
         */
        private Provider<FragmentEndDialogProducer> fragmentEndDialogProducerProvider;

        private Provider<FragmentEndDialogEventProducer> provideFragmentEndDialogEventProducerProvider;

        /**
         * Its event view goes to FragmentEndDialogController and its observe view to
         * PurchaseController.
         */
        private Provider<PurchaseProvider> purchaseProvider;

        private Provider<PurchaseEventProvider> providePurchaseEventProvider;

        /**
         * FragmentEndDialogController receives both the observe and the event view of this object.
         * PurchaseController receives only the event view.
         */
        private Provider<PurchaseProcessProvider> purchaseProcessProvider;

        private Provider<PurchaseProcessObserveProvider> providePurchaseProcessObserveProvider;

        private Provider<PurchaseProcessEventProvider> providePurchaseProcessEventProvider;

        /**
         * FragmentEndDialogController receives both views; PurchaseController also receives the
         * event view, so both controllers reach one FragmentEndDialogProvider.
         */
        private Provider<FragmentEndDialogProvider> fragmentEndDialogProvider;

        private Provider<FragmentEndDialogObserveProvider> provideFragmentEndDialogObserveProvider;

        private Provider<FragmentEndDialogEventProvider> provideFragmentEndDialogEventProvider;

        private Provider<FragmentEndDialogController> fragmentEndDialogControllerProvider;

        private Provider<ReaderStateObserveProducer> readerStateObserveProducerProvider;

        /**
         * Passed raw to SystemBarVisibilityController, while the view model receives a module-made
         * observe view of the same cached instance.
         */
        private Provider<SystemBarVisibilityProducer> systemBarVisibilityProducerProvider;

        private Provider<SystemBarVisibilityController> systemBarVisibilityControllerProvider;

        private Provider<OnBoardController> onBoardControllerProvider;

        private Provider<PurchaseObserveProvider> providePurchaseObserveProvider;

        private Provider<PayRoadmap> getPayRoadmapProvider;

        private Provider<PurchaseByCoinsRoadMapProducer> purchaseByCoinsRoadMapProducerProvider;

        private Provider<PurchaseByCoinsRoadMapEventProducer> providePurchaseByCoinsRoadMapEventProducerProvider;

        private Provider<PaymentRoadMapProducer> paymentRoadMapProducerProvider;

        private Provider<PaymentRoadMapEventProducer> providerPaymentRoadMapEventProducerProvider;

        private Provider<PurchaseCoinsRoadMap.Factory> getPurchaseCoinsRoadMapFactoryProvider;

        private Provider<PurchaseController> purchaseControllerProvider;

        private Provider<BookmarksController> bookmarksControllerProvider;

        /**
         * Aggregate ControllerCreator built by the module from the reader scope and 25 controller
         * providers, handed to the view model factory.
         */
        private Provider<ControllerCreator> provideMainControllerProvider;

        private Provider<MenuStateObserveProducer> provideMenuStateObserveProducerProvider;

        private Provider<ActionsObserveProducer> provideActionsObserveProducerProvider;

        private Provider<BottomSheetStateObserveProducer> provideBottomSheetStateObserveProducerProvider;

        private Provider<LifecycleActionProvider> provideLifecycleActionProvider;

        private Provider<PdfCommandsObserveProducer> providePdfCommandsObserveProducerProvider;

        private Provider<SystemBarVisibilityObserveProducer> provideSystemBarVisibilityObserveProducerProvider;

        private Provider<SubscriptionBtnObserveProducer> subscriptionBtnObserveProducerProvider;

        private Provider<ProgressObserveProducer> provideProgressObserveProducerProvider;

        private Provider<FragmentEndDialogObserveProducer> provideFragmentEndDialogObserveProducerProvider;

        private Provider<OrientationObserveProducer> provideOrientationObserveProducerProvider;

        private Provider<WishLoginDialogObserveProducer> provideWishLoginDialogObserveProducerProvider;

        private Provider<PaymentRoadMapObserveProducer> providerPaymentRoadMapObserveProducerProvider;

        private Provider<RemoteLogger> getRemoteLoggerProvider;

        private Provider<PurchaseByCoinsRoadMapObserveProducer> providePurchaseByCoinsRoadMapObserveProducerProvider;

        private Provider<BrightnessObserveProducer> provideBrightnessObserveProducerProvider;

        /**
         * A concrete factory rather than a Provider, and not wrapped in DoubleCheck, because it
         * serves as the delegate for the assisted factory below.
         */
        private ComicsReaderViewModel_Factory comicsReaderViewModelProvider;

        /**
         * Holds the assisted ComicsReaderViewModel.Factory that getComicsReaderViewModelFactory
         * returns.
         */
        private Provider<ComicsReaderViewModel.Factory> factoryProvider;

        /**
         * Private so that only Factory.create builds components, after its null checks on
         * initialData and the dependencies object.
         */
        private ComicsReaderComponentImpl(
            ComicsReaderModule comicsReaderModule, BaseReaderModule baseReaderModule,
            ComicsReaderDependencies comicsReaderDependenciesParam,
            AppComicsReaderData initialDataParam) {

            // Stored before the initialize calls; the adapters created inside them take the
            // parameter directly rather than reading this field.
            this.comicsReaderDependencies = comicsReaderDependenciesParam;
            // Must run before initialize2, because the second method reads fields this one
            // assigns, such as every controller built here and pdfCommandsProducerProvider.
            initialize(comicsReaderModule, baseReaderModule, comicsReaderDependenciesParam,
                initialDataParam);
            initialize2(comicsReaderModule, baseReaderModule, comicsReaderDependenciesParam,
                initialDataParam);

        }

        /**
         * Builds the first half of the graph in dependency order. Each statement may reference
         * only fields already assigned above it. The factories store the Provider references they
         * receive, so a field that is still null at that point would be stored as null and throw
         * on the first get().
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ComicsReaderModule comicsReaderModule,
            final BaseReaderModule baseReaderModule,
            final ComicsReaderDependencies comicsReaderDependenciesParam,
            final AppComicsReaderData initialDataParam) {

            // No DoubleCheck here: the adapter goes back to the dependencies object on each
            // request.
            this.getAppScopeProvider = new GetAppScopeProvider(
                comicsReaderDependenciesParam
            );

            // Lazy: DoubleCheck invokes the module's scope factory only on the first get(). That
            // happens when a consumer such as ReaderStateProducer or a controller is first built,
            // not during this method.
            this.provideComicsReaderScopeProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideComicsReaderScopeFactory.create(
                    baseReaderModule
                ));
            // InstanceFactory already holds a fixed instance, so no DoubleCheck is needed. It also
            // rejects null, which create has already ruled out.
            this.initialDataProvider = InstanceFactory.create(
                initialDataParam
            );

            // Must come after initialDataProvider because it is built from it. The module converts
            // the initial data once, and DoubleCheck reuses that result for every consumer.
            this.provideContentProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideContentFactory.create(
                    comicsReaderModule,
                    initialDataProvider

                ));

            this.getContentAccessManagerProvider = new GetContentAccessManagerProvider(
                comicsReaderDependenciesParam
            );

            // FullProviderImpl needs only the initial data. The action view follows immediately,
            // and the observe view comes a few statements later, just before DownloadController
            // needs it.
            this.fullProviderImplProvider =
                DoubleCheck.provider(FullProviderImpl_Factory.create(
                    initialDataProvider

                ));

            this.provideFullActionProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideFullActionProviderFactory.create(
                    comicsReaderModule,
                    fullProviderImplProvider
                ));

            this.loginProviderImplProvider =
                DoubleCheck.provider(LoginProviderImpl_Factory.create()
                );

            this.provideLoginObserveProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideLoginObserveProviderFactory.create(
                    comicsReaderModule,
                    loginProviderImplProvider
                ));

            // Every input must already be assigned. Tracing a first request:
            // fullControllerProvider.get() builds FullController, which calls get() on the content
            // provider (module call on initialData), on the access-manager adapter (dependency
            // getter), and on the full-event and login-observe views. A second get() returns the
            // cached controller without touching any of them.
            this.fullControllerProvider =
                DoubleCheck.provider(FullController_Factory.create(
                    provideContentProvider,
                    getContentAccessManagerProvider,
                    provideFullActionProvider,
                    provideLoginObserveProvider

                ));

            // Consumed by DownloadController, MenuActionsController and the view model. Each of
            // them triggers its own call to getDownloadServiceApi when it is built.
            this.getDownloadServiceApiProvider = new GetDownloadServiceApiProvider(
                comicsReaderDependenciesParam
            );

            // Observe view over the same cached FullProviderImpl as the action view above.
            // Assigned here because DownloadController, three statements below, consumes it; later
            // the Position, MenuActions, SubscriptionBtn, AppBottomSheetState, ActionsBottomSheet,
            // ReadService and FragmentEndDialog controllers use it as well.
            this.providerFullObserveProvider =
                DoubleCheck.provider(ComicsReaderModule_ProviderFullObserveProviderFactory.create(
                    comicsReaderModule,
                    fullProviderImplProvider
                ));

            // Takes no inputs. It backs the file action view here and the file observe view
            // assigned at the end of initialize for PdfCommandsController.
            this.fileProvider =
                DoubleCheck.provider(FileProvider_Factory.create());

            this.provideFileActionProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideFileActionProviderFactory.create(
                    baseReaderModule,
                    fileProvider
                ));

            this.readerStateProvider =
                DoubleCheck.provider(ReaderStateProvider_Factory.create()
                );

            // Event view of reader state. It is needed before DownloadController, which is why it
            // precedes the observe view built later from the same readerStateProvider.
            this.readerStateEventProvider =
                DoubleCheck.provider(BaseReaderModule_ReaderStateEventProviderFactory.create(
                    baseReaderModule,
                    readerStateProvider
                ));

            this.currentReadingBookProvider =
                DoubleCheck.provider(CurrentReadingBookProvider_Factory.create()
                );

            // Event-side producer for the current reading book. DownloadController receives it
            // first, and CurrentReadingBookController receives it together with the observe side.
            this.provideCurrentReadingBookEventProducerProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideCurrentReadingBookEventProducerFactory
                    .create(
                        baseReaderModule,
                        currentReadingBookProvider
                    ));

            // The most widely used adapter here, consumed by eleven controllers and the view
            // model. Like the other adapters it is uncached, so each consumer's construction calls
            // getComicsReaderInputApi again.
            this.getComicsReaderInputApiProvider = new GetComicsReaderInputApiProvider(
                comicsReaderDependenciesParam
            );

            this.readServiceProvider =
                DoubleCheck.provider(ReadServiceProvider_Factory.create()
                );

            // Event view built ahead of DownloadController. The observe view over the same
            // readServiceProvider is built in initialize2 for ReadServiceController.
            this.provideReadServiceEventProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideReadServiceEventProviderFactory
                    .create(
                        comicsReaderModule,
                        readServiceProvider
                    ));

            this.startPageCountProvider =
                DoubleCheck.provider(StartPageCountProvider_Factory.create()
                );

            // Only this event view is needed for DownloadController. The observe counterpart
            // follows later, just before PositionController.
            this.provideStartPageCountEventProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideStartPageCountEventProviderFactory
                    .create(
                        comicsReaderModule,
                        startPageCountProvider
                    ));

            this.getComposeClewProvider = new GetComposeClewProvider(
                comicsReaderDependenciesParam
            );

            this.appAnalyticsProvider =
                DoubleCheck.provider(AppAnalyticsProvider_Factory.create()
                );

            // The action view is built before DownloadController needs it, and the same provider
            // object is reused by PdfSettingsController, CatalogController and the view model.
            this.provideAppAnalyticsActionProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideAppAnalyticsActionProviderFactory
                    .create(
                        comicsReaderModule,
                        appAnalyticsProvider
                    ));

            this.positionProvider =
                DoubleCheck.provider(PositionProvider_Factory.create()
                );

            // Action view of position state. It precedes DownloadController, the first of four
            // controllers that write through it.
            this.providePositionActionProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvidePositionActionProviderFactory.create(
                    comicsReaderModule,
                    positionProvider
                ));

            this.getComicsReaderAnalyticsApiProvider = new GetComicsReaderAnalyticsApiProvider(
                comicsReaderDependenciesParam
            );

            // Takes thirteen inputs, mixing dependency adapters (download service, input API,
            // ComposeClew, analytics API) with event and action views of state held in this
            // component. Every referenced field is assigned above; moving this statement earlier
            // would pass nulls into the factory.
            this.downloadControllerProvider =
                DoubleCheck.provider(DownloadController_Factory.create(
                    provideContentProvider,
                    getDownloadServiceApiProvider,
                    providerFullObserveProvider,
                    provideFileActionProvider,
                    readerStateEventProvider,
                    provideCurrentReadingBookEventProducerProvider,
                    getComicsReaderInputApiProvider,
                    provideReadServiceEventProvider,
                    provideStartPageCountEventProvider,
                    getComposeClewProvider,
                    provideAppAnalyticsActionProvider,
                    providePositionActionProvider,
                    getComicsReaderAnalyticsApiProvider

                ));

            // Event view over the same LoginProviderImpl whose observe view FullController already
            // holds.
            this.provideLoginEventProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideLoginEventProviderFactory.create(
                    comicsReaderModule,
                    loginProviderImplProvider
                ));

            // Only this controller receives the login event view.
            this.loginControllerProvider =
                DoubleCheck.provider(LoginController_Factory.create(
                    provideLoginEventProvider,
                    getComicsReaderInputApiProvider

                ));

            this.getBookWishServiceProvider = new GetBookWishServiceProvider(
                comicsReaderDependenciesParam
            );

            // Takes no inputs. The controller below gets its event side, and the view model gets
            // its observe side near the end of initialize2.
            this.wishLoginDialogProducerProvider =
                DoubleCheck.provider(WishLoginDialogProducer_Factory.create()
                );

            this.provideWishLoginDialogEventProducerProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideWishLoginDialogEventProducerFactory
                    .create(
                        comicsReaderModule,
                        wishLoginDialogProducerProvider
                    ));

            this.getComicsReaderOutputApiProvider = new GetComicsReaderOutputApiProvider(
                comicsReaderDependenciesParam
            );

            // Receives the reader scope plus the book wish service and both reader APIs. Its only
            // state link to the view model is the WishLoginDialogProducer behind the event
            // producer.
            this.wishLoginDialogControllerProvider =
                DoubleCheck.provider(WishLoginDialogController_Factory.create(
                    getBookWishServiceProvider,
                    provideWishLoginDialogEventProducerProvider,
                    provideComicsReaderScopeProvider,
                    getComicsReaderOutputApiProvider,
                    getComicsReaderInputApiProvider

                ));

            // Observe view over the same readerStateProvider whose event view DownloadController
            // holds. Six controllers read it, starting with AppAnalyticsController below.
            this.readerStateObserveProvider =
                DoubleCheck.provider(BaseReaderModule_ReaderStateObserveProviderFactory.create(
                    baseReaderModule,
                    readerStateProvider
                ));

            this.bottomSheetStateProvider =
                DoubleCheck.provider(BottomSheetStateProvider_Factory.create()
                );

            // First of the two views over bottomSheetStateProvider. It must precede
            // AppAnalyticsController, which reads it.
            this.provideBottomSheetStateObserveProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideBottomSheetStateObserveProviderFactory.create(
                        baseReaderModule,
                        bottomSheetStateProvider
                    ));

            // The observe counterpart of the action view handed to DownloadController, both built
            // from the one appAnalyticsProvider.
            this.provideAppAnalyticsObserveProvider =
                DoubleCheck
                    .provider(ComicsReaderModule_ProvideAppAnalyticsObserveProviderFactory.create(
                        comicsReaderModule,
                        appAnalyticsProvider
                    ));

            this.bookmarksProvider =
                DoubleCheck.provider(BookmarksProvider_Factory.create()
                );

            this.provideBookmarksObserveProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideBookmarksObserveProviderFactory
                    .create(
                        comicsReaderModule,
                        bookmarksProvider
                    ));

            // Receives only observe views and read-only inputs: initialData, the analytics API,
            // and reader-state, bottom-sheet, analytics and bookmark observe views. It gets no
            // event view, so it writes to none of the shared state objects here.
            this.appAnalyticsControllerProvider =
                DoubleCheck.provider(AppAnalyticsController_Factory.create(
                    initialDataProvider,
                    getComicsReaderAnalyticsApiProvider,
                    readerStateObserveProvider,
                    provideBottomSheetStateObserveProvider,
                    provideAppAnalyticsObserveProvider,
                    provideBookmarksObserveProvider

                ));

            // Observe view of position. It is built from the same positionProvider as the action
            // view, so readers here see the object that DownloadController and others write
            // through.
            this.providePositionObserveProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvidePositionObserveProviderFactory.create(
                    comicsReaderModule,
                    positionProvider
                ));

            this.lifecycleProviderImplProvider =
                DoubleCheck.provider(LifecycleProviderImpl_Factory.create()
                );

            // Needed by PositionController right below. The lifecycle action view over the same
            // LifecycleProviderImpl is created in initialize2 for the view model.
            this.provideLifecycleObserveProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideLifecycleObserveProviderFactory.create(
                    baseReaderModule,
                    lifecycleProviderImplProvider
                ));

            // Supplies PdfSettingsApi to PositionController and PdfSettingsController, calling
            // getSettingsApi once for each of them on construction.
            this.getSettingsApiProvider = new GetSettingsApiProvider(
                comicsReaderDependenciesParam
            );

            // Observe view paired with the start-page-count event view that DownloadController
            // received.
            this.provideStartPageCountObserveProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideStartPageCountObserveProviderFactory
                    .create(
                        comicsReaderModule,
                        startPageCountProvider
                    ));

            // Takes eight inputs and receives both the observe and the action view of position,
            // plus lifecycle, full-access and start-page-count observe views and the settings API.
            this.positionControllerProvider =
                DoubleCheck.provider(PositionController_Factory.create(
                    provideContentProvider,
                    providePositionObserveProvider,
                    providePositionActionProvider,
                    provideLifecycleObserveProvider,
                    getComicsReaderInputApiProvider,
                    providerFullObserveProvider,
                    getSettingsApiProvider,
                    provideStartPageCountObserveProvider

                ));

            this.menuStateProvider =
                DoubleCheck.provider(MenuStateProvider_Factory.create()
                );

            // First view over menuStateProvider, required by MenuStateController below.
            this.providerMenuStateObserveProvider =
                DoubleCheck.provider(BaseReaderModule_ProviderMenuStateObserveProviderFactory.create(
                    baseReaderModule,
                    menuStateProvider
                ));

            this.menuStateProducerProvider =
                DoubleCheck.provider(MenuStateProducer_Factory.create()
                );

            // Event side of the MenuStateProducer whose observe side the view model receives in
            // initialize2.
            this.provideMenuStateEventProducerProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideMenuStateEventProducerFactory.create(
                    baseReaderModule,
                    menuStateProducerProvider
                ));

            // Reads the menu-state observe view and the bottom-sheet observe view, and is handed
            // the event producer, linking the provider-based menu state to the producer consumed
            // by the view model.
            this.menuStateControllerProvider =
                DoubleCheck.provider(MenuStateController_Factory.create(
                    providerMenuStateObserveProvider,
                    provideMenuStateEventProducerProvider,
                    provideBottomSheetStateObserveProvider

                ));

            this.actionsProducerProvider =
                DoubleCheck.provider(ActionsProducer_Factory.create()
                );

            // Event side for MenuActionsController; the observe side over the same ActionsProducer
            // is built in initialize2 for the view model.
            this.provideActionsEventProducerProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideActionsEventProducerFactory.create(
                    baseReaderModule,
                    actionsProducerProvider
                ));

            this.baseActionsProvider =
                DoubleCheck.provider(BaseActionsProvider_Factory.create()
                );

            // Only the event view of BaseActionsProvider is created in this component, and only
            // MenuActionsController receives it.
            this.provideBaseActionsEventProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideBaseActionsEventProviderFactory.create(
                    baseReaderModule,
                    baseActionsProvider
                ));

            // Event view of bottom-sheet state. It must precede MenuActionsController, the first
            // of six controllers that receive it.
            this.provideBottomSheetStateEventProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideBottomSheetStateEventProviderFactory.create(
                        baseReaderModule,
                        bottomSheetStateProvider
                    ));

            this.pdfCommandsProvider =
                DoubleCheck.provider(PdfCommandsProvider_Factory.create()
                );

            // Event view needed by MenuActionsController and, later, Catalog, PdfCommands and
            // Bookmarks. The observe view over the same object follows in initialize2.
            this.providePdfCommandsEventProvider =
                DoubleCheck.provider(BaseReaderModule_ProvidePdfCommandsEventProviderFactory.create(
                    baseReaderModule,
                    pdfCommandsProvider
                ));

            // Action view of menu state. MenuActionsController is its only consumer.
            this.providerMenuStateActionProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProviderMenuStateActionProviderFactory.create(
                        baseReaderModule,
                        menuStateProvider
                    ));

            // Event view over the bookmarks object whose observe view AppAnalyticsController
            // already holds.
            this.provideBookmarksEventProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideBookmarksEventProviderFactory.create(
                    comicsReaderModule,
                    bookmarksProvider
                ));

            // Returns the PdfBookmarksService from getPdfBookWishService. It is consumed by the
            // MenuActions, AppBottomSheetState and Bookmarks controllers.
            this.getPdfBookWishServiceProvider = new GetPdfBookWishServiceProvider(
                comicsReaderDependenciesParam
            );

            // The widest controller in this component, with seventeen inputs. It holds both sides
            // of bookmarks, observe views of reader state, full access, position and login, and
            // event or action views for actions, bottom sheet, PDF commands and menu state. Every
            // field it names must be assigned above.
            this.menuActionsControllerProvider =
                DoubleCheck.provider(MenuActionsController_Factory.create(
                    provideComicsReaderScopeProvider,
                    provideActionsEventProducerProvider,
                    provideBaseActionsEventProvider,
                    provideBottomSheetStateEventProvider,
                    readerStateObserveProvider,
                    getDownloadServiceApiProvider,
                    getComicsReaderInputApiProvider,
                    getComposeClewProvider,
                    provideContentProvider,
                    providePdfCommandsEventProvider,
                    providerFullObserveProvider,
                    providePositionObserveProvider,
                    provideLoginObserveProvider,
                    providerMenuStateActionProvider,
                    provideBookmarksEventProvider,
                    provideBookmarksObserveProvider,
                    getPdfBookWishServiceProvider

                ));

            this.pdfSettingsProvider =
                DoubleCheck.provider(PdfSettingsProvider_Factory.create()
                );

            // Event view of PDF settings for PdfSettingsController. The observe view of the same
            // pdfSettingsProvider goes to AppBottomSheetStateController.
            this.providePdfSettingsEventProvider =
                DoubleCheck.provider(BaseReaderModule_ProvidePdfSettingsEventProviderFactory.create(
                    baseReaderModule,
                    pdfSettingsProvider
                ));

            this.baseSettingsProvider =
                DoubleCheck.provider(BaseSettingsProvider_Factory.create()
                );

            // Event view consumed by PdfSettingsController. initialize2 builds the observe view
            // from the same baseSettingsProvider, so it depends on this field being set in
            // initialize.
            this.provideBaseSettingsEventProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideBaseSettingsEventProviderFactory.create(
                    baseReaderModule,
                    baseSettingsProvider
                ));

            // PdfSettingsController is the only consumer of the DispatcherProvider here.
            this.getDispatcherProvider = new GetDispatcherProviderProvider(
                comicsReaderDependenciesParam
            );

            this.brightnessProducerProvider =
                DoubleCheck.provider(BrightnessProducer_Factory.create()
                );

            // Event side of brightness, for PdfSettingsController; its observe side reaches the
            // view model in initialize2.
            this.provideBrightnessEventProducerProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideBrightnessEventProducerFactory.create(
                    baseReaderModule,
                    brightnessProducerProvider
                ));

            // Takes thirteen inputs, including both event and observe views of bottom-sheet state
            // and of position, initialData, the dispatcher provider and the brightness event
            // producer. It depends on getDispatcherProvider and the brightness producer assigned
            // just above.
            this.pdfSettingsControllerProvider =
                DoubleCheck.provider(PdfSettingsController_Factory.create(
                    providePdfSettingsEventProvider,
                    provideBottomSheetStateEventProvider,
                    provideBottomSheetStateObserveProvider,
                    getSettingsApiProvider,
                    provideComicsReaderScopeProvider,
                    readerStateObserveProvider,
                    provideBaseSettingsEventProvider,
                    providePositionActionProvider,
                    providePositionObserveProvider,
                    initialDataProvider,
                    provideAppAnalyticsActionProvider,
                    getDispatcherProvider,
                    provideBrightnessEventProducerProvider

                ));

            this.subscriptionBtnProducerProvider =
                DoubleCheck.provider(SubscriptionBtnProducer_Factory.create()
                );

            // Event side of the subscription button producer; its observe side, built in
            // initialize2, goes to the view model.
            this.subscriptionBtnEventProducerProvider =
                DoubleCheck.provider(ComicsReaderModule_SubscriptionBtnEventProducerFactory.create(
                    comicsReaderModule,
                    subscriptionBtnProducerProvider
                ));

            // Takes six inputs and, unlike most controllers here, no reader scope: content,
            // full-access and login observe views, the subscription event producer, and the output
            // and analytics APIs.
            this.subscriptionBtnControllerProvider =
                DoubleCheck.provider(SubscriptionBtnController_Factory.create(
                    provideContentProvider,
                    providerFullObserveProvider,
                    provideLoginObserveProvider,
                    subscriptionBtnEventProducerProvider,
                    getComicsReaderOutputApiProvider,
                    getComicsReaderAnalyticsApiProvider

                ));

            this.bottomSheetStateProducerProvider =
                DoubleCheck.provider(BottomSheetStateProducer_Factory.create()
                );

            // Event side of bottomSheetStateProducer. It is a different object from
            // bottomSheetStateProvider, whose views most controllers use.
            this.provideBottomSheetStateEventProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideBottomSheetStateEventProducerFactory.create(
                        baseReaderModule,
                        bottomSheetStateProducerProvider
                    ));

            // Observe view of PDF settings; AppBottomSheetStateController is its only consumer.
            this.providePdfSettingsObserveProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvidePdfSettingsObserveProviderFactory.create(
                        baseReaderModule,
                        pdfSettingsProvider
                    ));

            this.actionsBottomSheetProvider =
                DoubleCheck.provider(ActionsBottomSheetProvider_Factory.create()
                );

            // Observe side of ActionsBottomSheetProvider, needed by AppBottomSheetStateController
            // before the event side is built for ActionsBottomSheetController.
            this.provideActionsBottomSheetObserveProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideActionsBottomSheetObserveProviderFactory
                        .create(
                            baseReaderModule,
                            actionsBottomSheetProvider
                        ));

            this.catalogProvider =
                DoubleCheck.provider(CatalogProvider_Factory.create()
                );

            // Observe view of catalog for AppBottomSheetStateController; CatalogController later
            // receives the event view of the same catalogProvider.
            this.provideCatalogObserveProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideCatalogObserveProviderFactory.create(
                    baseReaderModule,
                    catalogProvider
                ));

            // Takes eleven inputs. It reads the bottom-sheet, PDF-settings, actions-bottom-sheet,
            // catalog, login and full-access observe views and receives the bottom-sheet event
            // producer, so it feeds the producer-side bottom-sheet state that the view model
            // observes.
            this.appBottomSheetStateControllerProvider =
                DoubleCheck.provider(AppBottomSheetStateController_Factory.create(
                    provideBottomSheetStateObserveProvider,
                    provideBottomSheetStateEventProducerProvider,
                    providePdfSettingsObserveProvider,
                    provideActionsBottomSheetObserveProvider,
                    provideCatalogObserveProvider,
                    provideLoginObserveProvider,
                    providerFullObserveProvider,
                    provideComicsReaderScopeProvider,
                    getPdfBookWishServiceProvider,
                    provideContentProvider,
                    provideBookmarksEventProvider

                ));

            // Built after AppBottomSheetStateController because only ActionsBottomSheetController,
            // just below, needs this event view.
            this.provideActionsBottomSheetEventProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideActionsBottomSheetEventProviderFactory.create(
                        baseReaderModule,
                        actionsBottomSheetProvider
                    ));

            // Takes nine inputs: both bottom-sheet views, the actions-bottom-sheet event view,
            // scope, output API, BookWishService, the full-access observe view, the bookmarks
            // event view and content.
            this.actionsBottomSheetControllerProvider =
                DoubleCheck.provider(ActionsBottomSheetController_Factory.create(
                    provideBottomSheetStateObserveProvider,
                    provideActionsBottomSheetEventProvider,
                    provideBottomSheetStateEventProvider,
                    provideComicsReaderScopeProvider,
                    getComicsReaderOutputApiProvider,
                    getBookWishServiceProvider,
                    providerFullObserveProvider,
                    provideBookmarksEventProvider,
                    provideContentProvider

                ));

            // The only producer here built with an input. Its first get() also triggers creation
            // of the reader scope if no earlier consumer has already created it.
            this.readerStateProducerProvider =
                DoubleCheck.provider(ReaderStateProducer_Factory.create(
                    provideComicsReaderScopeProvider

                ));

            // Event side of ReaderStateProducer. The observe side comes in initialize2 for
            // SystemBarVisibilityController and the view model.
            this.readerStateEventProducerProvider =
                DoubleCheck.provider(BaseReaderModule_ReaderStateEventProducerFactory.create(
                    baseReaderModule,
                    readerStateProducerProvider
                ));

            // Links the two reader-state objects: it receives the observe view of
            // ReaderStateProvider and the event side of ReaderStateProducer.
            this.readerStateControllerProvider =
                DoubleCheck.provider(ReaderStateController_Factory.create(
                    readerStateObserveProvider,

                    readerStateEventProducerProvider
                ));

            // Observe side over the same currentReadingBookProvider whose event side
            // DownloadController already received.
            this.provideCurrentReadingBookObserveProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideCurrentReadingBookObserveProducerFactory
                        .create(
                            baseReaderModule,
                            currentReadingBookProvider
                        ));

            // Holds both sides of the current-reading-book object, plus lifecycle observe and the
            // input API.
            this.currentReadingBookControllerProvider =
                DoubleCheck.provider(CurrentReadingBookController_Factory.create(
                    provideLifecycleObserveProvider,
                    provideCurrentReadingBookEventProducerProvider,
                    getComicsReaderInputApiProvider,
                    provideCurrentReadingBookObserveProducerProvider

                ));

            // Takes two inputs: the lifecycle observe view and the input API.
            this.stopAndClosePlayerControllerProvider =
                DoubleCheck.provider(StopAndClosePlayerController_Factory.create(
                    provideLifecycleObserveProvider,
                    getComicsReaderInputApiProvider

                ));

            // ContentTimerController is the only consumer of the ContentTimer.Factory supplied by
            // the dependencies object.
            this.getContentTimerFactoryProvider = new GetContentTimerFactoryProvider(
                comicsReaderDependenciesParam
            );

            // Builds from the reader scope, initialData, reader-state and lifecycle observe views,
            // and the timer factory adapter assigned just above.
            this.contentTimerControllerProvider =
                DoubleCheck.provider(ContentTimerController_Factory.create(
                    provideComicsReaderScopeProvider,
                    initialDataProvider,
                    readerStateObserveProvider,
                    getContentTimerFactoryProvider,
                    provideLifecycleObserveProvider

                ));

            // Event view of catalog, needed only by CatalogController below.
            this.provideCatalogEventProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideCatalogEventProviderFactory.create(
                    baseReaderModule,
                    catalogProvider
                ));

            // Event view of menu state, first consumed by CatalogController and later by the
            // PdfCommands and Bookmarks controllers in initialize2.
            this.provideMenuStateEventProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideMenuStateEventProviderFactory.create(
                    baseReaderModule,
                    menuStateProvider
                ));

            // Takes eight inputs. It writes through catalog, menu-state, bottom-sheet, PDF-command
            // and analytics views and reads position and content.
            this.catalogControllerProvider =
                DoubleCheck.provider(CatalogController_Factory.create(
                    providePositionObserveProvider,
                    provideCatalogEventProvider,
                    provideComicsReaderScopeProvider,
                    provideMenuStateEventProvider,
                    provideBottomSheetStateEventProvider,
                    provideContentProvider,
                    providePdfCommandsEventProvider,
                    provideAppAnalyticsActionProvider

                ));

            // Built at the end of initialize although only PdfCommandsController in initialize2
            // uses it; any position before that statement would work.
            this.provideFileObserveProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideFileObserveProviderFactory.create(
                    baseReaderModule,
                    fileProvider
                ));

            // No inputs. The event producer and observe producer over this instance are both built
            // in initialize2.
            this.pdfCommandsProducerProvider =
                DoubleCheck.provider(PdfCommandsProducer_Factory.create()
                );

        }

        /**
         * Second half of the graph. It reads fields assigned in initialize, such as
         * pdfCommandsProducerProvider, baseSettingsProvider, provideFileObserveProvider and all
         * controllers built there, so the constructor must call it after initialize.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(final ComicsReaderModule comicsReaderModule,
            final BaseReaderModule baseReaderModule,
            final ComicsReaderDependencies comicsReaderDependenciesParam,
            final AppComicsReaderData initialDataParam) {

            // Event side of the PdfCommandsProducer, for PdfCommandsController; the observe side
            // goes to the view model near the end of this method.
            this.providePdfCommandsEventProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvidePdfCommandsEventProducerFactory.create(
                        baseReaderModule,
                        pdfCommandsProducerProvider
                    ));

            // Observe view over the baseSettingsProvider assigned in initialize. It is read by the
            // PdfCommands and Progress controllers.
            this.provideBaseSettingsObserveProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideBaseSettingsObserveProviderFactory.create(
                        baseReaderModule,
                        baseSettingsProvider
                    ));

            // Observe view paired with the PDF-command event view already held by four
            // controllers.
            this.providePdfCommandsObserveProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvidePdfCommandsObserveProviderFactory.create(
                        baseReaderModule,
                        pdfCommandsProvider
                    ));

            this.orientationProducerProvider =
                DoubleCheck.provider(OrientationProducer_Factory.create()
                );

            // Event side of OrientationProducer, needed by PdfCommandsController below; the view
            // model gets the observe side later.
            this.provideOrientationEventProducerProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideOrientationEventProducerFactory.create(
                    baseReaderModule,
                    orientationProducerProvider
                ));

            // Takes thirteen inputs and holds both sides of PDF commands, position and menu state,
            // plus file and base-settings observe views, the reader-state event view, the
            // orientation and PDF-command event producers, lifecycle, and the scope.
            this.pdfCommandsControllerProvider =
                DoubleCheck.provider(PdfCommandsController_Factory.create(
                    provideFileObserveProvider,
                    providePdfCommandsEventProducerProvider,
                    providePositionObserveProvider,
                    providePositionActionProvider,
                    provideBaseSettingsObserveProvider,
                    providePdfCommandsObserveProvider,
                    providePdfCommandsEventProvider,
                    readerStateEventProvider,
                    providerMenuStateObserveProvider,
                    provideMenuStateEventProvider,
                    provideComicsReaderScopeProvider,
                    provideOrientationEventProducerProvider,
                    provideLifecycleObserveProvider

                ));

            this.progressProducerProvider =
                DoubleCheck.provider(ProgressProducer_Factory.create()
                );

            // Event side of ProgressProducer, consumed by ProgressController; the observe side is
            // built later for the view model.
            this.provideProgressEventProducerProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideProgressEventProducerFactory.create(
                    baseReaderModule,
                    progressProducerProvider
                ));

            // Takes three inputs: it reads position and base-settings observe views and receives
            // the progress event producer.
            this.progressControllerProvider =
                DoubleCheck.provider(ProgressController_Factory.create(
                    provideProgressEventProducerProvider,
                    providePositionObserveProvider,
                    provideBaseSettingsObserveProvider

                ));

            // ContentReadService from the dependencies object. It differs from
            // readServiceProvider, the internal state object whose views ReadServiceController
            // also receives.
            this.getReadServiceProvider = new GetReadServiceProvider(
                comicsReaderDependenciesParam
            );

            // Observe view over the readServiceProvider whose event view DownloadController and
            // ReadServiceController share.
            this.provideReadServiceObserveProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideReadServiceObserveProviderFactory
                    .create(
                        comicsReaderModule,
                        readServiceProvider
                    ));

            // Takes six inputs and combines both views of internal read-service state with the
            // external ContentReadService, position and full-access observe views, and content.
            this.readServiceControllerProvider =
                DoubleCheck.provider(ReadServiceController_Factory.create(
                    provideContentProvider,
                    provideReadServiceObserveProvider,
                    provideReadServiceEventProvider,
                    getReadServiceProvider,
                    providePositionObserveProvider,
                    providerFullObserveProvider

                ));

            this.fragmentEndDialogProducerProvider =
                DoubleCheck.provider(FragmentEndDialogProducer_Factory.create()
                );

            // Event side of FragmentEndDialogProducer; FragmentEndDialogController is its only
            // consumer.
            this.provideFragmentEndDialogEventProducerProvider =
                DoubleCheck
                    .provider(ComicsReaderModule_ProvideFragmentEndDialogEventProducerFactory.create(
                        comicsReaderModule,
                        fragmentEndDialogProducerProvider
                    ));

            this.purchaseProvider =
                DoubleCheck.provider(PurchaseProvider_Factory.create()
                );

            // Event view of purchase state, consumed by FragmentEndDialogController.
            // PurchaseController gets the observe view built later from the same purchaseProvider.
            this.providePurchaseEventProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvidePurchaseEventProviderFactory.create(
                    comicsReaderModule,
                    purchaseProvider
                ));

            this.purchaseProcessProvider =
                DoubleCheck.provider(PurchaseProcessProvider_Factory.create()
                );

            // Both this observe view and the event view below come from one
            // PurchaseProcessProvider and go to FragmentEndDialogController.
            this.providePurchaseProcessObserveProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvidePurchaseProcessObserveProviderFactory
                    .create(
                        comicsReaderModule,
                        purchaseProcessProvider
                    ));

            // Also passed to PurchaseController, so both controllers hold event views of the same
            // purchase-process object.
            this.providePurchaseProcessEventProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvidePurchaseProcessEventProviderFactory
                    .create(
                        comicsReaderModule,
                        purchaseProcessProvider
                    ));

            this.fragmentEndDialogProvider =
                DoubleCheck.provider(FragmentEndDialogProvider_Factory.create()
                );

            this.provideFragmentEndDialogObserveProvider =
                DoubleCheck
                    .provider(ComicsReaderModule_ProvideFragmentEndDialogObserveProviderFactory
                        .create(
                            comicsReaderModule,
                            fragmentEndDialogProvider
                        ));

            // Event view of the fragment-end dialog state, shared by FragmentEndDialogController
            // and PurchaseController.
            this.provideFragmentEndDialogEventProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideFragmentEndDialogEventProviderFactory
                    .create(
                        comicsReaderModule,
                        fragmentEndDialogProvider
                    ));

            // Takes fifteen inputs. The same scope provider fills two consecutive parameters, so
            // both receive one cached ComicsCoroutineScope. It holds both views of
            // purchase-process and fragment-end-dialog state and the purchase event view, with all
            // of them assigned above.
            this.fragmentEndDialogControllerProvider =
                DoubleCheck.provider(FragmentEndDialogController_Factory.create(
                    provideContentProvider,
                    provideComicsReaderScopeProvider,
                    provideComicsReaderScopeProvider,
                    provideFragmentEndDialogEventProducerProvider,
                    provideLoginObserveProvider,
                    providePositionObserveProvider,
                    getComicsReaderOutputApiProvider,
                    getComicsReaderInputApiProvider,
                    getComicsReaderAnalyticsApiProvider,
                    providerFullObserveProvider,
                    providePurchaseEventProvider,
                    providePurchaseProcessObserveProvider,
                    providePurchaseProcessEventProvider,
                    provideFragmentEndDialogObserveProvider,
                    provideFragmentEndDialogEventProvider

                ));

            // Observe side over the ReaderStateProducer whose event side ReaderStateController
            // holds, so controller writes and view-model reads meet in one producer.
            this.readerStateObserveProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ReaderStateObserveProducerFactory.create(
                        baseReaderModule,
                        readerStateProducerProvider
                    ));

            this.systemBarVisibilityProducerProvider =
                DoubleCheck.provider(SystemBarVisibilityProducer_Factory.create()
                );

            // Unlike the other controllers, it receives menuStateProvider and
            // systemBarVisibilityProducerProvider directly rather than module-made views, along
            // with the reader-state observe producer and the bottom-sheet observe view.
            this.systemBarVisibilityControllerProvider =
                DoubleCheck.provider(SystemBarVisibilityController_Factory.create(
                    provideComicsReaderScopeProvider,
                    menuStateProvider,
                    readerStateObserveProducerProvider,
                    provideBottomSheetStateObserveProvider,
                    systemBarVisibilityProducerProvider

                ));

            // Takes five inputs: input API, bottom-sheet event view, reader-state observe view,
            // scope and content.
            this.onBoardControllerProvider =
                DoubleCheck.provider(OnBoardController_Factory.create(
                    getComicsReaderInputApiProvider,
                    provideBottomSheetStateEventProvider,
                    readerStateObserveProvider,
                    provideComicsReaderScopeProvider,
                    provideContentProvider

                ));

            // Observe view of purchase state; PurchaseController is its only consumer.
            this.providePurchaseObserveProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvidePurchaseObserveProviderFactory
                    .create(
                        comicsReaderModule,
                        purchaseProvider
                    ));

            // PayRoadmap from the dependencies object, used only by PurchaseController.
            this.getPayRoadmapProvider = new GetPayRoadmapProvider(
                comicsReaderDependenciesParam
            );

            this.purchaseByCoinsRoadMapProducerProvider =
                DoubleCheck.provider(PurchaseByCoinsRoadMapProducer_Factory.create()
                );

            // Event side for PurchaseController; the observe side over the same producer goes to
            // the view model.
            this.providePurchaseByCoinsRoadMapEventProducerProvider =
                DoubleCheck
                    .provider(ComicsReaderModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory
                        .create(
                            comicsReaderModule,
                            purchaseByCoinsRoadMapProducerProvider
                        ));

            this.paymentRoadMapProducerProvider =
                DoubleCheck.provider(PaymentRoadMapProducer_Factory.create()
                );

            // Event side of PaymentRoadMapProducer, for PurchaseController; its observe side is
            // made for the view model further down.
            this.providerPaymentRoadMapEventProducerProvider =
                DoubleCheck
                    .provider(ComicsReaderModule_ProviderPaymentRoadMapEventProducerFactory.create(
                        comicsReaderModule,
                        paymentRoadMapProducerProvider
                    ));

            // Supplies PurchaseCoinsRoadMap.Factory from the dependencies object;
            // PurchaseController is its only consumer.
            this.getPurchaseCoinsRoadMapFactoryProvider =
                new GetPurchaseCoinsRoadMapFactoryProvider(
                    comicsReaderDependenciesParam
                );

            // Takes twelve inputs and depends on every purchase-related field assigned just above,
            // plus the fragment-end-dialog event view from earlier in this method.
            this.purchaseControllerProvider =
                DoubleCheck.provider(PurchaseController_Factory.create(
                    provideContentProvider,
                    provideComicsReaderScopeProvider,
                    providePurchaseObserveProvider,
                    getComicsReaderOutputApiProvider,
                    getComicsReaderInputApiProvider,
                    getComicsReaderAnalyticsApiProvider,
                    providePurchaseProcessEventProvider,
                    getPayRoadmapProvider,
                    providePurchaseByCoinsRoadMapEventProducerProvider,
                    providerPaymentRoadMapEventProducerProvider,
                    provideFragmentEndDialogEventProvider,
                    getPurchaseCoinsRoadMapFactoryProvider

                ));

            // Last controller built. It reads position and bookmark observe views and receives
            // bottom-sheet, PDF-command and menu-state event views, the input API and the
            // PdfBookmarksService adapter.
            this.bookmarksControllerProvider =
                DoubleCheck.provider(BookmarksController_Factory.create(
                    provideContentProvider,
                    providePositionObserveProvider,
                    provideBookmarksObserveProvider,
                    provideBottomSheetStateEventProvider,
                    providePdfCommandsEventProvider,
                    provideMenuStateEventProvider,
                    getComicsReaderInputApiProvider,
                    getPdfBookWishServiceProvider

                ));

            // Must follow every controller assignment, because it takes the reader scope and 25
            // controller providers. Placing it before bookmarksControllerProvider, for example,
            // would store a null provider in the factory.
            this.provideMainControllerProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideMainControllerFactory.create(
                    comicsReaderModule,
                    provideComicsReaderScopeProvider,
                    fullControllerProvider,
                    downloadControllerProvider,
                    loginControllerProvider,
                    wishLoginDialogControllerProvider,
                    appAnalyticsControllerProvider,
                    positionControllerProvider,
                    menuStateControllerProvider,
                    menuActionsControllerProvider,
                    pdfSettingsControllerProvider,
                    subscriptionBtnControllerProvider,
                    appBottomSheetStateControllerProvider,
                    actionsBottomSheetControllerProvider,
                    readerStateControllerProvider,
                    currentReadingBookControllerProvider,
                    stopAndClosePlayerControllerProvider,
                    contentTimerControllerProvider,
                    catalogControllerProvider,
                    pdfCommandsControllerProvider,
                    progressControllerProvider,
                    readServiceControllerProvider,
                    fragmentEndDialogControllerProvider,
                    systemBarVisibilityControllerProvider,
                    onBoardControllerProvider,
                    purchaseControllerProvider,
                    bookmarksControllerProvider

                ));

            // From here to the end, the observe producers built feed only the view model factory;
            // the controllers already hold the matching event sides.
            this.provideMenuStateObserveProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideMenuStateObserveProducerFactory.create(
                        baseReaderModule,
                        menuStateProducerProvider
                    ));

            // Observe side over the ActionsProducer whose event side MenuActionsController holds.
            this.provideActionsObserveProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideActionsObserveProducerFactory.create(
                        baseReaderModule,
                        actionsProducerProvider
                    ));

            // Observe side of bottomSheetStateProducer, paired with the event side that
            // AppBottomSheetStateController holds.
            this.provideBottomSheetStateObserveProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideBottomSheetStateObserveProducerFactory.create(
                        baseReaderModule,
                        bottomSheetStateProducerProvider
                    ));

            // Action view over the same LifecycleProviderImpl whose observe view five controllers
            // hold; the view model is its only consumer.
            this.provideLifecycleActionProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideLifecycleActionProviderFactory.create(
                    baseReaderModule,
                    lifecycleProviderImplProvider
                ));

            // Observe side of the PdfCommandsProducer whose event side PdfCommandsController
            // received at the start of this method.
            this.providePdfCommandsObserveProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvidePdfCommandsObserveProducerFactory.create(
                        baseReaderModule,
                        pdfCommandsProducerProvider
                    ));

            // Module-made observe view over the same cached producer that
            // SystemBarVisibilityController received directly.
            this.provideSystemBarVisibilityObserveProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideSystemBarVisibilityObserveProducerFactory
                        .create(
                            baseReaderModule,
                            systemBarVisibilityProducerProvider
                        ));

            // Observe side paired with the event producer that SubscriptionBtnController holds.
            this.subscriptionBtnObserveProducerProvider =
                DoubleCheck
                    .provider(ComicsReaderModule_SubscriptionBtnObserveProducerFactory.create(
                        comicsReaderModule,
                        subscriptionBtnProducerProvider
                    ));

            // Observe side over the ProgressProducer that ProgressController writes through.
            this.provideProgressObserveProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideProgressObserveProducerFactory.create(
                        baseReaderModule,
                        progressProducerProvider
                    ));

            // Observe side of FragmentEndDialogProducer, paired with FragmentEndDialogController's
            // event side.
            this.provideFragmentEndDialogObserveProducerProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvideFragmentEndDialogObserveProducerFactory
                    .create(
                    comicsReaderModule,
                    fragmentEndDialogProducerProvider
                ));

            // Observe side over the OrientationProducer whose event side PdfCommandsController
            // holds.
            this.provideOrientationObserveProducerProvider =
                DoubleCheck
                    .provider(BaseReaderModule_ProvideOrientationObserveProducerFactory.create(
                        baseReaderModule,
                        orientationProducerProvider
                    ));

            // Observe side of the WishLoginDialogProducer shared with WishLoginDialogController.
            this.provideWishLoginDialogObserveProducerProvider =
                DoubleCheck
                    .provider(ComicsReaderModule_ProvideWishLoginDialogObserveProducerFactory.create(
                        comicsReaderModule,
                        wishLoginDialogProducerProvider
                    ));

            // Observe side paired with PurchaseController's payment road map event producer.
            this.providerPaymentRoadMapObserveProducerProvider =
                DoubleCheck
                    .provider(ComicsReaderModule_ProviderPaymentRoadMapObserveProducerFactory.create(
                        comicsReaderModule,
                        paymentRoadMapProducerProvider
                    ));

            // RemoteLogger from the dependencies object; only the view model factory consumes it.
            this.getRemoteLoggerProvider = new GetRemoteLoggerProvider(
                comicsReaderDependenciesParam
            );

            // Observe side of the coins road map producer, whose event side PurchaseController
            // holds.
            this.providePurchaseByCoinsRoadMapObserveProducerProvider =
                DoubleCheck.provider(ComicsReaderModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory.create(
                    comicsReaderModule,
                    purchaseByCoinsRoadMapProducerProvider
                ));

            // Observe side over the BrightnessProducer whose event side PdfSettingsController
            // holds.
            this.provideBrightnessObserveProducerProvider =
                DoubleCheck.provider(BaseReaderModule_ProvideBrightnessObserveProducerFactory.create(
                    baseReaderModule,
                    brightnessProducerProvider
                ));

            // Takes twenty-four inputs and is not wrapped in DoubleCheck, so each view model gets
            // a fresh delegate call. Anything drawn from the cached providers, such as the main
            // controller, the scope and the observe producers, is the same object for every view
            // model made from this component.
            this.comicsReaderViewModelProvider =
                ComicsReaderViewModel_Factory.create(
                    getAppScopeProvider,
                    provideComicsReaderScopeProvider,
                    provideMainControllerProvider,
                    provideMenuStateObserveProducerProvider,
                    provideActionsObserveProducerProvider,
                    provideBottomSheetStateObserveProducerProvider,
                    readerStateObserveProducerProvider,
                    provideLifecycleActionProvider,
                    providePdfCommandsObserveProducerProvider,
                    provideSystemBarVisibilityObserveProducerProvider,
                    getComposeClewProvider,
                    getDownloadServiceApiProvider,
                    subscriptionBtnObserveProducerProvider,
                    provideProgressObserveProducerProvider,
                    provideFragmentEndDialogObserveProducerProvider,
                    initialDataProvider,
                    getComicsReaderInputApiProvider,
                    provideOrientationObserveProducerProvider,
                    provideAppAnalyticsActionProvider,
                    provideWishLoginDialogObserveProducerProvider,
                    providerPaymentRoadMapObserveProducerProvider,
                    providePurchaseByCoinsRoadMapObserveProducerProvider,
                    provideBrightnessObserveProducerProvider,
                    getRemoteLoggerProvider

                );

            // Turns the delegate into the assisted ComicsReaderViewModel.Factory; it must come
            // last because it needs comicsReaderViewModelProvider.
            this.factoryProvider =
                ComicsReaderViewModel_Factory_Impl
                    .create(comicsReaderViewModelProvider);

        }

        /**
         * Returns the assisted factory held in factoryProvider. Nothing in the graph is
         * instantiated until that factory creates a view model and the cached providers are first
         * asked for their objects.
         */
        @Override
        public ComicsReaderViewModel.Factory getComicsReaderViewModelFactory() {
            return factoryProvider.get();
        }

        /**
         * Adapter from ComicsReaderDependencies to Provider. Like every Get*Provider here, it
         * keeps no cached value, and each get() goes back to the dependencies object.
         */
        private static final class GetAppScopeProvider implements Provider<AppCoroutineScope> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetAppScopeProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public AppCoroutineScope get() {
                // checkNotNullFromComponent throws NullPointerException if getAppScope returns
                // null, so a missing scope fails at the request that needs it rather than being
                // passed on.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getAppScope());
            }
        }

        /**
         * Adapts getSettingsApi for PositionController and PdfSettingsController.
         */
        private static final class GetSettingsApiProvider implements Provider<PdfSettingsApi> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetSettingsApiProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public PdfSettingsApi get() {
                // A null from getSettingsApi fails here with a NullPointerException when either
                // consumer is first built.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getSettingsApi());
            }
        }

        /**
         * Adapts getRemoteLogger for the view model factory.
         */
        private static final class GetRemoteLoggerProvider implements Provider<RemoteLogger> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetRemoteLoggerProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public RemoteLogger get() {
                // Each call asks the dependencies object again; a null result is rejected with a
                // NullPointerException.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getRemoteLogger());
            }
        }

        /**
         * Adapts getReadService; the returned ContentReadService reaches only
         * ReadServiceController.
         */
        private static final class GetReadServiceProvider implements Provider<ContentReadService> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetReadServiceProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public ContentReadService get() {
                // Re-reads getReadService on every request and throws NullPointerException if it
                // returns null.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getReadService());
            }
        }

        /**
         * Adapts getPurchaseCoinsRoadMapFactory for PurchaseController.
         */
        private static final class GetPurchaseCoinsRoadMapFactoryProvider implements
            Provider<PurchaseCoinsRoadMap.Factory> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetPurchaseCoinsRoadMapFactoryProvider(
                ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public PurchaseCoinsRoadMap.Factory get() {
                // A null factory from the dependencies object stops PurchaseController's
                // construction with a NullPointerException.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getPurchaseCoinsRoadMapFactory());
            }
        }

        /**
         * Adapts getPdfBookWishService, whose PdfBookmarksService reaches the MenuActions,
         * AppBottomSheetState and Bookmarks controllers.
         */
        private static final class GetPdfBookWishServiceProvider implements
            Provider<PdfBookmarksService> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetPdfBookWishServiceProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public PdfBookmarksService get() {
                // Called once for each consumer that requests it. Whether those consumers share
                // one service object depends on what getPdfBookWishService returns.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getPdfBookWishService());
            }
        }

        /**
         * Adapts getPayRoadmap for PurchaseController.
         */
        private static final class GetPayRoadmapProvider implements Provider<PayRoadmap> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetPayRoadmapProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public PayRoadmap get() {
                // Throws NullPointerException if getPayRoadmap returns null.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getPayRoadmap());
            }
        }

        /**
         * Adapts getDownloadServiceApi for DownloadController, MenuActionsController and the view
         * model.
         */
        private static final class GetDownloadServiceApiProvider implements
            Provider<DownloadServiceApi> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetDownloadServiceApiProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public DownloadServiceApi get() {
                // Uncached, so the three consumers each trigger their own call; any sharing of the
                // returned object is decided by the dependencies implementation.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getDownloadServiceApi());
            }
        }

        /**
         * Adapts getDispatcherProvider; PdfSettingsController is the only consumer.
         */
        private static final class GetDispatcherProviderProvider implements
            Provider<DispatcherProvider> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetDispatcherProviderProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public DispatcherProvider get() {
                // A null dispatcher provider fails here, when PdfSettingsController is first
                // built.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getDispatcherProvider());
            }
        }

        /**
         * Adapts getContentTimerFactory for ContentTimerController.
         */
        private static final class GetContentTimerFactoryProvider implements
            Provider<ContentTimer.Factory> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetContentTimerFactoryProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public ContentTimer.Factory get() {
                // Throws NullPointerException if getContentTimerFactory returns null.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getContentTimerFactory());
            }
        }

        /**
         * Adapts getContentAccessManager; FullController is its only consumer.
         */
        private static final class GetContentAccessManagerProvider implements
            Provider<ContentAccessManager> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetContentAccessManagerProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public ContentAccessManager get() {
                // Called when FullController is first built; a null result stops that construction
                // with a NullPointerException.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getContentAccessManager());
            }
        }

        /**
         * Adapts getComposeClew for DownloadController, MenuActionsController and the view model.
         */
        private static final class GetComposeClewProvider implements Provider<ComposeClew> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetComposeClewProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public ComposeClew get() {
                // Each request calls getComposeClew again and rejects a null result.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getComposeClew());
            }
        }

        /**
         * Adapts getComicsReaderOutputApi for the WishLoginDialog, SubscriptionBtn,
         * ActionsBottomSheet, FragmentEndDialog and Purchase controllers.
         */
        private static final class GetComicsReaderOutputApiProvider implements
            Provider<ComicsReaderOutputApi> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetComicsReaderOutputApiProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public ComicsReaderOutputApi get() {
                // Uncached: each of the five consumers triggers its own call, and a null result
                // throws NullPointerException.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getComicsReaderOutputApi());
            }
        }

        /**
         * Adapts getComicsReaderInputApi, the most widely consumed dependency: eleven controllers
         * plus the view model.
         */
        private static final class GetComicsReaderInputApiProvider implements
            Provider<ComicsReaderInputApi> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetComicsReaderInputApiProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public ComicsReaderInputApi get() {
                // Every consumer's construction calls getComicsReaderInputApi anew; a null result
                // throws NullPointerException at that point.
                return Preconditions.checkNotNullFromComponent(
                    comicsReaderDependencies.getComicsReaderInputApi());
            }
        }

        /**
         * Adapts getComicsReaderAnalyticsApi for the Download, AppAnalytics, SubscriptionBtn,
         * FragmentEndDialog and Purchase controllers.
         */
        private static final class GetComicsReaderAnalyticsApiProvider
            implements Provider<ComicsReaderAnalyticsApi> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetComicsReaderAnalyticsApiProvider(ComicsReaderDependencies comicsReaderDependencies
            ) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public ComicsReaderAnalyticsApi get() {
                // Throws NullPointerException if getComicsReaderAnalyticsApi returns null; nothing
                // is cached between requests.
                return Preconditions
                    .checkNotNullFromComponent(comicsReaderDependencies
                        .getComicsReaderAnalyticsApi());
            }
        }

        /**
         * Adapts getBookWishService for WishLoginDialogController and
         * ActionsBottomSheetController.
         */
        private static final class GetBookWishServiceProvider implements
            Provider<BookWishService> {

            private final ComicsReaderDependencies comicsReaderDependencies;

            GetBookWishServiceProvider(ComicsReaderDependencies comicsReaderDependencies) {
                this.comicsReaderDependencies = comicsReaderDependencies;
            }

            @Override
            public BookWishService get() {
                // Re-reads getBookWishService on each request and rejects a null result with a
                // NullPointerException.
                return Preconditions.checkNotNullFromComponent(comicsReaderDependencies.getBookWishService());
            }
        }
    }
}
