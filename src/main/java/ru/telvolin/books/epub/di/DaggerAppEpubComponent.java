/*
 * Wires the EPUB reader's object graph with Dagger's runtime helpers. It turns one AppEpubData
 * value and one EpubDependencies object into an EpubReaderViewModel.Factory. factory().create
 * checks both arguments and builds an AppEpubComponentImpl, whose constructor runs initialize,
 * initialize2 and initialize3 in that order; each stage stores Provider fields that later stages
 * pass into further factories. Most in-graph objects are wrapped in DoubleCheck, so each is built
 * on its first get() and then shared by every consumer in that component, while values from
 * EpubDependencies come through small Get*Provider adapters that ask again on each get().
 * Controllers get the event side of each Producer and the view model gets its observe side, and
 * every controller reaches the view model only through the ControllerCreator.
 */
package ru.telvolin.books.epub.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService;
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.core.manager.timer.ContentTimer;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.entity.pojo.OrientationScreen;
import ru.telvolin.books.entity.pojo.ReaderLocation;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.epub.di.modules.AppEpubModule;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideBookmarksEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideBookmarksObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideCommonStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideCommonStateObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideContentFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideControllerCreatorFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideDialogStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideDialogStateObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideDialogUiEventProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideDialogUiObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideFragmentEndDialogEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideFragmentEndDialogObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideFullEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideFullObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideLoaderStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideLoaderStateObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideLocationFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideOrientationFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideParallelReadingCommandEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideParallelReadingCommandObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideParallelReadingDialogStateEventProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideParallelReadingDialogStateObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideParallelReadingUiCommandEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideParallelReadingUiCommandObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideParallelReadingUriStateEventProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideParallelReadingUriStateObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvidePathEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvidePathObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvidePositionControllerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvidePurchaseEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvidePurchaseObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvidePurchaseProcessEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvidePurchaseProcessObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideQuoteEventProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideQuoteObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideRootMigrationActionProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideRootMigrationObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideSubscriptionBtnEventProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProvideSubscriptionBtnObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProviderPaymentRoadMapEventProducerFactory;
import ru.telvolin.books.epub.di.modules.AppEpubModule_ProviderPaymentRoadMapObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideBottomSheetActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideBottomSheetEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideBottomSheetObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideBrightnessObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideChaptersStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideChaptersStateObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideCheckPrepareActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideCheckPrepareObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideCurrentChapterNameEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideCurrentChapterNameEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideCurrentChapterNameObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideCurrentChapterNameObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideCurrentPageStateActionProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideCurrentPageStateObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideEpubEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideEpubObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideEpubScope$epub_releaseFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideEpubUiNotifierEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideEpubUiNotifierProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideEventBottomSheetProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideFloatingProgressActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideFloatingProgressObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideLifecycleActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideLifecycleObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideLoadingStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideLoadingStateObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideLoginEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideLoginObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideMaxPageActionProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideMaxPageObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideMenuStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideMenuStateObserverProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideObserveBottomSheetProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideObserveSystemBarVisibilityEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideObserveSystemBarVisibilityObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvidePageDataEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvidePageDataObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideParallelReadingStateObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvidePartsStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvidePartsStateObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvidePrepareDataInitialStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvidePrepareDataInitialStateObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvidePrepareDataRenderedEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvidePrepareDataRenderedObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideProgressDataEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideProgressDataObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideProgressStatusObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideQuotesFilterEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideQuotesFilterObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideSettingsCommandActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideSettingsCommandObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideSettingsEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideSettingsObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideSettingsStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideSettingsStateObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideTouchActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideTouchObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideUiLoadingStateEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideUiLoadingStateObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideVolumeScrollEnabledEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideVolumeScrollEnabledObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideVolumeScrollObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderBottomMenuActionsEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderBottomMenuActionsObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderBrightnessEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderCurrentOrientationEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderCurrentOrientationObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderCurrentPositionEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderCurrentPositionObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderFloatingVisibilityStateEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderFloatingVisibilityStateObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderMenuStateEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderMenuStateObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderPageApiActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderPageApiObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderParallelReadingStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderProgressStatusEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderSliderPageChangeActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderSliderPageChangeObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderToolbarActionsEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderToolbarActionsObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderVolumeScrollEventProviderFactory;
import ru.telvolin.books.epub.ppc.AppSavePositionListener;
import ru.telvolin.books.epub.ppc.AppSavePositionListener_Factory;
import ru.telvolin.books.epub.ppc.ChapterStateEventProvider;
import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider;
import ru.telvolin.books.epub.ppc.ChaptersStateProvider;
import ru.telvolin.books.epub.ppc.ChaptersStateProvider_Factory;
import ru.telvolin.books.epub.ppc.controller.AppActionsController;
import ru.telvolin.books.epub.ppc.controller.AppActionsController_Factory;
import ru.telvolin.books.epub.ppc.controller.AppBottomSheetController;
import ru.telvolin.books.epub.ppc.controller.AppBottomSheetController_Factory;
import ru.telvolin.books.epub.ppc.controller.AppEpubController;
import ru.telvolin.books.epub.ppc.controller.AppEpubController_Factory;
import ru.telvolin.books.epub.ppc.controller.AppLifecycleController;
import ru.telvolin.books.epub.ppc.controller.AppLifecycleController_Factory;
import ru.telvolin.books.epub.ppc.controller.AppPositionController;
import ru.telvolin.books.epub.ppc.controller.AwakeController;
import ru.telvolin.books.epub.ppc.controller.AwakeController_Factory;
import ru.telvolin.books.epub.ppc.controller.BookmarksController;
import ru.telvolin.books.epub.ppc.controller.BookmarksController_Factory;
import ru.telvolin.books.epub.ppc.controller.ChaptersController;
import ru.telvolin.books.epub.ppc.controller.ChaptersController_Factory;
import ru.telvolin.books.epub.ppc.controller.CommonController;
import ru.telvolin.books.epub.ppc.controller.CommonController_Factory;
import ru.telvolin.books.epub.ppc.controller.ContentTimerController;
import ru.telvolin.books.epub.ppc.controller.ContentTimerController_Factory;
import ru.telvolin.books.epub.ppc.controller.ControllerCreator;
import ru.telvolin.books.epub.ppc.controller.DialogController;
import ru.telvolin.books.epub.ppc.controller.DialogController_Factory;
import ru.telvolin.books.epub.ppc.controller.FullController;
import ru.telvolin.books.epub.ppc.controller.FullController_Factory;
import ru.telvolin.books.epub.ppc.controller.LoaderController;
import ru.telvolin.books.epub.ppc.controller.LoaderController_Factory;
import ru.telvolin.books.epub.ppc.controller.OnBoardController;
import ru.telvolin.books.epub.ppc.controller.OnBoardController_Factory;
import ru.telvolin.books.epub.ppc.controller.ParallelReadingController;
import ru.telvolin.books.epub.ppc.controller.ParallelReadingController_Factory;
import ru.telvolin.books.epub.ppc.controller.PrepareController;
import ru.telvolin.books.epub.ppc.controller.PrepareController_Factory;
import ru.telvolin.books.epub.ppc.controller.ProfileController;
import ru.telvolin.books.epub.ppc.controller.ProfileController_Factory;
import ru.telvolin.books.epub.ppc.controller.ProgressController;
import ru.telvolin.books.epub.ppc.controller.ProgressController_Factory;
import ru.telvolin.books.epub.ppc.controller.PurchaseController;
import ru.telvolin.books.epub.ppc.controller.PurchaseController_Factory;
import ru.telvolin.books.epub.ppc.controller.QuoteController;
import ru.telvolin.books.epub.ppc.controller.QuoteController_Factory;
import ru.telvolin.books.epub.ppc.controller.RootMigrationController;
import ru.telvolin.books.epub.ppc.controller.RootMigrationController_Factory;
import ru.telvolin.books.epub.ppc.controller.SettingsController;
import ru.telvolin.books.epub.ppc.controller.SettingsController_Factory;
import ru.telvolin.books.epub.ppc.controller.SubscriptionBtnController;
import ru.telvolin.books.epub.ppc.controller.SubscriptionBtnController_Factory;
import ru.telvolin.books.epub.ppc.controller.SystemBarController;
import ru.telvolin.books.epub.ppc.controller.SystemBarController_Factory;
import ru.telvolin.books.epub.ppc.controller.VolumeScrollController;
import ru.telvolin.books.epub.ppc.controller.VolumeScrollController_Factory;
import ru.telvolin.books.epub.ppc.producer.AppSubscriptionBtnProducer;
import ru.telvolin.books.epub.ppc.producer.AppSubscriptionBtnProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsEventProducer;
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsProducer;
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateProducer;
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.BrightnessEventProducer;
import ru.telvolin.books.epub.ppc.producer.BrightnessObserveProducer;
import ru.telvolin.books.epub.ppc.producer.BrightnessProducer;
import ru.telvolin.books.epub.ppc.producer.BrightnessProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameEventProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationEventProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.CurrentPageEventProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentPageObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentPageProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentPageProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.DialogUiEventProducer;
import ru.telvolin.books.epub.ppc.producer.DialogUiObserveProducer;
import ru.telvolin.books.epub.ppc.producer.DialogUiProducer;
import ru.telvolin.books.epub.ppc.producer.DialogUiProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierObserveProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.MaxPageEventProducer;
import ru.telvolin.books.epub.ppc.producer.MaxPageObserveProducer;
import ru.telvolin.books.epub.ppc.producer.MaxPageProducer;
import ru.telvolin.books.epub.ppc.producer.MaxPageProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.MenuStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.MenuStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.MenuStateProducer;
import ru.telvolin.books.epub.ppc.producer.MenuStateProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateProducerImpl;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateProducerImpl_Factory;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapEventProducer;
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapObserveProducer;
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapProducer;
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusEventProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapEventProducer;
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapObserveProducer;
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapProducer;
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.SettingsEventProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.SubscriptionBtnEventProducer;
import ru.telvolin.books.epub.ppc.producer.SubscriptionBtnObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityEventProducer;
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityProducer;
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsEventProducer;
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsProducer;
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateProducer;
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledEventProducer;
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledObserveProducer;
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledProducer;
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledProducer_Factory;
import ru.telvolin.books.epub.ppc.provider.BookmarksEventProvider;
import ru.telvolin.books.epub.ppc.provider.BookmarksObserveProvider;
import ru.telvolin.books.epub.ppc.provider.BookmarksProvider;
import ru.telvolin.books.epub.ppc.provider.BookmarksProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateActionProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareActionProvider;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareObserveProvider;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareProvider;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.CommonProvider;
import ru.telvolin.books.epub.ppc.provider.CommonProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.CommonStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.CommonStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ContentPathProvider;
import ru.telvolin.books.epub.ppc.provider.ContentPathProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameEventProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameObserveProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionEventProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionObserveProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.DialogStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.DialogStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.DialogStateProvider;
import ru.telvolin.books.epub.ppc.provider.DialogStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.EpubActionProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider;
import ru.telvolin.books.epub.ppc.provider.EpubPathEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider;
import ru.telvolin.books.epub.ppc.provider.EpubProvider;
import ru.telvolin.books.epub.ppc.provider.EpubProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.FloatingProgressActionProvider;
import ru.telvolin.books.epub.ppc.provider.FloatingProgressObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FloatingProgressProvider;
import ru.telvolin.books.epub.ppc.provider.FloatingProgressProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogEventProvider;
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogProvider;
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.FullEventProvider;
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FullProvider;
import ru.telvolin.books.epub.ppc.provider.FullProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.LifecycleActionProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.LoaderStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.LoaderStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoaderStateProvider;
import ru.telvolin.books.epub.ppc.provider.LoaderStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.LoginEventProvider;
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoginProvider;
import ru.telvolin.books.epub.ppc.provider.LoginProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.PageApiActionProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandEventProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandEventProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.PartsStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.PartsStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PartsStateProvider;
import ru.telvolin.books.epub.ppc.provider.PartsStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateProvider;
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.ProgressDataEventProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.PurchaseEventProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessEventProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.PurchaseProvider;
import ru.telvolin.books.epub.ppc.provider.PurchaseProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.QuoteEventProvider;
import ru.telvolin.books.epub.ppc.provider.QuoteObserveProvider;
import ru.telvolin.books.epub.ppc.provider.QuoteProvider;
import ru.telvolin.books.epub.ppc.provider.QuoteProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.QuotesFilterEventProvider;
import ru.telvolin.books.epub.ppc.provider.QuotesFilterObserveProvider;
import ru.telvolin.books.epub.ppc.provider.QuotesFilterProvider;
import ru.telvolin.books.epub.ppc.provider.QuotesFilterProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.RenderedEventProvider;
import ru.telvolin.books.epub.ppc.provider.RenderedObserveProvider;
import ru.telvolin.books.epub.ppc.provider.RenderedProvider;
import ru.telvolin.books.epub.ppc.provider.RenderedProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.RootMigrationActionProvider;
import ru.telvolin.books.epub.ppc.provider.RootMigrationObserveProvider;
import ru.telvolin.books.epub.ppc.provider.RootMigrationProvider;
import ru.telvolin.books.epub.ppc.provider.RootMigrationProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.SettingsCommandActionProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsCommandObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsCommandProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsCommandProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.SettingsEventProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedActionProvider;
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedProvider;
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.TouchActionProvider;
import ru.telvolin.books.epub.ppc.provider.TouchObserveProvider;
import ru.telvolin.books.epub.ppc.provider.TouchProvider;
import ru.telvolin.books.epub.ppc.provider.TouchProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.VolumeScrollActionProvider;
import ru.telvolin.books.epub.ppc.provider.VolumeScrollObserveProvider;
import ru.telvolin.books.epub.ppc.provider.VolumeScrollProvider;
import ru.telvolin.books.epub.ppc.provider.VolumeScrollProvider_Factory;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderViewModel;
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderViewModel_Factory;
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderViewModel_Factory_Impl;
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMap;
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMapApi;
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMap_Factory;
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMap_Factory_Impl;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.books.settings.EpubStylesSettings;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;

/**
 * Holds no state of its own. Its only entry point is factory(), and every graph lives in the
 * AppEpubComponentImpl that the returned Factory creates.
 */
public final class DaggerAppEpubComponent {
  /**
   * Returns a new Factory on each call. The Factory keeps no fields, so each create() call builds
   * a fully separate graph with its own cached instances, and two components never share a
   * DoubleCheck cache.
   */
  public static AppEpubComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Implements AppEpubComponent.Factory without any state: it only validates the two inputs and
   * constructs a new component around fresh module objects.
   */
  private static final class Factory implements AppEpubComponent.Factory {
    /**
     * create builds new BaseEpubModule and AppEpubModule instances each time, so module objects
     * are never shared between two graphs; the caller supplies only the session data and the
     * external dependencies.
     */
    @Override
    public AppEpubComponent create(AppEpubData initialData, EpubDependencies epubDependencies) {
      // A null initialData fails here with a NullPointerException before any Provider is
      // assembled, so the InstanceFactory that later wraps the same value is never handed null.
      Preconditions.checkNotNull(initialData);
      // Only the EpubDependencies reference itself is checked at this point. A null returned by
      // one of its getters surfaces later, separately for each getter, when the matching
      // Get*Provider's get() runs and checkNotNullFromComponent throws.
      Preconditions.checkNotNull(epubDependencies);
      // The argument order matches the private constructor: both modules first, then the
      // dependencies, then the data. Swapping the two typed parameters would not compile, so only
      // the module order is easy to confuse.
      return new AppEpubComponentImpl(new BaseEpubModule(), new AppEpubModule(), epubDependencies, initialData);
    }
  }

  /**
   * One complete dependency graph. Every field is a Provider handle written once during
   * construction and never reassigned; the only method exposed to callers is
   * getEpubReaderViewModelFactory.
   */
  private static final class AppEpubComponentImpl implements AppEpubComponent {
    /**
     * Cached AppActionsController. Like every controller field in this class, its only consumer is
     * the ControllerCreator assembled in initialize3; no controller is injected into another
     * controller or into the view model directly.
     */
    private Provider<AppActionsController> appActionsControllerProvider;

    /**
     * Cached AppBottomSheetController. Besides the usual views it receives the raw PageApiProvider
     * and EpubUiNotifierProducer, the same cached instances its view-typed inputs are built from.
     */
    private Provider<AppBottomSheetController> appBottomSheetControllerProvider;

    /**
     * Cached AppEpubController. It and the ControllerCreator are the only consumers of
     * getAppScopeProvider, so it is the one controller handed both the external AppCoroutineScope
     * and the component's EpubCoroutineScope.
     */
    private Provider<AppEpubController> appEpubControllerProvider;

    /**
     * Cached AppLifecycleController, built from the shared scope, the lifecycle observe view and
     * the input API.
     */
    private Provider<AppLifecycleController> appLifecycleControllerProvider;

    /**
     * Cached listener shared by two consumers, the AppEpubModule-built position controller and
     * AppEpubController, so both hold the same instance for this component.
     */
    private Provider<AppSavePositionListener> appSavePositionListenerProvider;

    /**
     * One producer instance behind two views: the event view given to SubscriptionBtnController
     * and the observe view given to the view model factory.
     */
    private Provider<AppSubscriptionBtnProducer> appSubscriptionBtnProducerProvider;

    /**
     * Cached AwakeController; its inputs are the Context from EpubDependencies, the shared scope,
     * and the lifecycle and touch observe views.
     */
    private Provider<AwakeController> awakeControllerProvider;

    /**
     * Cached BookmarksController, assembled in initialize3 because it needs
     * providerPageApiObserveProvider, which is first set there.
     */
    private Provider<BookmarksController> bookmarksControllerProvider;

    /**
     * Single bookmarks state holder. Its event view goes to AppActionsController and
     * AppBottomSheetController, its observe view to AppActionsController and BookmarksController.
     */
    private Provider<BookmarksProvider> bookmarksProvider;

    /**
     * Producer behind bottom menu actions: the event view is written through AppActionsController,
     * the observe view goes to the view model factory.
     */
    private Provider<BottomMenuActionsProducer> bottomMenuActionsProducerProvider;

    /**
     * Producer for bottom sheet state. AppBottomSheetController alone receives its event view and
     * the view model factory its observe view, so it is a separate object from
     * bottomSheetStateProvider.
     */
    private Provider<BottomSheetStateProducer> bottomSheetStateProducerProvider;

    /**
     * Bottom sheet state holder exposed through three views: the action view to the view model
     * factory, the event view to seven controllers, and the observe view to
     * AppBottomSheetController and SystemBarController.
     */
    private Provider<BottomSheetStateProvider> bottomSheetStateProvider;

    /**
     * Brightness producer; SettingsController gets the event view, the view model factory gets the
     * observe view.
     */
    private Provider<BrightnessProducer> brightnessProducerProvider;

    /**
     * Cached ChaptersController, which reads page data and chapter state and both reads and writes
     * the current chapter name.
     */
    private Provider<ChaptersController> chaptersControllerProvider;

    /**
     * Chapter state holder. AppEpubController alone gets its event view; AppBottomSheetController,
     * ChaptersController and ProgressController get its observe view.
     */
    private Provider<ChaptersStateProvider> chaptersStateProvider;

    /**
     * Holder created with the component's EpubCoroutineScope; the view model factory gets its
     * action view and PrepareController its observe view.
     */
    private Provider<CheckPrepareProvider> checkPrepareProvider;

    /**
     * Cached CommonController, the only consumer of the common-state observe view.
     */
    private Provider<CommonController> commonControllerProvider;

    /**
     * Common state holder. Its event view goes to DialogController, SubscriptionBtnController and
     * the view model factory; its observe view goes only to CommonController.
     */
    private Provider<CommonProvider> commonProvider;

    /**
     * Content path holder. LoaderController gets both its event and observe views;
     * PrepareController gets the observe view.
     */
    private Provider<ContentPathProvider> contentPathProvider;

    /**
     * Cached ContentTimerController, the only consumer of the ContentTimer.Factory adapter.
     */
    private Provider<ContentTimerController> contentTimerControllerProvider;

    /**
     * Producer for the chapter name shown to the UI; ChaptersController writes through the event
     * view, and the view model factory gets the observe view.
     */
    private Provider<CurrentChapterNameProducer> currentChapterNameProducerProvider;

    /**
     * Chapter name state holder separate from the producer above. ChaptersController gets both its
     * views; BookmarksController gets only the observe view.
     */
    private Provider<CurrentChapterNameProvider> currentChapterNameProvider;

    /**
     * Orientation producer; SettingsController gets the event view and the view model factory the
     * observe view.
     */
    private Provider<CurrentOrientationProducer> currentOrientationProducerProvider;

    /**
     * Current page producer; ProgressController gets the action view and the view model factory
     * the observe view.
     */
    private Provider<CurrentPageProducer> currentPageProducerProvider;

    /**
     * Current position holder: ProgressController writes through the event view and
     * PrepareController reads through the observe view.
     */
    private Provider<CurrentPositionProvider> currentPositionProvider;

    /**
     * Cached DialogController, which reads and writes both fragment-end dialog state and dialog
     * state.
     */
    private Provider<DialogController> dialogControllerProvider;

    /**
     * Dialog state holder. Its event view goes to AppEpubController, DialogController and
     * AppBottomSheetController; its observe view only to DialogController.
     */
    private Provider<DialogStateProvider> dialogStateProvider;

    /**
     * Dialog UI producer; DialogController gets the event view and the view model factory the
     * observe view.
     */
    private Provider<DialogUiProducer> dialogUiProducerProvider;

    /**
     * Loading state holder created with the shared scope. LoaderController and AppEpubController
     * get its event view; AppEpubController, SystemBarController and OnBoardController get its
     * observe view.
     */
    private Provider<EpubLoadingStateProvider> epubLoadingStateProvider;

    /**
     * EPUB holder with several consumers: the action view to the view model factory, the observe
     * view to AppEpubController, SettingsController and QuoteController, and the raw object to
     * ParallelReadingController and RootMigrationController.
     */
    private Provider<EpubProvider> epubProvider;

    /**
     * Kept as the concrete EpubReaderViewModel_Factory, not a Provider and not wrapped in
     * DoubleCheck, so that factoryProvider2 can be built on top of it.
     */
    private EpubReaderViewModel_Factory epubReaderViewModelProvider;

    /**
     * UI notifier producer created with the shared scope. Its event view goes to ten controllers,
     * the raw object to AppBottomSheetController and BookmarksController, and its observe view to
     * the view model factory.
     */
    private Provider<EpubUiNotifierProducer> epubUiNotifierProducerProvider;

    /**
     * Provider of the ParallelReadingRoadMap.Factory, built over parallelReadingRoadMapProvider;
     * ParallelReadingController is its only consumer.
     */
    private Provider<ParallelReadingRoadMap.Factory> factoryProvider;

    /**
     * The provider that getEpubReaderViewModelFactory reads; it is the last field assigned during
     * construction.
     */
    private Provider<EpubReaderViewModel.Factory> factoryProvider2;

    /**
     * Floating progress holder: the action view to the view model factory, the observe view to
     * ProgressController.
     */
    private Provider<FloatingProgressProvider> floatingProgressProvider;

    /**
     * Fragment-end dialog holder; both its event and observe views go to AppEpubController and
     * DialogController.
     */
    private Provider<FragmentEndDialogProvider> fragmentEndDialogProvider;

    /**
     * Cached FullController, the only consumer of the event view of fullProvider, so it is the
     * single writer of that state.
     */
    private Provider<FullController> fullControllerProvider;

    /**
     * Holder built from initialData. FullController alone writes through its event view; its
     * observe view reaches nine consumers, including the view model factory.
     */
    private Provider<FullProvider> fullProvider;

    /**
     * External AppCoroutineScope adapter, distinct from the component's EpubCoroutineScope; used
     * only by AppEpubController and the ControllerCreator.
     */
    private Provider<AppCoroutineScope> getAppScopeProvider;

    /**
     * BookWishService adapter, read by AppBottomSheetController and the view model factory.
     */
    private Provider<BookWishService> getBookWishServiceProvider;

    /**
     * ComposeClew adapter, read by LoaderController, AppEpubController, the parallel reading road
     * map and the view model factory.
     */
    private Provider<ComposeClew> getComposeClewProvider;

    /**
     * ContentAccessManager adapter, read by the parallel reading road map and FullController.
     */
    private Provider<ContentAccessManager> getContentAccessManagerProvider;

    /**
     * ContentTimer.Factory adapter, read only by ContentTimerController.
     */
    private Provider<ContentTimer.Factory> getContentTimerFactoryProvider;

    /**
     * Context adapter, read by AwakeController and QuoteController; it is assigned as the last
     * step of initialize because AwakeController in initialize2 is its first user.
     */
    private Provider<Context> getContextProvider;

    /**
     * Analytics API adapter shared by nine controllers and the view model factory.
     */
    private Provider<EpubAnalyticsApi> getEpubAnalyticsApiProvider;

    /**
     * Bookmarks service adapter, read by AppActionsController, AppBottomSheetController,
     * RootMigrationController and BookmarksController.
     */
    private Provider<EpubBookmarksService> getEpubBookmarksServiceProvider;

    /**
     * Input API adapter, the external dependency with the widest reach: thirteen controllers or
     * listeners plus the view model factory.
     */
    private Provider<EpubInputApi> getEpubInputApiProvider;

    /**
     * Output API adapter, read by AppEpubController, DialogController, CommonController,
     * AppBottomSheetController and PurchaseController.
     */
    private Provider<EpubOutputApi> getEpubOutputApiProvider;

    /**
     * Styles settings adapter, read by AppBottomSheetController and SettingsController.
     */
    private Provider<EpubStylesSettings> getEpubStylesSettingsProvider;

    /**
     * Road map API adapter, used only to build parallelReadingRoadMapProvider.
     */
    private Provider<ParallelReadingRoadMapApi> getParallelReadingRoadMapApiProvider;

    /**
     * PayRoadmap adapter, read only by PurchaseController.
     */
    private Provider<PayRoadmap> getPayRoadmapProvider;

    /**
     * Coins road map factory adapter, read only by PurchaseController.
     */
    private Provider<PurchaseCoinsRoadMap.Factory> getPurchaseCoinsRoadMapFactoryProvider;

    /**
     * Quotes service adapter, read by AppEpubController, DialogController,
     * AppBottomSheetController, RootMigrationController and QuoteController.
     */
    private Provider<QuotesService> getQuotesServiceProvider;

    /**
     * Read service adapter, read by AppEpubController and the view model factory.
     */
    private Provider<ContentReadService> getReadServiceProvider;

    /**
     * Wraps the AppEpubData given to create; it feeds the content, location and orientation
     * bindings and FullProvider.
     */
    private Provider<AppEpubData> initialDataProvider;

    /**
     * Lifecycle holder: the action view goes to the view model factory, and the observe view to
     * ContentTimerController, the position controller, AwakeController and AppLifecycleController.
     */
    private Provider<LifecycleProvider> lifecycleProvider;

    /**
     * Cached LoaderController, which has the largest set of event views among the first-stage
     * controllers.
     */
    private Provider<LoaderController> loaderControllerProvider;

    /**
     * Loader state holder; LoaderController gets both views, ContentTimerController only the
     * observe view.
     */
    private Provider<LoaderStateProvider> loaderStateProvider;

    /**
     * Login holder. ProfileController alone writes through its event view; seven controllers read
     * through its observe view.
     */
    private Provider<LoginProvider> loginProvider;

    /**
     * Max page producer; ProgressController gets the action view and the view model factory the
     * observe view.
     */
    private Provider<MaxPageProducer> maxPageProducerProvider;

    /**
     * Menu state producer, a separate object from menuStateProvider: AppEpubController gets its
     * event view, the view model factory its observe view.
     */
    private Provider<MenuStateProducer> menuStateProducerProvider;

    /**
     * Menu state holder. Its event view goes to LoaderController, AppEpubController,
     * CommonController and AppActionsController, its observer view to AppEpubController and
     * AppBottomSheetController, and the raw object to SystemBarController.
     */
    private Provider<MenuStateProvider> menuStateProvider;

    /**
     * Cached OnBoardController, built from the input API, the shared scope, the loading observe
     * view and the bottom sheet event view.
     */
    private Provider<OnBoardController> onBoardControllerProvider;

    /**
     * Page API holder: the action view to the view model factory, the raw object to
     * AppBottomSheetController, and the observe view to BookmarksController.
     */
    private Provider<PageApiProvider> pageApiProvider;

    /**
     * Page data holder. LoaderController and AppEpubController write through the event view; six
     * consumers read through the observe view.
     */
    private Provider<PageDataProvider> pageDataProvider;

    /**
     * Command holder that links AppActionsController, through the event view, to
     * ParallelReadingController, through the observe view.
     */
    private Provider<ParallelReadingCommandProvider> parallelReadingCommandProvider;

    /**
     * Cached ParallelReadingController, the component's largest user of parallel reading views.
     */
    private Provider<ParallelReadingController> parallelReadingControllerProvider;

    /**
     * Dialog state producer; ParallelReadingController gets the event view and the view model
     * factory the observe view.
     */
    private Provider<ParallelReadingDialogStateProducerImpl> parallelReadingDialogStateProducerImplProvider;

    /**
     * Concrete road map factory combining the road map API, access manager and ComposeClew
     * adapters; it is not cached by DoubleCheck.
     */
    private ParallelReadingRoadMap_Factory parallelReadingRoadMapProvider;

    /**
     * Parallel reading state holder: ParallelReadingController writes through the event view and
     * SystemBarController reads through the observe view.
     */
    private Provider<ParallelReadingStateProvider> parallelReadingStateProvider;

    /**
     * UI command holder; both its event and observe views go to ParallelReadingController.
     */
    private Provider<ParallelReadingUiCommandProvider> parallelReadingUiCommandProvider;

    /**
     * URI state producer; ParallelReadingController gets the event view and the view model factory
     * the observe view.
     */
    private Provider<ParallelReadingUriStateProducer> parallelReadingUriStateProducerProvider;

    /**
     * Parts state holder: AppEpubController writes through the event view, AppActionsController
     * reads through the observe view.
     */
    private Provider<PartsStateProvider> partsStateProvider;

    /**
     * Payment road map producer; PurchaseController gets the event view and the view model factory
     * the observe view.
     */
    private Provider<PaymentRoadMapProducer> paymentRoadMapProducerProvider;

    /**
     * Cached PrepareController, which reads rendered, initial-state, settings, path, position and
     * check-prepare state.
     */
    private Provider<PrepareController> prepareControllerProvider;

    /**
     * Initial-state holder. LoaderController and PrepareController get the event view;
     * PrepareController alone gets the observe view.
     */
    private Provider<PrepareDataInitialStateProvider> prepareDataInitialStateProvider;

    /**
     * Cached ProfileController, the only writer of login state through its event view.
     */
    private Provider<ProfileController> profileControllerProvider;

    /**
     * Cached ProgressController, fed by settings, chapter, page, slider and floating-progress
     * state.
     */
    private Provider<ProgressController> progressControllerProvider;

    /**
     * Progress data holder: ProgressController gets both views, AppBottomSheetController only the
     * observe view.
     */
    private Provider<ProgressDataProvider> progressDataProvider;

    /**
     * Floating visibility producer; ProgressController gets the event view and the view model
     * factory the observe view.
     */
    private Provider<ProgressFloatingVisibilityStateProducer> progressFloatingVisibilityStateProducerProvider;

    /**
     * Progress status producer; ProgressController gets the event view and the view model factory
     * the observe view.
     */
    private Provider<ProgressStatusProducer> progressStatusProducerProvider;

    private Provider<BookmarksEventProvider> provideBookmarksEventProvider;

    private Provider<BookmarksObserveProvider> provideBookmarksObserveProvider;

    private Provider<BottomSheetStateActionProvider> provideBottomSheetActionProvider;

    private Provider<BottomSheetStateEventProvider> provideBottomSheetEventProvider;

    private Provider<BottomSheetStateObserveProvider> provideBottomSheetObserveProvider;

    private Provider<BrightnessObserveProducer> provideBrightnessObserveProducerProvider;

    private Provider<ChapterStateEventProvider> provideChaptersStateEventProvider;

    private Provider<ChapterStateObserveProvider> provideChaptersStateObserveProvider;

    private Provider<CheckPrepareActionProvider> provideCheckPrepareActionProvider;

    private Provider<CheckPrepareObserveProvider> provideCheckPrepareObserveProvider;

    private Provider<CommonStateEventProvider> provideCommonStateEventProvider;

    private Provider<CommonStateObserveProvider> provideCommonStateObserveProvider;

    /**
     * Cached MediaContentWithAuthors taken from initialData through AppEpubModule; all of its
     * consumers share the one instance built on first get().
     */
    private Provider<MediaContentWithAuthors> provideContentProvider;

    /**
     * The ControllerCreator handed to the view model factory; it is the only route from the view
     * model to any controller.
     */
    private Provider<ControllerCreator> provideControllerCreatorProvider;

    private Provider<CurrentChapterNameEventProducer> provideCurrentChapterNameEventProducerProvider;

    private Provider<CurrentChapterNameEventProvider> provideCurrentChapterNameEventProvider;

    private Provider<CurrentChapterNameObserveProducer> provideCurrentChapterNameObserveProducerProvider;

    private Provider<CurrentChapterNameObserveProvider> provideCurrentChapterNameObserveProvider;

    private Provider<CurrentPageEventProducer> provideCurrentPageStateActionProducerProvider;

    private Provider<CurrentPageObserveProducer> provideCurrentPageStateObserveProducerProvider;

    private Provider<DialogStateEventProvider> provideDialogStateEventProvider;

    private Provider<DialogStateObserveProvider> provideDialogStateObserveProvider;

    private Provider<DialogUiEventProducer> provideDialogUiEventProducerProvider;

    private Provider<DialogUiObserveProducer> provideDialogUiObserveProducerProvider;

    private Provider<EpubActionProvider> provideEpubEventProvider;

    private Provider<EpubObserveProvider> provideEpubObserveProvider;

    /**
     * The component's single EpubCoroutineScope. Nearly every controller and the scope-taking
     * holders capture this same provider, so all of them get the same scope object.
     */
    private Provider<EpubCoroutineScope> provideEpubScope$epub_releaseProvider;

    private Provider<EpubUiNotifierEventProducer> provideEpubUiNotifierEventProducerProvider;

    private Provider<EpubUiNotifierObserveProducer> provideEpubUiNotifierProducerProvider;

    private Provider<BottomSheetStateEventProducer> provideEventBottomSheetProducerProvider;

    private Provider<FloatingProgressActionProvider> provideFloatingProgressActionProvider;

    private Provider<FloatingProgressObserveProvider> provideFloatingProgressObserveProvider;

    private Provider<FragmentEndDialogEventProvider> provideFragmentEndDialogEventProvider;

    private Provider<FragmentEndDialogObserveProvider> provideFragmentEndDialogObserveProvider;

    private Provider<FullEventProvider> provideFullEventProvider;

    private Provider<FullObserveProvider> provideFullObserveProvider;

    private Provider<LifecycleActionProvider> provideLifecycleActionProvider;

    private Provider<LifecycleObserveProvider> provideLifecycleObserveProvider;

    private Provider<LoaderStateEventProvider> provideLoaderStateEventProvider;

    private Provider<LoaderStateObserveProvider> provideLoaderStateObserveProvider;

    private Provider<EpubLoadingStateEventProvider> provideLoadingStateEventProvider;

    private Provider<EpubLoadingStateObserveProvider> provideLoadingStateObserveProvider;

    /**
     * Reader location derived from initialData; only the view model factory reads it.
     */
    private Provider<ReaderLocation> provideLocationProvider;

    private Provider<LoginEventProvider> provideLoginEventProvider;

    private Provider<LoginObserveProvider> provideLoginObserveProvider;

    private Provider<MaxPageEventProducer> provideMaxPageActionProducerProvider;

    private Provider<MaxPageObserveProducer> provideMaxPageObserveProducerProvider;

    private Provider<MenuStateEventProvider> provideMenuStateEventProvider;

    private Provider<MenuStateObserveProvider> provideMenuStateObserverProvider;

    private Provider<BottomSheetStateObserveProducer> provideObserveBottomSheetProducerProvider;

    private Provider<SystemBarVisibilityEventProducer> provideObserveSystemBarVisibilityEventProducerProvider;

    private Provider<SystemBarVisibilityObserveProducer> provideObserveSystemBarVisibilityObserveProducerProvider;

    /**
     * Orientation derived from initialData; only ParallelReadingController reads it.
     */
    private Provider<OrientationScreen> provideOrientationProvider;

    private Provider<PageDataEventProvider> providePageDataEventProvider;

    private Provider<PageDataObserveProvider> providePageDataObserveProvider;

    private Provider<ParallelReadingCommandEventProvider> provideParallelReadingCommandEventProvider;

    private Provider<ParallelReadingCommandObserveProvider> provideParallelReadingCommandObserveProvider;

    private Provider<ParallelReadingDialogStateEventProducer> provideParallelReadingDialogStateEventProducerProvider;

    private Provider<ParallelReadingDialogStateObserveProducer> provideParallelReadingDialogStateObserveProducerProvider;

    private Provider<ParallelReadingStateObserveProvider> provideParallelReadingStateObserveProvider;

    private Provider<ParallelReadingUiCommandEventProvider> provideParallelReadingUiCommandEventProvider;

    private Provider<ParallelReadingUiCommandObserveProvider> provideParallelReadingUiCommandObserveProvider;

    private Provider<ParallelReadingUriStateEventProducer> provideParallelReadingUriStateEventProducerProvider;

    private Provider<ParallelReadingUriStateObserveProducer> provideParallelReadingUriStateObserveProducerProvider;

    private Provider<PartsStateEventProvider> providePartsStateEventProvider;

    private Provider<PartsStateObserveProvider> providePartsStateObserveProvider;

    private Provider<EpubPathEventProvider> providePathEventProvider;

    private Provider<EpubPathObserveProvider> providePathObserveProvider;

    /**
     * Position controller built by AppEpubModule rather than by its own factory; it goes only to
     * the ControllerCreator.
     */
    private Provider<AppPositionController> providePositionControllerProvider;

    private Provider<PrepareDataInitialStateEventProvider> providePrepareDataInitialStateEventProvider;

    private Provider<PrepareDataInitialStateObserveProvider> providePrepareDataInitialStateObserveProvider;

    private Provider<RenderedEventProvider> providePrepareDataRenderedEventProvider;

    private Provider<RenderedObserveProvider> providePrepareDataRenderedObserveProvider;

    private Provider<ProgressDataEventProvider> provideProgressDataEventProvider;

    private Provider<ProgressDataObserveProvider> provideProgressDataObserveProvider;

    private Provider<ProgressStatusObserveProducer> provideProgressStatusObserveProducerProvider;

    private Provider<PurchaseByCoinsRoadMapEventProducer> providePurchaseByCoinsRoadMapEventProducerProvider;

    private Provider<PurchaseByCoinsRoadMapObserveProducer> providePurchaseByCoinsRoadMapObserveProducerProvider;

    private Provider<PurchaseEventProvider> providePurchaseEventProvider;

    private Provider<PurchaseObserveProvider> providePurchaseObserveProvider;

    private Provider<PurchaseProcessEventProvider> providePurchaseProcessEventProvider;

    private Provider<PurchaseProcessObserveProvider> providePurchaseProcessObserveProvider;

    private Provider<QuoteEventProvider> provideQuoteEventProvider;

    private Provider<QuoteObserveProvider> provideQuoteObserveProvider;

    private Provider<QuotesFilterEventProvider> provideQuotesFilterEventProvider;

    private Provider<QuotesFilterObserveProvider> provideQuotesFilterObserveProvider;

    private Provider<RootMigrationActionProvider> provideRootMigrationActionProvider;

    private Provider<RootMigrationObserveProvider> provideRootMigrationObserveProvider;

    private Provider<SettingsCommandActionProvider> provideSettingsCommandActionProvider;

    private Provider<SettingsCommandObserveProvider> provideSettingsCommandObserveProvider;

    private Provider<SettingsEventProducer> provideSettingsEventProducerProvider;

    private Provider<SettingsObserveProducer> provideSettingsObserveProducerProvider;

    private Provider<SettingsEventProvider> provideSettingsStateEventProvider;

    private Provider<SettingsObserveProvider> provideSettingsStateObserveProvider;

    private Provider<SubscriptionBtnEventProducer> provideSubscriptionBtnEventProducerProvider;

    private Provider<SubscriptionBtnObserveProducer> provideSubscriptionBtnObserveProducerProvider;

    private Provider<TouchActionProvider> provideTouchActionProvider;

    private Provider<TouchObserveProvider> provideTouchObserveProvider;

    private Provider<UiLoadingStateEventProducer> provideUiLoadingStateEventProducerProvider;

    private Provider<UiLoadingStateObserveProducer> provideUiLoadingStateObserveProducerProvider;

    private Provider<VolumeScrollEnabledEventProducer> provideVolumeScrollEnabledEventProducerProvider;

    private Provider<VolumeScrollEnabledObserveProducer> provideVolumeScrollEnabledObserveProducerProvider;

    private Provider<VolumeScrollObserveProvider> provideVolumeScrollObserveProvider;

    private Provider<BottomMenuActionsEventProducer> providerBottomMenuActionsEventProducerProvider;

    private Provider<BottomMenuActionsObserveProducer> providerBottomMenuActionsObserveProducerProvider;

    private Provider<BrightnessEventProducer> providerBrightnessEventProducerProvider;

    private Provider<CurrentOrientationEventProducer> providerCurrentOrientationEventProducerProvider;

    private Provider<CurrentOrientationObserveProducer> providerCurrentOrientationObserveProducerProvider;

    private Provider<CurrentPositionEventProvider> providerCurrentPositionEventProvider;

    private Provider<CurrentPositionObserveProvider> providerCurrentPositionObserveProvider;

    private Provider<ProgressFloatingVisibilityStateEventProducer> providerFloatingVisibilityStateEventProducerProvider;

    private Provider<ProgressFloatingVisibilityStateObserveProducer> providerFloatingVisibilityStateObserveProducerProvider;

    private Provider<MenuStateEventProducer> providerMenuStateEventProducerProvider;

    private Provider<MenuStateObserveProducer> providerMenuStateObserveProducerProvider;

    private Provider<PageApiActionProvider> providerPageApiActionProvider;

    private Provider<PageApiObserveProvider> providerPageApiObserveProvider;

    private Provider<ParallelReadingStateEventProvider> providerParallelReadingStateEventProvider;

    private Provider<PaymentRoadMapEventProducer> providerPaymentRoadMapEventProducerProvider;

    private Provider<PaymentRoadMapObserveProducer> providerPaymentRoadMapObserveProducerProvider;

    private Provider<ProgressStatusEventProducer> providerProgressStatusEventProducerProvider;

    private Provider<SliderPageChangedActionProvider> providerSliderPageChangeActionProvider;

    private Provider<SliderPageChangedObserveProvider> providerSliderPageChangeObserveProvider;

    private Provider<ToolbarActionsEventProducer> providerToolbarActionsEventProducerProvider;

    private Provider<ToolbarActionsObserveProducer> providerToolbarActionsObserveProducerProvider;

    private Provider<VolumeScrollActionProvider> providerVolumeScrollEventProvider;

    /**
     * Coins road map producer; PurchaseController gets the event view and the view model factory
     * the observe view.
     */
    private Provider<PurchaseByCoinsRoadMapProducer> purchaseByCoinsRoadMapProducerProvider;

    /**
     * Cached PurchaseController, which reads purchase state and writes purchase-process and road
     * map events.
     */
    private Provider<PurchaseController> purchaseControllerProvider;

    /**
     * Purchase process holder: PurchaseController writes through the event view, DialogController
     * reads through the observe view.
     */
    private Provider<PurchaseProcessProvider> purchaseProcessProvider;

    /**
     * Purchase holder running the opposite way: DialogController writes through the event view,
     * PurchaseController reads through the observe view.
     */
    private Provider<PurchaseProvider> purchaseProvider;

    /**
     * Cached QuoteController, the only reader of the quote observe view.
     */
    private Provider<QuoteController> quoteControllerProvider;

    /**
     * Quote holder created with the shared scope: AppEpubController writes through the event view,
     * QuoteController reads through the observe view.
     */
    private Provider<QuoteProvider> quoteProvider;

    /**
     * Quotes filter holder; both of its views go to AppBottomSheetController.
     */
    private Provider<QuotesFilterProvider> quotesFilterProvider;

    /**
     * Rendered holder: LoaderController writes through the event view, PrepareController reads
     * through the observe view.
     */
    private Provider<RenderedProvider> renderedProvider;

    /**
     * Cached RootMigrationController, the only reader of the root migration observe view.
     */
    private Provider<RootMigrationController> rootMigrationControllerProvider;

    /**
     * Root migration holder: the action view goes to the view model factory, the observe view to
     * RootMigrationController.
     */
    private Provider<RootMigrationProvider> rootMigrationProvider;

    /**
     * Settings command holder: the view model factory gets the action view, SettingsController the
     * observe view.
     */
    private Provider<SettingsCommandProvider> settingsCommandProvider;

    /**
     * Cached SettingsController, the only holder of the settings-state event view.
     */
    private Provider<SettingsController> settingsControllerProvider;

    /**
     * Settings producer; SettingsController gets the event view and the view model factory the
     * observe view.
     */
    private Provider<SettingsProducer> settingsProducerProvider;

    /**
     * Settings state holder. SettingsController writes through the event view, six controllers
     * read through the observe view, and ParallelReadingController gets the raw object.
     */
    private Provider<SettingsProvider> settingsProvider;

    /**
     * Slider page holder: the view model factory gets the action view, ProgressController the
     * observe view.
     */
    private Provider<SliderPageChangedProvider> sliderPageChangedProvider;

    /**
     * Cached SubscriptionBtnController, which reads full and login state and writes common state
     * and subscription button events.
     */
    private Provider<SubscriptionBtnController> subscriptionBtnControllerProvider;

    /**
     * Cached SystemBarController, the only consumer of the raw menuStateProvider and of the
     * parallel reading state observe view.
     */
    private Provider<SystemBarController> systemBarControllerProvider;

    /**
     * System bar visibility producer; SystemBarController gets the event view and the view model
     * factory the observe view.
     */
    private Provider<SystemBarVisibilityProducer> systemBarVisibilityProducerProvider;

    /**
     * Toolbar actions producer; AppActionsController gets the event view and the view model
     * factory the observe view.
     */
    private Provider<ToolbarActionsProducer> toolbarActionsProducerProvider;

    /**
     * Touch holder created with the shared scope: the view model factory gets the action view,
     * AwakeController the observe view.
     */
    private Provider<TouchProvider> touchProvider;

    /**
     * UI loading producer; AppEpubController gets the event view and the view model factory the
     * observe view.
     */
    private Provider<UiLoadingStateProducer> uiLoadingStateProducerProvider;

    /**
     * Cached VolumeScrollController, the only reader of volume scroll input and the only writer of
     * the volume-scroll-enabled event.
     */
    private Provider<VolumeScrollController> volumeScrollControllerProvider;

    /**
     * Volume-scroll-enabled producer; VolumeScrollController gets the event view and the view
     * model factory the observe view.
     */
    private Provider<VolumeScrollEnabledProducer> volumeScrollEnabledProducerProvider;

    /**
     * Volume scroll holder created with the shared scope: the view model factory gets the action
     * view, VolumeScrollController the observe view.
     */
    private Provider<VolumeScrollProvider> volumeScrollProvider;

    private final AppEpubComponentImpl appEpubComponentImpl = this;

    /**
     * Builds the graph only as a set of Provider objects; DoubleCheck defers creating each
     * instance until its first get(), so constructing the component instantiates no holders or
     * controllers.
     */
    private AppEpubComponentImpl(BaseEpubModule baseEpubModuleParam, AppEpubModule appEpubModuleParam, EpubDependencies epubDependenciesParam, AppEpubData initialDataParam) {
      // The first stage must run first because the later stages read fields it sets, such as
      // touchProvider, settingsProvider and the shared scope provider.
      initialize(baseEpubModuleParam, appEpubModuleParam, epubDependenciesParam, initialDataParam);
      // The second stage depends on the first: for example, AwakeController's factory receives
      // provideLifecycleObserveProvider and getContextProvider, both assigned only in initialize.
      initialize2(baseEpubModuleParam, appEpubModuleParam, epubDependenciesParam, initialDataParam);
      // The last stage needs controllers from both earlier stages for the ControllerCreator.
      // Running it earlier would pass still-null fields into those create calls, and the factories
      // would receive null instead of a provider.
      initialize3(baseEpubModuleParam, appEpubModuleParam, epubDependenciesParam, initialDataParam);
    }

    /**
     * First stage: seeds initialData, the content value, the shared EpubCoroutineScope and most
     * base state holders, then builds the content timer, loader, position, AppEpub, dialog,
     * subscription button, volume scroll and common controllers once each of their inputs exists.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BaseEpubModule baseEpubModuleParam,
        final AppEpubModule appEpubModuleParam, final EpubDependencies epubDependenciesParam,
        final AppEpubData initialDataParam) {
      // InstanceFactory returns the same AppEpubData on every get(), so DoubleCheck is not needed;
      // the value already exists.
      this.initialDataProvider = InstanceFactory.create(initialDataParam);
      // The content value is derived once and cached, so every consumer sees one
      // MediaContentWithAuthors; this line needs initialDataProvider from the line above, since
      // create captures the provider reference at the moment it runs.
      this.provideContentProvider = DoubleCheck.provider(AppEpubModule_ProvideContentFactory.create(appEpubModuleParam, initialDataProvider));
      // Dependency adapters are plain objects outside DoubleCheck, so each get() asks
      // EpubDependencies again; caching happens only in whatever cached object consumes them.
      this.getComposeClewProvider = new GetComposeClewProvider(epubDependenciesParam);
      this.getEpubAnalyticsApiProvider = new GetEpubAnalyticsApiProvider(epubDependenciesParam);
      this.getEpubInputApiProvider = new GetEpubInputApiProvider(epubDependenciesParam);
      // CommonProvider takes no inputs; DoubleCheck makes one instance that both common-state
      // views are built from, so what they share comes from this single object.
      this.commonProvider = DoubleCheck.provider(CommonProvider_Factory.create());
      this.provideCommonStateEventProvider = DoubleCheck.provider(AppEpubModule_ProvideCommonStateEventProviderFactory.create(appEpubModuleParam, commonProvider));
      // Assigned early because the scope-taking holders a few lines below (volume scroll, touch,
      // check prepare) capture this field's value when their factories are created.
      this.provideEpubScope$epub_releaseProvider = DoubleCheck.provider(BaseEpubModule_ProvideEpubScope$epub_releaseFactory.create(baseEpubModuleParam));
      this.floatingProgressProvider = DoubleCheck.provider(FloatingProgressProvider_Factory.create());
      this.provideFloatingProgressActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideFloatingProgressActionProviderFactory.create(baseEpubModuleParam, floatingProgressProvider));
      this.epubProvider = DoubleCheck.provider(EpubProvider_Factory.create());
      // The EpubProvider behind this action view is the same cached object later used for the
      // observe view and passed raw to two controllers.
      this.provideEpubEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideEpubEventProviderFactory.create(baseEpubModuleParam, epubProvider));
      this.lifecycleProvider = DoubleCheck.provider(LifecycleProvider_Factory.create());
      this.provideLifecycleActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideLifecycleActionProviderFactory.create(baseEpubModuleParam, lifecycleProvider));
      this.pageApiProvider = DoubleCheck.provider(PageApiProvider_Factory.create());
      this.providerPageApiActionProvider = DoubleCheck.provider(BaseEpubModule_ProviderPageApiActionProviderFactory.create(baseEpubModuleParam, pageApiProvider));
      this.bottomSheetStateProvider = DoubleCheck.provider(BottomSheetStateProvider_Factory.create());
      this.provideBottomSheetActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideBottomSheetActionProviderFactory.create(baseEpubModuleParam, bottomSheetStateProvider));
      this.sliderPageChangedProvider = DoubleCheck.provider(SliderPageChangedProvider_Factory.create());
      this.providerSliderPageChangeActionProvider = DoubleCheck.provider(BaseEpubModule_ProviderSliderPageChangeActionProviderFactory.create(baseEpubModuleParam, sliderPageChangedProvider));
      // The first holder built with the shared scope; moving it above the scope's assignment would
      // hand VolumeScrollProvider_Factory a null provider.
      this.volumeScrollProvider = DoubleCheck.provider(VolumeScrollProvider_Factory.create(provideEpubScope$epub_releaseProvider));
      this.providerVolumeScrollEventProvider = DoubleCheck.provider(BaseEpubModule_ProviderVolumeScrollEventProviderFactory.create(baseEpubModuleParam, volumeScrollProvider));
      this.touchProvider = DoubleCheck.provider(TouchProvider_Factory.create(provideEpubScope$epub_releaseProvider));
      this.provideTouchActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideTouchActionProviderFactory.create(baseEpubModuleParam, touchProvider));
      this.checkPrepareProvider = DoubleCheck.provider(CheckPrepareProvider_Factory.create(provideEpubScope$epub_releaseProvider));
      this.provideCheckPrepareActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideCheckPrepareActionProviderFactory.create(baseEpubModuleParam, checkPrepareProvider));
      // FullProvider is one of the few holders built from initialData, so its starting state comes
      // from the data passed to create.
      this.fullProvider = DoubleCheck.provider(FullProvider_Factory.create(initialDataProvider));
      this.provideFullObserveProvider = DoubleCheck.provider(AppEpubModule_ProvideFullObserveProviderFactory.create(appEpubModuleParam, fullProvider));
      this.provideLocationProvider = DoubleCheck.provider(AppEpubModule_ProvideLocationFactory.create(appEpubModuleParam, initialDataProvider));
      this.loaderStateProvider = DoubleCheck.provider(LoaderStateProvider_Factory.create());
      this.provideLoaderStateObserveProvider = DoubleCheck.provider(AppEpubModule_ProvideLoaderStateObserveProviderFactory.create(appEpubModuleParam, loaderStateProvider));
      this.getContentTimerFactoryProvider = new GetContentTimerFactoryProvider(epubDependenciesParam);
      this.provideLifecycleObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideLifecycleObserveProviderFactory.create(baseEpubModuleParam, lifecycleProvider));
      // ContentTimerController reads loader state and lifecycle through observe views that are
      // assigned in the three lines above it.
      this.contentTimerControllerProvider = DoubleCheck.provider(ContentTimerController_Factory.create(provideEpubScope$epub_releaseProvider, provideContentProvider, provideLoaderStateObserveProvider, getContentTimerFactoryProvider, provideLifecycleObserveProvider));
      this.epubUiNotifierProducerProvider = DoubleCheck.provider(EpubUiNotifierProducer_Factory.create(provideEpubScope$epub_releaseProvider));
      this.provideEpubUiNotifierEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideEpubUiNotifierEventProducerFactory.create(baseEpubModuleParam, epubUiNotifierProducerProvider));
      this.menuStateProvider = DoubleCheck.provider(MenuStateProvider_Factory.create());
      this.provideMenuStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideMenuStateEventProviderFactory.create(baseEpubModuleParam, menuStateProvider));
      this.provideBottomSheetEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideBottomSheetEventProviderFactory.create(baseEpubModuleParam, bottomSheetStateProvider));
      this.pageDataProvider = DoubleCheck.provider(PageDataProvider_Factory.create());
      this.providePageDataEventProvider = DoubleCheck.provider(BaseEpubModule_ProvidePageDataEventProviderFactory.create(baseEpubModuleParam, pageDataProvider));
      this.provideLoaderStateEventProvider = DoubleCheck.provider(AppEpubModule_ProvideLoaderStateEventProviderFactory.create(appEpubModuleParam, loaderStateProvider));
      this.renderedProvider = DoubleCheck.provider(RenderedProvider_Factory.create());
      this.providePrepareDataRenderedEventProvider = DoubleCheck.provider(BaseEpubModule_ProvidePrepareDataRenderedEventProviderFactory.create(baseEpubModuleParam, renderedProvider));
      this.epubLoadingStateProvider = DoubleCheck.provider(EpubLoadingStateProvider_Factory.create(provideEpubScope$epub_releaseProvider));
      this.provideLoadingStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideLoadingStateEventProviderFactory.create(baseEpubModuleParam, epubLoadingStateProvider));
      this.contentPathProvider = DoubleCheck.provider(ContentPathProvider_Factory.create());
      this.providePathObserveProvider = DoubleCheck.provider(AppEpubModule_ProvidePathObserveProviderFactory.create(appEpubModuleParam, contentPathProvider));
      this.providePathEventProvider = DoubleCheck.provider(AppEpubModule_ProvidePathEventProviderFactory.create(appEpubModuleParam, contentPathProvider));
      this.prepareDataInitialStateProvider = DoubleCheck.provider(PrepareDataInitialStateProvider_Factory.create());
      this.providePrepareDataInitialStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvidePrepareDataInitialStateEventProviderFactory.create(baseEpubModuleParam, prepareDataInitialStateProvider));
      this.settingsProvider = DoubleCheck.provider(SettingsProvider_Factory.create());
      this.provideSettingsStateObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsStateObserveProviderFactory.create(baseEpubModuleParam, settingsProvider));
      // LoaderController gets event views for page data, loader state, rendered data, loading
      // state, path and initial state, so it is the main writer during loading; each of these
      // fields is assigned earlier in this method.
      this.loaderControllerProvider = DoubleCheck.provider(LoaderController_Factory.create(provideContentProvider, provideEpubScope$epub_releaseProvider, provideEpubUiNotifierEventProducerProvider, provideLoaderStateObserveProvider, provideMenuStateEventProvider, provideBottomSheetEventProvider, providePageDataEventProvider, provideLoaderStateEventProvider, providePrepareDataRenderedEventProvider, provideFullObserveProvider, provideLoadingStateEventProvider, providePathObserveProvider, providePathEventProvider, providePrepareDataInitialStateEventProvider, provideSettingsStateObserveProvider, getEpubInputApiProvider, getEpubAnalyticsApiProvider, getComposeClewProvider));
      this.providePageDataObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvidePageDataObserveProviderFactory.create(baseEpubModuleParam, pageDataProvider));
      // The listener is built before the position controller on the next line, because that
      // controller's factory captures this provider.
      this.appSavePositionListenerProvider = DoubleCheck.provider(AppSavePositionListener_Factory.create(provideContentProvider, getEpubInputApiProvider));
      // AppEpubModule builds the position controller from content, full state, page data, the
      // scope, lifecycle and the save-position listener.
      this.providePositionControllerProvider = DoubleCheck.provider(AppEpubModule_ProvidePositionControllerFactory.create(appEpubModuleParam, provideContentProvider, provideFullObserveProvider, providePageDataObserveProvider, provideEpubScope$epub_releaseProvider, provideLifecycleObserveProvider, appSavePositionListenerProvider));
      this.getAppScopeProvider = new GetAppScopeProvider(epubDependenciesParam);
      this.fragmentEndDialogProvider = DoubleCheck.provider(FragmentEndDialogProvider_Factory.create());
      this.provideFragmentEndDialogEventProvider = DoubleCheck.provider(AppEpubModule_ProvideFragmentEndDialogEventProviderFactory.create(appEpubModuleParam, fragmentEndDialogProvider));
      this.provideFragmentEndDialogObserveProvider = DoubleCheck.provider(AppEpubModule_ProvideFragmentEndDialogObserveProviderFactory.create(appEpubModuleParam, fragmentEndDialogProvider));
      this.dialogStateProvider = DoubleCheck.provider(DialogStateProvider_Factory.create());
      this.provideDialogStateEventProvider = DoubleCheck.provider(AppEpubModule_ProvideDialogStateEventProviderFactory.create(appEpubModuleParam, dialogStateProvider));
      this.getReadServiceProvider = new GetReadServiceProvider(epubDependenciesParam);
      this.quoteProvider = DoubleCheck.provider(QuoteProvider_Factory.create(provideEpubScope$epub_releaseProvider));
      this.provideQuoteEventProvider = DoubleCheck.provider(AppEpubModule_ProvideQuoteEventProviderFactory.create(appEpubModuleParam, quoteProvider));
      this.getQuotesServiceProvider = new GetQuotesServiceProvider(epubDependenciesParam);
      this.provideEpubObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideEpubObserveProviderFactory.create(baseEpubModuleParam, epubProvider));
      this.provideMenuStateObserverProvider = DoubleCheck.provider(BaseEpubModule_ProvideMenuStateObserverProviderFactory.create(baseEpubModuleParam, menuStateProvider));
      this.getEpubOutputApiProvider = new GetEpubOutputApiProvider(epubDependenciesParam);
      this.chaptersStateProvider = DoubleCheck.provider(ChaptersStateProvider_Factory.create());
      this.provideChaptersStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideChaptersStateEventProviderFactory.create(baseEpubModuleParam, chaptersStateProvider));
      this.menuStateProducerProvider = DoubleCheck.provider(MenuStateProducer_Factory.create());
      this.providerMenuStateEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderMenuStateEventProducerFactory.create(baseEpubModuleParam, menuStateProducerProvider));
      this.provideLoadingStateObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideLoadingStateObserveProviderFactory.create(baseEpubModuleParam, epubLoadingStateProvider));
      this.uiLoadingStateProducerProvider = DoubleCheck.provider(UiLoadingStateProducer_Factory.create());
      this.provideUiLoadingStateEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideUiLoadingStateEventProducerFactory.create(baseEpubModuleParam, uiLoadingStateProducerProvider));
      this.partsStateProvider = DoubleCheck.provider(PartsStateProvider_Factory.create());
      this.providePartsStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvidePartsStateEventProviderFactory.create(baseEpubModuleParam, partsStateProvider));
      // AppEpubController gets both menu state views and the separate menu state producer event
      // view, so it can write to the holder and to the producer.
      this.appEpubControllerProvider = DoubleCheck.provider(AppEpubController_Factory.create(provideContentProvider, getAppScopeProvider, provideFullObserveProvider, provideFragmentEndDialogEventProvider, provideFragmentEndDialogObserveProvider, provideDialogStateEventProvider, getReadServiceProvider, appSavePositionListenerProvider, provideQuoteEventProvider, getQuotesServiceProvider, getEpubAnalyticsApiProvider, getEpubInputApiProvider, provideEpubObserveProvider, providePageDataEventProvider, provideMenuStateEventProvider, provideMenuStateObserverProvider, getEpubOutputApiProvider, provideEpubScope$epub_releaseProvider, getComposeClewProvider, provideChaptersStateEventProvider, provideBottomSheetEventProvider, providerMenuStateEventProducerProvider, provideLoadingStateEventProvider, provideLoadingStateObserveProvider, provideUiLoadingStateEventProducerProvider, providePartsStateEventProvider, provideEpubUiNotifierEventProducerProvider));
      this.dialogUiProducerProvider = DoubleCheck.provider(DialogUiProducer_Factory.create());
      this.provideDialogUiEventProducerProvider = DoubleCheck.provider(AppEpubModule_ProvideDialogUiEventProducerFactory.create(appEpubModuleParam, dialogUiProducerProvider));
      this.provideDialogStateObserveProvider = DoubleCheck.provider(AppEpubModule_ProvideDialogStateObserveProviderFactory.create(appEpubModuleParam, dialogStateProvider));
      this.purchaseProcessProvider = DoubleCheck.provider(PurchaseProcessProvider_Factory.create());
      this.providePurchaseProcessObserveProvider = DoubleCheck.provider(AppEpubModule_ProvidePurchaseProcessObserveProviderFactory.create(appEpubModuleParam, purchaseProcessProvider));
      this.loginProvider = DoubleCheck.provider(LoginProvider_Factory.create());
      this.provideLoginObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideLoginObserveProviderFactory.create(baseEpubModuleParam, loginProvider));
      this.purchaseProvider = DoubleCheck.provider(PurchaseProvider_Factory.create());
      this.providePurchaseEventProvider = DoubleCheck.provider(AppEpubModule_ProvidePurchaseEventProviderFactory.create(appEpubModuleParam, purchaseProvider));
      // DialogController writes purchase events and reads purchase-process and login state, so it
      // sits between user dialogs and PurchaseController.
      this.dialogControllerProvider = DoubleCheck.provider(DialogController_Factory.create(provideContentProvider, provideCommonStateEventProvider, provideEpubScope$epub_releaseProvider, provideDialogUiEventProducerProvider, getEpubOutputApiProvider, getEpubAnalyticsApiProvider, provideFragmentEndDialogObserveProvider, provideFragmentEndDialogEventProvider, provideDialogStateEventProvider, provideDialogStateObserveProvider, providePurchaseProcessObserveProvider, provideLoginObserveProvider, providePurchaseEventProvider, getEpubInputApiProvider, getQuotesServiceProvider));
      this.appSubscriptionBtnProducerProvider = DoubleCheck.provider(AppSubscriptionBtnProducer_Factory.create());
      this.provideSubscriptionBtnEventProducerProvider = DoubleCheck.provider(AppEpubModule_ProvideSubscriptionBtnEventProducerFactory.create(appEpubModuleParam, appSubscriptionBtnProducerProvider));
      // SubscriptionBtnController writes common state through the same event view that the view
      // model factory later receives.
      this.subscriptionBtnControllerProvider = DoubleCheck.provider(SubscriptionBtnController_Factory.create(provideEpubScope$epub_releaseProvider, provideFullObserveProvider, provideLoginObserveProvider, provideCommonStateEventProvider, provideSubscriptionBtnEventProducerProvider));
      this.provideVolumeScrollObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideVolumeScrollObserveProviderFactory.create(baseEpubModuleParam, volumeScrollProvider));
      this.volumeScrollEnabledProducerProvider = DoubleCheck.provider(VolumeScrollEnabledProducer_Factory.create());
      this.provideVolumeScrollEnabledEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideVolumeScrollEnabledEventProducerFactory.create(baseEpubModuleParam, volumeScrollEnabledProducerProvider));
      this.volumeScrollControllerProvider = DoubleCheck.provider(VolumeScrollController_Factory.create(provideEpubScope$epub_releaseProvider, provideVolumeScrollObserveProvider, provideEpubUiNotifierEventProducerProvider, provideSettingsStateObserveProvider, provideVolumeScrollEnabledEventProducerProvider));
      this.provideCommonStateObserveProvider = DoubleCheck.provider(AppEpubModule_ProvideCommonStateObserveProviderFactory.create(appEpubModuleParam, commonProvider));
      this.commonControllerProvider = DoubleCheck.provider(CommonController_Factory.create(provideContentProvider, provideEpubScope$epub_releaseProvider, getEpubOutputApiProvider, getEpubAnalyticsApiProvider, provideLoginObserveProvider, provideMenuStateEventProvider, provideCommonStateObserveProvider));
      // Set at the end of the first stage although nothing here reads it; AwakeController, its
      // first reader, is built at the start of initialize2.
      this.getContextProvider = new GetContextProvider(epubDependenciesParam);
    }

    /**
     * Second stage: builds the awake, actions, bottom sheet, settings, parallel reading, chapters,
     * progress, profile, full, lifecycle, root migration, quote, system bar, prepare and purchase
     * controllers, plus the parallel reading road map factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final BaseEpubModule baseEpubModuleParam,
        final AppEpubModule appEpubModuleParam, final EpubDependencies epubDependenciesParam,
        final AppEpubData initialDataParam) {
      // Reads touchProvider, set in initialize, and is consumed on the next line by
      // AwakeController.
      this.provideTouchObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideTouchObserveProviderFactory.create(baseEpubModuleParam, touchProvider));
      this.awakeControllerProvider = DoubleCheck.provider(AwakeController_Factory.create(getContextProvider, provideEpubScope$epub_releaseProvider, provideLifecycleObserveProvider, provideTouchObserveProvider));
      this.getEpubBookmarksServiceProvider = new GetEpubBookmarksServiceProvider(epubDependenciesParam);
      this.toolbarActionsProducerProvider = DoubleCheck.provider(ToolbarActionsProducer_Factory.create());
      this.providerToolbarActionsEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderToolbarActionsEventProducerFactory.create(baseEpubModuleParam, toolbarActionsProducerProvider));
      this.bottomMenuActionsProducerProvider = DoubleCheck.provider(BottomMenuActionsProducer_Factory.create());
      this.providerBottomMenuActionsEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderBottomMenuActionsEventProducerFactory.create(baseEpubModuleParam, bottomMenuActionsProducerProvider));
      this.providePartsStateObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvidePartsStateObserveProviderFactory.create(baseEpubModuleParam, partsStateProvider));
      this.parallelReadingCommandProvider = DoubleCheck.provider(ParallelReadingCommandProvider_Factory.create());
      this.provideParallelReadingCommandEventProvider = DoubleCheck.provider(AppEpubModule_ProvideParallelReadingCommandEventProviderFactory.create(appEpubModuleParam, parallelReadingCommandProvider));
      this.bookmarksProvider = DoubleCheck.provider(BookmarksProvider_Factory.create());
      this.provideBookmarksEventProvider = DoubleCheck.provider(AppEpubModule_ProvideBookmarksEventProviderFactory.create(appEpubModuleParam, bookmarksProvider));
      this.provideBookmarksObserveProvider = DoubleCheck.provider(AppEpubModule_ProvideBookmarksObserveProviderFactory.create(appEpubModuleParam, bookmarksProvider));
      // provideMenuStateEventProvider fills two argument positions here, so both parameters
      // receive the same cached instance.
      this.appActionsControllerProvider = DoubleCheck.provider(AppActionsController_Factory.create(provideContentProvider, provideEpubScope$epub_releaseProvider, providePageDataObserveProvider, getEpubBookmarksServiceProvider, providerToolbarActionsEventProducerProvider, providerBottomMenuActionsEventProducerProvider, provideMenuStateEventProvider, provideBottomSheetEventProvider, provideFullObserveProvider, provideLoginObserveProvider, getEpubInputApiProvider, providePartsStateObserveProvider, provideParallelReadingCommandEventProvider, provideMenuStateEventProvider, provideBookmarksEventProvider, provideBookmarksObserveProvider));
      this.getEpubStylesSettingsProvider = new GetEpubStylesSettingsProvider(epubDependenciesParam);
      this.provideBottomSheetObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideBottomSheetObserveProviderFactory.create(baseEpubModuleParam, bottomSheetStateProvider));
      this.bottomSheetStateProducerProvider = DoubleCheck.provider(BottomSheetStateProducer_Factory.create());
      this.provideEventBottomSheetProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideEventBottomSheetProducerFactory.create(baseEpubModuleParam, bottomSheetStateProducerProvider));
      this.provideChaptersStateObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideChaptersStateObserveProviderFactory.create(baseEpubModuleParam, chaptersStateProvider));
      this.progressDataProvider = DoubleCheck.provider(ProgressDataProvider_Factory.create());
      this.provideProgressDataObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideProgressDataObserveProviderFactory.create(baseEpubModuleParam, progressDataProvider));
      this.getBookWishServiceProvider = new GetBookWishServiceProvider(epubDependenciesParam);
      this.quotesFilterProvider = DoubleCheck.provider(QuotesFilterProvider_Factory.create());
      this.provideQuotesFilterObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideQuotesFilterObserveProviderFactory.create(baseEpubModuleParam, quotesFilterProvider));
      this.provideQuotesFilterEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideQuotesFilterEventProviderFactory.create(baseEpubModuleParam, quotesFilterProvider));
      // The raw pageApiProvider and epubUiNotifierProducerProvider are the same objects behind the
      // views that other consumers receive, so state seen through either path is the same object.
      this.appBottomSheetControllerProvider = DoubleCheck.provider(AppBottomSheetController_Factory.create(getEpubStylesSettingsProvider, provideBottomSheetObserveProvider, provideEventBottomSheetProducerProvider, provideChaptersStateObserveProvider, provideProgressDataObserveProvider, providePageDataObserveProvider, provideBottomSheetEventProvider, provideMenuStateObserverProvider, provideSettingsStateObserveProvider, provideContentProvider, provideLoginObserveProvider, provideFullObserveProvider, provideEpubScope$epub_releaseProvider, getBookWishServiceProvider, getEpubInputApiProvider, getEpubOutputApiProvider, getEpubAnalyticsApiProvider, pageApiProvider, getQuotesServiceProvider, provideQuotesFilterObserveProvider, epubUiNotifierProducerProvider, provideBookmarksEventProvider, getEpubBookmarksServiceProvider, provideQuotesFilterEventProvider, provideDialogStateEventProvider, provideEpubUiNotifierEventProducerProvider));
      this.settingsProducerProvider = DoubleCheck.provider(SettingsProducer_Factory.create());
      this.provideSettingsEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsEventProducerFactory.create(baseEpubModuleParam, settingsProducerProvider));
      this.provideSettingsStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsStateEventProviderFactory.create(baseEpubModuleParam, settingsProvider));
      this.currentOrientationProducerProvider = DoubleCheck.provider(CurrentOrientationProducer_Factory.create());
      this.providerCurrentOrientationEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderCurrentOrientationEventProducerFactory.create(baseEpubModuleParam, currentOrientationProducerProvider));
      this.settingsCommandProvider = DoubleCheck.provider(SettingsCommandProvider_Factory.create());
      this.provideSettingsCommandObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsCommandObserveProviderFactory.create(baseEpubModuleParam, settingsCommandProvider));
      this.brightnessProducerProvider = DoubleCheck.provider(BrightnessProducer_Factory.create());
      this.providerBrightnessEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderBrightnessEventProducerFactory.create(baseEpubModuleParam, brightnessProducerProvider));
      // SettingsController holds both the event and observe views of settingsProvider, plus event
      // views for orientation and brightness producers.
      this.settingsControllerProvider = DoubleCheck.provider(SettingsController_Factory.create(provideEpubScope$epub_releaseProvider, provideSettingsEventProducerProvider, provideSettingsStateObserveProvider, provideSettingsStateEventProvider, getEpubStylesSettingsProvider, provideEpubObserveProvider, provideEpubUiNotifierEventProducerProvider, providerCurrentOrientationEventProducerProvider, provideSettingsCommandObserveProvider, providerBrightnessEventProducerProvider));
      this.getParallelReadingRoadMapApiProvider = new GetParallelReadingRoadMapApiProvider(epubDependenciesParam);
      this.getContentAccessManagerProvider = new GetContentAccessManagerProvider(epubDependenciesParam);
      // Not wrapped in DoubleCheck, so nothing is cached at this level; the three adapters are
      // passed as providers and read through them.
      this.parallelReadingRoadMapProvider = ParallelReadingRoadMap_Factory.create(getParallelReadingRoadMapApiProvider, getContentAccessManagerProvider, getComposeClewProvider);
      // Turns the concrete road map factory into the Provider of ParallelReadingRoadMap.Factory
      // that ParallelReadingController expects.
      this.factoryProvider = ParallelReadingRoadMap_Factory_Impl.create(parallelReadingRoadMapProvider);
      // Orientation comes from initialData and is cached, so a later change elsewhere is not seen
      // through this binding.
      this.provideOrientationProvider = DoubleCheck.provider(AppEpubModule_ProvideOrientationFactory.create(appEpubModuleParam, initialDataProvider));
      this.parallelReadingUiCommandProvider = DoubleCheck.provider(ParallelReadingUiCommandProvider_Factory.create());
      this.provideParallelReadingUiCommandObserveProvider = DoubleCheck.provider(AppEpubModule_ProvideParallelReadingUiCommandObserveProviderFactory.create(appEpubModuleParam, parallelReadingUiCommandProvider));
      this.provideParallelReadingCommandObserveProvider = DoubleCheck.provider(AppEpubModule_ProvideParallelReadingCommandObserveProviderFactory.create(appEpubModuleParam, parallelReadingCommandProvider));
      this.parallelReadingDialogStateProducerImplProvider = DoubleCheck.provider(ParallelReadingDialogStateProducerImpl_Factory.create());
      this.provideParallelReadingDialogStateEventProducerProvider = DoubleCheck.provider(AppEpubModule_ProvideParallelReadingDialogStateEventProducerFactory.create(appEpubModuleParam, parallelReadingDialogStateProducerImplProvider));
      this.parallelReadingStateProvider = DoubleCheck.provider(ParallelReadingStateProvider_Factory.create());
      this.providerParallelReadingStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProviderParallelReadingStateEventProviderFactory.create(baseEpubModuleParam, parallelReadingStateProvider));
      this.provideParallelReadingUiCommandEventProvider = DoubleCheck.provider(AppEpubModule_ProvideParallelReadingUiCommandEventProviderFactory.create(appEpubModuleParam, parallelReadingUiCommandProvider));
      this.parallelReadingUriStateProducerProvider = DoubleCheck.provider(ParallelReadingUriStateProducer_Factory.create());
      this.provideParallelReadingUriStateEventProducerProvider = DoubleCheck.provider(AppEpubModule_ProvideParallelReadingUriStateEventProducerFactory.create(appEpubModuleParam, parallelReadingUriStateProducerProvider));
      // Besides its views, ParallelReadingController gets the raw settingsProvider and
      // epubProvider, the same cached instances other controllers reach through views.
      this.parallelReadingControllerProvider = DoubleCheck.provider(ParallelReadingController_Factory.create(provideEpubScope$epub_releaseProvider, provideContentProvider, factoryProvider, provideOrientationProvider, provideEpubUiNotifierEventProducerProvider, settingsProvider, provideParallelReadingUiCommandObserveProvider, provideParallelReadingCommandObserveProvider, provideParallelReadingDialogStateEventProducerProvider, providerParallelReadingStateEventProvider, provideParallelReadingUiCommandEventProvider, provideParallelReadingUriStateEventProducerProvider, getEpubAnalyticsApiProvider, epubProvider, provideFullObserveProvider, getEpubInputApiProvider));
      this.currentChapterNameProducerProvider = DoubleCheck.provider(CurrentChapterNameProducer_Factory.create());
      this.provideCurrentChapterNameEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideCurrentChapterNameEventProducerFactory.create(baseEpubModuleParam, currentChapterNameProducerProvider));
      this.currentChapterNameProvider = DoubleCheck.provider(CurrentChapterNameProvider_Factory.create());
      this.provideCurrentChapterNameObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideCurrentChapterNameObserveProviderFactory.create(baseEpubModuleParam, currentChapterNameProvider));
      this.provideCurrentChapterNameEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideCurrentChapterNameEventProviderFactory.create(baseEpubModuleParam, currentChapterNameProvider));
      // ChaptersController holds both the producer event view and the holder event and observe
      // views for the chapter name, linking those two objects.
      this.chaptersControllerProvider = DoubleCheck.provider(ChaptersController_Factory.create(provideEpubScope$epub_releaseProvider, providePageDataObserveProvider, provideChaptersStateObserveProvider, provideCurrentChapterNameEventProducerProvider, provideCurrentChapterNameObserveProvider, provideCurrentChapterNameEventProvider));
      this.provideProgressDataEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideProgressDataEventProviderFactory.create(baseEpubModuleParam, progressDataProvider));
      this.maxPageProducerProvider = DoubleCheck.provider(MaxPageProducer_Factory.create());
      this.provideMaxPageActionProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideMaxPageActionProducerFactory.create(baseEpubModuleParam, maxPageProducerProvider));
      this.currentPageProducerProvider = DoubleCheck.provider(CurrentPageProducer_Factory.create());
      this.provideCurrentPageStateActionProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideCurrentPageStateActionProducerFactory.create(baseEpubModuleParam, currentPageProducerProvider));
      this.currentPositionProvider = DoubleCheck.provider(CurrentPositionProvider_Factory.create());
      this.providerCurrentPositionEventProvider = DoubleCheck.provider(BaseEpubModule_ProviderCurrentPositionEventProviderFactory.create(baseEpubModuleParam, currentPositionProvider));
      this.progressStatusProducerProvider = DoubleCheck.provider(ProgressStatusProducer_Factory.create());
      this.providerProgressStatusEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderProgressStatusEventProducerFactory.create(baseEpubModuleParam, progressStatusProducerProvider));
      this.providerSliderPageChangeObserveProvider = DoubleCheck.provider(BaseEpubModule_ProviderSliderPageChangeObserveProviderFactory.create(baseEpubModuleParam, sliderPageChangedProvider));
      this.provideFloatingProgressObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideFloatingProgressObserveProviderFactory.create(baseEpubModuleParam, floatingProgressProvider));
      this.progressFloatingVisibilityStateProducerProvider = DoubleCheck.provider(ProgressFloatingVisibilityStateProducer_Factory.create());
      this.providerFloatingVisibilityStateEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderFloatingVisibilityStateEventProducerFactory.create(baseEpubModuleParam, progressFloatingVisibilityStateProducerProvider));
      // ProgressController is the only writer of max page, current page, current position,
      // progress status and floating visibility through their event or action views.
      this.progressControllerProvider = DoubleCheck.provider(ProgressController_Factory.create(provideEpubScope$epub_releaseProvider, provideSettingsStateObserveProvider, provideChaptersStateObserveProvider, provideProgressDataEventProvider, provideProgressDataObserveProvider, providePageDataObserveProvider, provideMaxPageActionProducerProvider, provideCurrentPageStateActionProducerProvider, providerCurrentPositionEventProvider, providerProgressStatusEventProducerProvider, providerSliderPageChangeObserveProvider, provideEpubUiNotifierEventProducerProvider, provideFloatingProgressObserveProvider, providerFloatingVisibilityStateEventProducerProvider));
      this.provideLoginEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideLoginEventProviderFactory.create(baseEpubModuleParam, loginProvider));
      // ProfileController takes the only login event view, created on the line above it.
      this.profileControllerProvider = DoubleCheck.provider(ProfileController_Factory.create(getEpubInputApiProvider, provideEpubScope$epub_releaseProvider, provideLoginEventProvider));
      this.provideFullEventProvider = DoubleCheck.provider(AppEpubModule_ProvideFullEventProviderFactory.create(appEpubModuleParam, fullProvider));
      // FullController takes the only event view of fullProvider, also created just above it.
      this.fullControllerProvider = DoubleCheck.provider(FullController_Factory.create(provideContentProvider, provideEpubScope$epub_releaseProvider, provideFullEventProvider, provideLoginObserveProvider, getContentAccessManagerProvider));
      this.appLifecycleControllerProvider = DoubleCheck.provider(AppLifecycleController_Factory.create(provideEpubScope$epub_releaseProvider, provideLifecycleObserveProvider, getEpubInputApiProvider));
      this.rootMigrationProvider = DoubleCheck.provider(RootMigrationProvider_Factory.create());
      this.provideRootMigrationObserveProvider = DoubleCheck.provider(AppEpubModule_ProvideRootMigrationObserveProviderFactory.create(appEpubModuleParam, rootMigrationProvider));
      // RootMigrationController reads both the quotes and bookmarks services along with the raw
      // EpubProvider.
      this.rootMigrationControllerProvider = DoubleCheck.provider(RootMigrationController_Factory.create(provideEpubScope$epub_releaseProvider, provideContentProvider, epubProvider, provideEpubUiNotifierEventProducerProvider, provideRootMigrationObserveProvider, getQuotesServiceProvider, getEpubBookmarksServiceProvider));
      this.provideQuoteObserveProvider = DoubleCheck.provider(AppEpubModule_ProvideQuoteObserveProviderFactory.create(appEpubModuleParam, quoteProvider));
      this.quoteControllerProvider = DoubleCheck.provider(QuoteController_Factory.create(getContextProvider, provideContentProvider, provideFullObserveProvider, provideEpubObserveProvider, getEpubInputApiProvider, getQuotesServiceProvider, provideBottomSheetEventProvider, provideLoginObserveProvider, getEpubAnalyticsApiProvider, provideQuoteObserveProvider, provideEpubUiNotifierEventProducerProvider, provideEpubScope$epub_releaseProvider));
      this.systemBarVisibilityProducerProvider = DoubleCheck.provider(SystemBarVisibilityProducer_Factory.create());
      this.provideObserveSystemBarVisibilityEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideObserveSystemBarVisibilityEventProducerFactory.create(baseEpubModuleParam, systemBarVisibilityProducerProvider));
      this.provideParallelReadingStateObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideParallelReadingStateObserveProviderFactory.create(baseEpubModuleParam, parallelReadingStateProvider));
      // The raw menuStateProvider goes here instead of one of its views.
      this.systemBarControllerProvider = DoubleCheck.provider(SystemBarController_Factory.create(provideEpubScope$epub_releaseProvider, menuStateProvider, provideLoadingStateObserveProvider, provideBottomSheetObserveProvider, provideObserveSystemBarVisibilityEventProducerProvider, provideParallelReadingStateObserveProvider));
      this.providePrepareDataRenderedObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvidePrepareDataRenderedObserveProviderFactory.create(baseEpubModuleParam, renderedProvider));
      this.providePrepareDataInitialStateObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvidePrepareDataInitialStateObserveProviderFactory.create(baseEpubModuleParam, prepareDataInitialStateProvider));
      this.providerCurrentPositionObserveProvider = DoubleCheck.provider(BaseEpubModule_ProviderCurrentPositionObserveProviderFactory.create(baseEpubModuleParam, currentPositionProvider));
      this.provideCheckPrepareObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideCheckPrepareObserveProviderFactory.create(baseEpubModuleParam, checkPrepareProvider));
      // PrepareController reads the check-prepare observe view, built from the holder whose action
      // view the view model factory later gets.
      this.prepareControllerProvider = DoubleCheck.provider(PrepareController_Factory.create(provideEpubScope$epub_releaseProvider, providePrepareDataRenderedObserveProvider, providePrepareDataInitialStateObserveProvider, provideSettingsStateObserveProvider, providePrepareDataInitialStateEventProvider, providePathObserveProvider, providerCurrentPositionObserveProvider, provideEpubUiNotifierEventProducerProvider, getEpubInputApiProvider, provideCheckPrepareObserveProvider));
      this.providePurchaseObserveProvider = DoubleCheck.provider(AppEpubModule_ProvidePurchaseObserveProviderFactory.create(appEpubModuleParam, purchaseProvider));
      this.providePurchaseProcessEventProvider = DoubleCheck.provider(AppEpubModule_ProvidePurchaseProcessEventProviderFactory.create(appEpubModuleParam, purchaseProcessProvider));
      this.getPayRoadmapProvider = new GetPayRoadmapProvider(epubDependenciesParam);
      this.purchaseByCoinsRoadMapProducerProvider = DoubleCheck.provider(PurchaseByCoinsRoadMapProducer_Factory.create());
      this.providePurchaseByCoinsRoadMapEventProducerProvider = DoubleCheck.provider(AppEpubModule_ProvidePurchaseByCoinsRoadMapEventProducerFactory.create(appEpubModuleParam, purchaseByCoinsRoadMapProducerProvider));
      this.paymentRoadMapProducerProvider = DoubleCheck.provider(PaymentRoadMapProducer_Factory.create());
      this.providerPaymentRoadMapEventProducerProvider = DoubleCheck.provider(AppEpubModule_ProviderPaymentRoadMapEventProducerFactory.create(appEpubModuleParam, paymentRoadMapProducerProvider));
      this.getPurchaseCoinsRoadMapFactoryProvider = new GetPurchaseCoinsRoadMapFactoryProvider(epubDependenciesParam);
      // PurchaseController is the only consumer of the PayRoadmap and coins road map factory
      // adapters.
      this.purchaseControllerProvider = DoubleCheck.provider(PurchaseController_Factory.create(provideContentProvider, provideEpubScope$epub_releaseProvider, providePurchaseObserveProvider, getEpubOutputApiProvider, getEpubInputApiProvider, providePurchaseProcessEventProvider, getPayRoadmapProvider, providePurchaseByCoinsRoadMapEventProducerProvider, providerPaymentRoadMapEventProducerProvider, getEpubAnalyticsApiProvider, getPurchaseCoinsRoadMapFactoryProvider));
    }

    /**
     * Third stage: builds the bookmarks and onboarding controllers and the ControllerCreator, then
     * every observe and action view the view model needs, and finally the view model factory
     * itself.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final BaseEpubModule baseEpubModuleParam,
        final AppEpubModule appEpubModuleParam, final EpubDependencies epubDependenciesParam,
        final AppEpubData initialDataParam) {
      // The page API observe view is first needed by BookmarksController on the next line, so it
      // is created here instead of in an earlier stage.
      this.providerPageApiObserveProvider = DoubleCheck.provider(BaseEpubModule_ProviderPageApiObserveProviderFactory.create(baseEpubModuleParam, pageApiProvider));
      this.bookmarksControllerProvider = DoubleCheck.provider(BookmarksController_Factory.create(provideContentProvider, provideEpubScope$epub_releaseProvider, providePageDataObserveProvider, provideBookmarksObserveProvider, provideBottomSheetEventProvider, getEpubBookmarksServiceProvider, providerPageApiObserveProvider, provideCurrentChapterNameObserveProvider, epubUiNotifierProducerProvider, getEpubAnalyticsApiProvider));
      this.onBoardControllerProvider = DoubleCheck.provider(OnBoardController_Factory.create(getEpubInputApiProvider, provideEpubScope$epub_releaseProvider, provideLoadingStateObserveProvider, provideBottomSheetEventProvider));
      // Receives every controller provider in the component plus both coroutine scopes, so it is
      // built only after the last controller exists; since no other code path gets these
      // controllers, creating them rests on it.
      this.provideControllerCreatorProvider = DoubleCheck.provider(AppEpubModule_ProvideControllerCreatorFactory.create(appEpubModuleParam, contentTimerControllerProvider, loaderControllerProvider, providePositionControllerProvider, appEpubControllerProvider, dialogControllerProvider, subscriptionBtnControllerProvider, volumeScrollControllerProvider, commonControllerProvider, awakeControllerProvider, appActionsControllerProvider, appBottomSheetControllerProvider, settingsControllerProvider, parallelReadingControllerProvider, chaptersControllerProvider, progressControllerProvider, profileControllerProvider, fullControllerProvider, appLifecycleControllerProvider, rootMigrationControllerProvider, quoteControllerProvider, systemBarControllerProvider, prepareControllerProvider, purchaseControllerProvider, bookmarksControllerProvider, onBoardControllerProvider, getAppScopeProvider, provideEpubScope$epub_releaseProvider));
      this.provideRootMigrationActionProvider = DoubleCheck.provider(AppEpubModule_ProvideRootMigrationActionProviderFactory.create(appEpubModuleParam, rootMigrationProvider));
      // From here down, the observe views of each producer are built; each goes only to the view
      // model factory, mirroring the event views handed to controllers earlier.
      this.provideEpubUiNotifierProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideEpubUiNotifierProducerFactory.create(baseEpubModuleParam, epubUiNotifierProducerProvider));
      this.provideCurrentChapterNameObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideCurrentChapterNameObserveProducerFactory.create(baseEpubModuleParam, currentChapterNameProducerProvider));
      this.providerMenuStateObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderMenuStateObserveProducerFactory.create(baseEpubModuleParam, menuStateProducerProvider));
      this.provideCurrentPageStateObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideCurrentPageStateObserveProducerFactory.create(baseEpubModuleParam, currentPageProducerProvider));
      this.provideUiLoadingStateObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideUiLoadingStateObserveProducerFactory.create(baseEpubModuleParam, uiLoadingStateProducerProvider));
      this.provideObserveBottomSheetProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideObserveBottomSheetProducerFactory.create(baseEpubModuleParam, bottomSheetStateProducerProvider));
      this.provideSettingsObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsObserveProducerFactory.create(baseEpubModuleParam, settingsProducerProvider));
      this.provideProgressStatusObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideProgressStatusObserveProducerFactory.create(baseEpubModuleParam, progressStatusProducerProvider));
      this.provideMaxPageObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideMaxPageObserveProducerFactory.create(baseEpubModuleParam, maxPageProducerProvider));
      this.providerCurrentOrientationObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderCurrentOrientationObserveProducerFactory.create(baseEpubModuleParam, currentOrientationProducerProvider));
      this.provideVolumeScrollEnabledObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideVolumeScrollEnabledObserveProducerFactory.create(baseEpubModuleParam, volumeScrollEnabledProducerProvider));
      this.providerFloatingVisibilityStateObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderFloatingVisibilityStateObserveProducerFactory.create(baseEpubModuleParam, progressFloatingVisibilityStateProducerProvider));
      this.providerBottomMenuActionsObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderBottomMenuActionsObserveProducerFactory.create(baseEpubModuleParam, bottomMenuActionsProducerProvider));
      this.providerToolbarActionsObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderToolbarActionsObserveProducerFactory.create(baseEpubModuleParam, toolbarActionsProducerProvider));
      this.provideObserveSystemBarVisibilityObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideObserveSystemBarVisibilityObserveProducerFactory.create(baseEpubModuleParam, systemBarVisibilityProducerProvider));
      this.provideDialogUiObserveProducerProvider = DoubleCheck.provider(AppEpubModule_ProvideDialogUiObserveProducerFactory.create(appEpubModuleParam, dialogUiProducerProvider));
      this.provideSubscriptionBtnObserveProducerProvider = DoubleCheck.provider(AppEpubModule_ProvideSubscriptionBtnObserveProducerFactory.create(appEpubModuleParam, appSubscriptionBtnProducerProvider));
      this.providerPaymentRoadMapObserveProducerProvider = DoubleCheck.provider(AppEpubModule_ProviderPaymentRoadMapObserveProducerFactory.create(appEpubModuleParam, paymentRoadMapProducerProvider));
      this.providePurchaseByCoinsRoadMapObserveProducerProvider = DoubleCheck.provider(AppEpubModule_ProvidePurchaseByCoinsRoadMapObserveProducerFactory.create(appEpubModuleParam, purchaseByCoinsRoadMapProducerProvider));
      this.provideParallelReadingDialogStateObserveProducerProvider = DoubleCheck.provider(AppEpubModule_ProvideParallelReadingDialogStateObserveProducerFactory.create(appEpubModuleParam, parallelReadingDialogStateProducerImplProvider));
      this.provideParallelReadingUriStateObserveProducerProvider = DoubleCheck.provider(AppEpubModule_ProvideParallelReadingUriStateObserveProducerFactory.create(appEpubModuleParam, parallelReadingUriStateProducerProvider));
      // Settings commands flow from the view model through this action view to SettingsController,
      // which reads the observe view created in initialize2.
      this.provideSettingsCommandActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsCommandActionProviderFactory.create(baseEpubModuleParam, settingsCommandProvider));
      this.provideBrightnessObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideBrightnessObserveProducerFactory.create(baseEpubModuleParam, brightnessProducerProvider));
      // Not wrapped in DoubleCheck. It references the ControllerCreator and nearly every action
      // and observe view, so it is built after all of them are assigned.
      this.epubReaderViewModelProvider = EpubReaderViewModel_Factory.create(provideContentProvider, getComposeClewProvider, getEpubAnalyticsApiProvider, getEpubInputApiProvider, provideCommonStateEventProvider, provideEpubScope$epub_releaseProvider, provideFloatingProgressActionProvider, provideEpubEventProvider, provideLifecycleActionProvider, providerPageApiActionProvider, provideBottomSheetActionProvider, providerSliderPageChangeActionProvider, providerVolumeScrollEventProvider, provideTouchActionProvider, provideCheckPrepareActionProvider, provideFullObserveProvider, provideLocationProvider, provideControllerCreatorProvider, getBookWishServiceProvider, getReadServiceProvider, provideRootMigrationActionProvider, provideEpubUiNotifierProducerProvider, provideCurrentChapterNameObserveProducerProvider, providerMenuStateObserveProducerProvider, provideCurrentPageStateObserveProducerProvider, provideUiLoadingStateObserveProducerProvider, provideObserveBottomSheetProducerProvider, provideSettingsObserveProducerProvider, provideProgressStatusObserveProducerProvider, provideMaxPageObserveProducerProvider, providerCurrentOrientationObserveProducerProvider, provideVolumeScrollEnabledObserveProducerProvider, providerFloatingVisibilityStateObserveProducerProvider, providerBottomMenuActionsObserveProducerProvider, providerToolbarActionsObserveProducerProvider, provideObserveSystemBarVisibilityObserveProducerProvider, provideDialogUiObserveProducerProvider, provideSubscriptionBtnObserveProducerProvider, providerPaymentRoadMapObserveProducerProvider, providePurchaseByCoinsRoadMapObserveProducerProvider, provideParallelReadingDialogStateObserveProducerProvider, provideParallelReadingUriStateObserveProducerProvider, provideSettingsCommandActionProvider, provideBrightnessObserveProducerProvider);
      // Wraps the concrete view model factory into the Provider that getEpubReaderViewModelFactory
      // reads.
      this.factoryProvider2 = EpubReaderViewModel_Factory_Impl.create(epubReaderViewModelProvider);
    }

    /**
     * Returns whatever factoryProvider2 yields; whether repeated calls give the same object is
     * decided by that provider, not by this method.
     */
    @Override
    public EpubReaderViewModel.Factory getEpubReaderViewModelFactory() {
      // Reads the field set last in initialize3, so it works only once the constructor has
      // finished.
      return factoryProvider2.get();
    }

    /**
     * Adapter that reads the ContentReadService from EpubDependencies on each get();
     * AppEpubController and the view model factory are its consumers.
     */
    private static final class GetReadServiceProvider implements Provider<ContentReadService> {
      private final EpubDependencies epubDependencies;

      GetReadServiceProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public ContentReadService get() {
        // checkNotNullFromComponent throws NullPointerException if the dependency returns null, so
        // a missing service fails when a consumer is first created, not when the component is
        // created.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getReadService());
      }
    }

    /**
     * Adapter for QuotesService; five controllers read it, each through its own cached instance,
     * so the getter runs at most once per consumer creation.
     */
    private static final class GetQuotesServiceProvider implements Provider<QuotesService> {
      private final EpubDependencies epubDependencies;

      GetQuotesServiceProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public QuotesService get() {
        // Nothing is stored between calls; each get() calls getQuotesService again, and a null
        // result fails immediately.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getQuotesService());
      }
    }

    /**
     * Adapter for the coins road map factory; PurchaseController is its only reader.
     */
    private static final class GetPurchaseCoinsRoadMapFactoryProvider implements Provider<PurchaseCoinsRoadMap.Factory> {
      private final EpubDependencies epubDependencies;

      GetPurchaseCoinsRoadMapFactoryProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public PurchaseCoinsRoadMap.Factory get() {
        // A null factory from the dependencies causes a NullPointerException when
        // PurchaseController is first built.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getPurchaseCoinsRoadMapFactory());
      }
    }

    /**
     * Adapter for PayRoadmap; PurchaseController is its only reader.
     */
    private static final class GetPayRoadmapProvider implements Provider<PayRoadmap> {
      private final EpubDependencies epubDependencies;

      GetPayRoadmapProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public PayRoadmap get() {
        // Same null rule as the other adapters: a null from getPayRoadmap throws here instead of
        // reaching PurchaseController.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getPayRoadmap());
      }
    }

    /**
     * Adapter for the road map API; it feeds only the concrete ParallelReadingRoadMap factory.
     */
    private static final class GetParallelReadingRoadMapApiProvider implements Provider<ParallelReadingRoadMapApi> {
      private final EpubDependencies epubDependencies;

      GetParallelReadingRoadMapApiProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public ParallelReadingRoadMapApi get() {
        // Called whenever the road map factory reads this provider; it is not cached, so the
        // dependency's getter is asked each time.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getParallelReadingRoadMapApi());
      }
    }

    /**
     * Adapter for EpubStylesSettings, read by AppBottomSheetController and SettingsController.
     */
    private static final class GetEpubStylesSettingsProvider implements Provider<EpubStylesSettings> {
      private final EpubDependencies epubDependencies;

      GetEpubStylesSettingsProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public EpubStylesSettings get() {
        // A null result throws NullPointerException when either consumer is first created.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getEpubStylesSettings());
      }
    }

    /**
     * Adapter for EpubOutputApi, read by five controllers.
     */
    private static final class GetEpubOutputApiProvider implements Provider<EpubOutputApi> {
      private final EpubDependencies epubDependencies;

      GetEpubOutputApiProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public EpubOutputApi get() {
        // Each call goes back to EpubDependencies; the returned value is kept by the cached
        // consumer, not by this adapter.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getEpubOutputApi());
      }
    }

    /**
     * Adapter for EpubInputApi, the external dependency read by the most consumers in this
     * component.
     */
    private static final class GetEpubInputApiProvider implements Provider<EpubInputApi> {
      private final EpubDependencies epubDependencies;

      GetEpubInputApiProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public EpubInputApi get() {
        // A null from getEpubInputApi fails at the first consumer creation that needs it, which
        // can be well after create returns.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getEpubInputApi());
      }
    }

    /**
     * Adapter for EpubBookmarksService, read by four controllers.
     */
    private static final class GetEpubBookmarksServiceProvider implements Provider<EpubBookmarksService> {
      private final EpubDependencies epubDependencies;

      GetEpubBookmarksServiceProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public EpubBookmarksService get() {
        // Not cached; if the dependency returns different objects over time, consumers created at
        // different moments may hold different services.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getEpubBookmarksService());
      }
    }

    /**
     * Adapter for EpubAnalyticsApi, read by nine controllers and the view model factory.
     */
    private static final class GetEpubAnalyticsApiProvider implements Provider<EpubAnalyticsApi> {
      private final EpubDependencies epubDependencies;

      GetEpubAnalyticsApiProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public EpubAnalyticsApi get() {
        // A null result throws NullPointerException instead of being passed to any consumer.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getEpubAnalyticsApi());
      }
    }

    /**
     * Adapter for the Android Context, read by AwakeController and QuoteController.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final EpubDependencies epubDependencies;

      GetContextProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public Context get() {
        // The Context is fetched again on each get(); this adapter stores only the
        // EpubDependencies reference.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getContext());
      }
    }

    /**
     * Adapter for ContentTimer.Factory, read only by ContentTimerController.
     */
    private static final class GetContentTimerFactoryProvider implements Provider<ContentTimer.Factory> {
      private final EpubDependencies epubDependencies;

      GetContentTimerFactoryProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public ContentTimer.Factory get() {
        // A null factory throws when ContentTimerController is first built.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getContentTimerFactory());
      }
    }

    /**
     * Adapter for ContentAccessManager, read by the parallel reading road map and FullController.
     */
    private static final class GetContentAccessManagerProvider implements Provider<ContentAccessManager> {
      private final EpubDependencies epubDependencies;

      GetContentAccessManagerProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public ContentAccessManager get() {
        // Each reader triggers its own call to getContentAccessManager, since the adapter does not
        // cache.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getContentAccessManager());
      }
    }

    /**
     * Adapter for ComposeClew, read by LoaderController, AppEpubController, the road map factory
     * and the view model factory.
     */
    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final EpubDependencies epubDependencies;

      GetComposeClewProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public ComposeClew get() {
        // A null ComposeClew throws at the first get() from any of these readers.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getComposeClew());
      }
    }

    /**
     * Adapter for BookWishService, read by AppBottomSheetController and the view model factory.
     */
    private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
      private final EpubDependencies epubDependencies;

      GetBookWishServiceProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public BookWishService get() {
        // Not cached here; each reader's first get() calls getBookWishService again.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getBookWishService());
      }
    }

    /**
     * Adapter for the external AppCoroutineScope, distinct from the EpubCoroutineScope that
     * BaseEpubModule creates for this component.
     */
    private static final class GetAppScopeProvider implements Provider<AppCoroutineScope> {
      private final EpubDependencies epubDependencies;

      GetAppScopeProvider(EpubDependencies epubDependencies) {
        this.epubDependencies = epubDependencies;
      }

      @Override
      public AppCoroutineScope get() {
        // A null scope throws when AppEpubController or the ControllerCreator is first created,
        // the only two consumers of this adapter.
        return Preconditions.checkNotNullFromComponent(epubDependencies.getAppScope());
      }
    }
  }
}
