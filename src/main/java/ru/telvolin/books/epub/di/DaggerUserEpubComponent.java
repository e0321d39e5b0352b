/*
 * Builds and wires the object graph behind the user EPUB reader screen with Dagger's runtime
 * helpers. Factory.create null-checks the book, the orientation and the external dependencies,
 * then constructs UserEpubComponentImpl. Its two initialize methods assign one Provider field per
 * binding, and each field wraps providers assigned before it. Most bindings are memoized with
 * DoubleCheck, so each state holder is created once per component. Each holder is then exposed
 * through narrower Action, Event, Observe or Producer views that the controllers and the view
 * model share. Values from EpubDependencies are fetched on every get, and the component's one
 * method hands out the view-model factory that draws on the whole graph.
 */
package ru.telvolin.books.epub.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.timer.OwnContentTimer;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.entity.pojo.OrientationScreen;
import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.epub.di.modules.BaseEpubModule;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideBottomSheetActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideBottomSheetEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideBottomSheetObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideBrightnessObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideChaptersStateEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideChaptersStateObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideCheckPrepareActionProviderFactory;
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
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvidePrepareDataRenderedEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideProgressDataEventProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideProgressDataObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProvideProgressStatusObserveProducerFactory;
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
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderFloatingVisibilityStateEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderFloatingVisibilityStateObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderMenuStateEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderMenuStateObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderPageApiActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderProgressStatusEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderSliderPageChangeActionProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderSliderPageChangeObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderToolbarActionsEventProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderToolbarActionsObserveProducerFactory;
import ru.telvolin.books.epub.di.modules.BaseEpubModule_ProviderVolumeScrollEventProviderFactory;
import ru.telvolin.books.epub.di.modules.UserEpubModule;
import ru.telvolin.books.epub.di.modules.UserEpubModule_ProvideControllerCreatorFactory;
import ru.telvolin.books.epub.di.modules.UserEpubModule_ProvidePathEventProviderFactory;
import ru.telvolin.books.epub.di.modules.UserEpubModule_ProvidePathObserveProviderFactory;
import ru.telvolin.books.epub.di.modules.UserEpubModule_ProvidePositionControllerFactory;
import ru.telvolin.books.epub.ppc.ChapterStateEventProvider;
import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider;
import ru.telvolin.books.epub.ppc.ChaptersStateProvider;
import ru.telvolin.books.epub.ppc.ChaptersStateProvider_Factory;
import ru.telvolin.books.epub.ppc.UserSavePositionListener;
import ru.telvolin.books.epub.ppc.UserSavePositionListener_Factory;
import ru.telvolin.books.epub.ppc.controller.AwakeController;
import ru.telvolin.books.epub.ppc.controller.AwakeController_Factory;
import ru.telvolin.books.epub.ppc.controller.ChaptersController;
import ru.telvolin.books.epub.ppc.controller.ChaptersController_Factory;
import ru.telvolin.books.epub.ppc.controller.ControllerCreator;
import ru.telvolin.books.epub.ppc.controller.OnBoardController;
import ru.telvolin.books.epub.ppc.controller.OnBoardController_Factory;
import ru.telvolin.books.epub.ppc.controller.ProgressController;
import ru.telvolin.books.epub.ppc.controller.ProgressController_Factory;
import ru.telvolin.books.epub.ppc.controller.SettingsController;
import ru.telvolin.books.epub.ppc.controller.SettingsController_Factory;
import ru.telvolin.books.epub.ppc.controller.SystemBarController;
import ru.telvolin.books.epub.ppc.controller.SystemBarController_Factory;
import ru.telvolin.books.epub.ppc.controller.UserActionsController;
import ru.telvolin.books.epub.ppc.controller.UserActionsController_Factory;
import ru.telvolin.books.epub.ppc.controller.UserBottomSheetController;
import ru.telvolin.books.epub.ppc.controller.UserBottomSheetController_Factory;
import ru.telvolin.books.epub.ppc.controller.UserContentTimerController;
import ru.telvolin.books.epub.ppc.controller.UserContentTimerController_Factory;
import ru.telvolin.books.epub.ppc.controller.UserEpubController;
import ru.telvolin.books.epub.ppc.controller.UserEpubController_Factory;
import ru.telvolin.books.epub.ppc.controller.UserPositionController;
import ru.telvolin.books.epub.ppc.controller.VolumeScrollController;
import ru.telvolin.books.epub.ppc.controller.VolumeScrollController_Factory;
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
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusEventProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusProducer_Factory;
import ru.telvolin.books.epub.ppc.producer.SettingsEventProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsProducer_Factory;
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
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateActionProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareActionProvider;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareProvider;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameEventProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameObserveProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionEventProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionProvider_Factory;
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
import ru.telvolin.books.epub.ppc.provider.LifecycleActionProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.OwnContentPathProvider;
import ru.telvolin.books.epub.ppc.provider.OwnContentPathProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.PageApiActionProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.PartsStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.PartsStateProvider;
import ru.telvolin.books.epub.ppc.provider.PartsStateProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.ProgressDataEventProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataProvider_Factory;
import ru.telvolin.books.epub.ppc.provider.RenderedEventProvider;
import ru.telvolin.books.epub.ppc.provider.RenderedProvider;
import ru.telvolin.books.epub.ppc.provider.RenderedProvider_Factory;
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
import ru.telvolin.books.epub.ui.screens.readers.user.UserEpubReaderViewModel;
import ru.telvolin.books.epub.ui.screens.readers.user.UserEpubReaderViewModel_Factory;
import ru.telvolin.books.epub.ui.screens.readers.user.UserEpubReaderViewModel_Factory_Impl;
import ru.telvolin.books.settings.EpubStylesSettings;

/**
 * Holds no state of its own and exposes only the static factory method. Callers obtain components
 * through it, because the implementation class is private.
 */
public final class DaggerUserEpubComponent {
    /**
     * Returns a new Factory object on every call. The factory holds no fields, so callers can keep
     * one or call this each time. Every create on it yields an independent component with its own
     * memoized objects.
     */
    public static UserEpubComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Turns the three runtime arguments into a component. The two modules are not supplied by
     * callers; they are instantiated inside create.
     */
    private static final class Factory implements UserEpubComponent.Factory {
        @Override
        public UserEpubComponent create(UserBook userBook, OrientationScreen screenOrientation,
                EpubDependencies epubDependencies) {
            // Each check throws NullPointerException on a null argument before any provider is
            // wired, so create never returns a partly built component.
            Preconditions.checkNotNull(userBook);
            Preconditions.checkNotNull(screenOrientation);
            Preconditions.checkNotNull(epubDependencies);
            // Each call constructs fresh BaseEpubModule and UserEpubModule instances, so two
            // components never share module state or any DoubleCheck-memoized object. For example,
            // two create calls produce two separate EpubCoroutineScope bindings and two separate
            // sets of controllers.
            return new UserEpubComponentImpl(new BaseEpubModule(), new UserEpubModule(), epubDependencies, userBook, screenOrientation);
        }
    }

    /**
     * Holds one Provider field per binding in the reader graph. The constructor fills the fields
     * once, and no other code reassigns them. Almost all are DoubleCheck wrappers, so the objects
     * they hand out are tied to this one component instance. The constructor only connects
     * providers to each other; a memoized object is built on the first get of its provider,
     * whether that get comes directly or through a dependent's provider.
     */
    private static final class UserEpubComponentImpl implements UserEpubComponent {
        private final UserEpubComponentImpl userEpubComponentImpl = this;

        /**
         * Wraps the UserBook passed to create. Its consumers are the content timer controller, the
         * position controller, UserEpubController, UserBottomSheetController and the view model.
         */
        private Provider<UserBook> getUserBookProvider;

        /**
         * Reads ComposeClew from EpubDependencies on each get, without caching. Its consumers are
         * UserEpubController and the view model.
         */
        private Provider<ComposeClew> getComposeClewProvider;

        /**
         * The single per-component floating-progress holder. The view model receives the Action
         * view built from it in initialize, and ProgressController receives the Observe view built
         * in initialize2, so both sides meet on this one memoized provider.
         */
        private Provider<FloatingProgressProvider> floatingProgressProvider;

        private Provider<FloatingProgressActionProvider> provideFloatingProgressActionProvider;

        /**
         * Memoized EPUB holder with two kinds of consumer. The view model receives its Action
         * view, while UserEpubController and SettingsController receive its Observe view.
         */
        private Provider<EpubProvider> epubProvider;

        private Provider<EpubActionProvider> provideEpubEventProvider;

        /**
         * Lifecycle holder. The view model gets its Action view; the content timer controller, the
         * position controller and AwakeController get its Observe view.
         */
        private Provider<LifecycleProvider> lifecycleProvider;

        private Provider<LifecycleActionProvider> provideLifecycleActionProvider;

        private Provider<PageApiProvider> pageApiProvider;

        private Provider<PageApiActionProvider> providerPageApiActionProvider;

        /**
         * Bottom-sheet state holder with three views. The Action view goes to the view model. The
         * Event view goes to UserEpubController, UserBottomSheetController, UserActionsController
         * and OnBoardController. The Observe view goes to UserBottomSheetController and
         * SystemBarController.
         */
        private Provider<BottomSheetStateProvider> bottomSheetStateProvider;

        private Provider<BottomSheetStateActionProvider> provideBottomSheetActionProvider;

        private Provider<SliderPageChangedProvider> sliderPageChangedProvider;

        private Provider<SliderPageChangedActionProvider> providerSliderPageChangeActionProvider;

        /**
         * Per-component coroutine scope from BaseEpubModule. Because it is memoized, every holder
         * and controller that takes it shares one scope instance, and the view model and
         * controller creator receive that same provider too.
         */
        private Provider<EpubCoroutineScope> provideEpubScope$epub_releaseProvider;

        private Provider<VolumeScrollProvider> volumeScrollProvider;

        /**
         * Holds the VolumeScrollActionProvider view of volumeScrollProvider. The view model is the
         * one consumer of this field.
         */
        private Provider<VolumeScrollActionProvider> providerVolumeScrollEventProvider;

        private Provider<TouchProvider> touchProvider;

        private Provider<TouchActionProvider> provideTouchActionProvider;

        private Provider<CheckPrepareProvider> checkPrepareProvider;

        private Provider<CheckPrepareActionProvider> provideCheckPrepareActionProvider;

        /**
         * Page-data holder. UserEpubController gets the Event view, while the position,
         * bottom-sheet, chapters and progress controllers get the Observe view, so all of them
         * reach the same memoized source.
         */
        private Provider<PageDataProvider> pageDataProvider;

        private Provider<UserSavePositionListener> userSavePositionListenerProvider;

        private Provider<PageDataObserveProvider> providePageDataObserveProvider;

        /**
         * EpubInputApi taken from EpubDependencies, re-read on each get. It reaches
         * UserSavePositionListener, UserEpubController, UserBottomSheetController,
         * OnBoardController and the view model.
         */
        private Provider<EpubInputApi> getEpubInputApiProvider;

        /**
         * Supplied by UserEpubModule under the UserPositionController type, rather than by a class
         * factory. The module method receives the book, the page-data Observe view, the scope, the
         * lifecycle Observe view and the save-position listener.
         */
        private Provider<UserPositionController> providePositionControllerProvider;

        private Provider<OwnContentTimer.Factory> getOwnContentTimerFactoryProvider;

        private Provider<LifecycleObserveProvider> provideLifecycleObserveProvider;

        private Provider<UserContentTimerController> userContentTimerControllerProvider;

        private Provider<EpubLoadingStateProvider> epubLoadingStateProvider;

        private Provider<EpubLoadingStateEventProvider> provideLoadingStateEventProvider;

        private Provider<EpubAnalyticsApi> getEpubAnalyticsApiProvider;

        private Provider<EpubObserveProvider> provideEpubObserveProvider;

        private Provider<PageDataEventProvider> providePageDataEventProvider;

        /**
         * Menu state holder exposed in three ways. The Event view goes to UserEpubController and
         * UserActionsController, and the Observer view goes to UserEpubController and
         * UserBottomSheetController. SystemBarController receives the memoized holder itself, not
         * a view.
         */
        private Provider<MenuStateProvider> menuStateProvider;

        private Provider<MenuStateEventProvider> provideMenuStateEventProvider;

        private Provider<MenuStateObserveProvider> provideMenuStateObserverProvider;

        private Provider<EpubOutputApi> getEpubOutputApiProvider;

        private Provider<ChaptersStateProvider> chaptersStateProvider;

        private Provider<ChapterStateEventProvider> provideChaptersStateEventProvider;

        private Provider<BottomSheetStateEventProvider> provideBottomSheetEventProvider;

        private Provider<MenuStateProducer> menuStateProducerProvider;

        private Provider<MenuStateEventProducer> providerMenuStateEventProducerProvider;

        private Provider<EpubLoadingStateObserveProvider> provideLoadingStateObserveProvider;

        private Provider<UiLoadingStateProducer> uiLoadingStateProducerProvider;

        private Provider<UiLoadingStateEventProducer> provideUiLoadingStateEventProducerProvider;

        private Provider<PartsStateProvider> partsStateProvider;

        private Provider<PartsStateEventProvider> providePartsStateEventProvider;

        /**
         * Memoized UI notifier producer. Its Event view goes to UserEpubController,
         * VolumeScrollController, SettingsController, ProgressController and the view model, and
         * its Observe view goes to the view model. UserBottomSheetController receives this holder
         * provider directly.
         */
        private Provider<EpubUiNotifierProducer> epubUiNotifierProducerProvider;

        private Provider<EpubUiNotifierEventProducer> provideEpubUiNotifierEventProducerProvider;

        private Provider<UserEpubController> userEpubControllerProvider;

        private Provider<Context> getContextProvider;

        private Provider<TouchObserveProvider> provideTouchObserveProvider;

        private Provider<AwakeController> awakeControllerProvider;

        private Provider<VolumeScrollObserveProvider> provideVolumeScrollObserveProvider;

        /**
         * Settings state holder. The Observe view feeds VolumeScrollController,
         * SettingsController, UserBottomSheetController, ProgressController and the view model,
         * while SettingsController alone receives the Event view.
         */
        private Provider<SettingsProvider> settingsProvider;

        private Provider<SettingsObserveProvider> provideSettingsStateObserveProvider;

        private Provider<VolumeScrollEnabledProducer> volumeScrollEnabledProducerProvider;

        private Provider<VolumeScrollEnabledEventProducer> provideVolumeScrollEnabledEventProducerProvider;

        private Provider<VolumeScrollController> volumeScrollControllerProvider;

        private Provider<SettingsProducer> settingsProducerProvider;

        private Provider<SettingsEventProducer> provideSettingsEventProducerProvider;

        private Provider<SettingsEventProvider> provideSettingsStateEventProvider;

        private Provider<EpubStylesSettings> getEpubStylesSettingsProvider;

        private Provider<CurrentOrientationProducer> currentOrientationProducerProvider;

        private Provider<CurrentOrientationEventProducer> providerCurrentOrientationEventProducerProvider;

        private Provider<SettingsCommandProvider> settingsCommandProvider;

        private Provider<SettingsCommandObserveProvider> provideSettingsCommandObserveProvider;

        private Provider<BrightnessProducer> brightnessProducerProvider;

        private Provider<BrightnessEventProducer> providerBrightnessEventProducerProvider;

        private Provider<SettingsController> settingsControllerProvider;

        private Provider<ChapterStateObserveProvider> provideChaptersStateObserveProvider;

        private Provider<ProgressDataProvider> progressDataProvider;

        private Provider<ProgressDataObserveProvider> provideProgressDataObserveProvider;

        private Provider<BottomSheetStateObserveProvider> provideBottomSheetObserveProvider;

        private Provider<BottomSheetStateProducer> bottomSheetStateProducerProvider;

        private Provider<BottomSheetStateEventProducer> provideEventBottomSheetProducerProvider;

        private Provider<UserBottomSheetController> userBottomSheetControllerProvider;

        private Provider<CurrentChapterNameProducer> currentChapterNameProducerProvider;

        private Provider<CurrentChapterNameEventProducer> provideCurrentChapterNameEventProducerProvider;

        private Provider<CurrentChapterNameProvider> currentChapterNameProvider;

        private Provider<CurrentChapterNameObserveProvider> provideCurrentChapterNameObserveProvider;

        private Provider<CurrentChapterNameEventProvider> provideCurrentChapterNameEventProvider;

        private Provider<ChaptersController> chaptersControllerProvider;

        private Provider<ToolbarActionsProducer> toolbarActionsProducerProvider;

        private Provider<ToolbarActionsEventProducer> providerToolbarActionsEventProducerProvider;

        private Provider<BottomMenuActionsProducer> bottomMenuActionsProducerProvider;

        private Provider<BottomMenuActionsEventProducer> providerBottomMenuActionsEventProducerProvider;

        private Provider<UserActionsController> userActionsControllerProvider;

        private Provider<SystemBarVisibilityProducer> systemBarVisibilityProducerProvider;

        private Provider<SystemBarVisibilityEventProducer> provideObserveSystemBarVisibilityEventProducerProvider;

        private Provider<ParallelReadingStateProvider> parallelReadingStateProvider;

        private Provider<ParallelReadingStateObserveProvider> provideParallelReadingStateObserveProvider;

        private Provider<SystemBarController> systemBarControllerProvider;

        private Provider<ProgressDataEventProvider> provideProgressDataEventProvider;

        private Provider<MaxPageProducer> maxPageProducerProvider;

        /**
         * Typed MaxPageEventProducer. ProgressController receives it, and the matching Observe
         * producer view of the same maxPageProducerProvider goes to the view model.
         */
        private Provider<MaxPageEventProducer> provideMaxPageActionProducerProvider;

        private Provider<CurrentPageProducer> currentPageProducerProvider;

        private Provider<CurrentPageEventProducer> provideCurrentPageStateActionProducerProvider;

        private Provider<CurrentPositionProvider> currentPositionProvider;

        private Provider<CurrentPositionEventProvider> providerCurrentPositionEventProvider;

        private Provider<ProgressStatusProducer> progressStatusProducerProvider;

        private Provider<ProgressStatusEventProducer> providerProgressStatusEventProducerProvider;

        private Provider<SliderPageChangedObserveProvider> providerSliderPageChangeObserveProvider;

        private Provider<FloatingProgressObserveProvider> provideFloatingProgressObserveProvider;

        private Provider<ProgressFloatingVisibilityStateProducer> progressFloatingVisibilityStateProducerProvider;

        private Provider<ProgressFloatingVisibilityStateEventProducer> providerFloatingVisibilityStateEventProducerProvider;

        private Provider<ProgressController> progressControllerProvider;

        private Provider<OnBoardController> onBoardControllerProvider;

        private Provider<AppCoroutineScope> getAppScopeProvider;

        /**
         * Aggregates the twelve controller bindings plus the app scope and the EPUB scope.
         * UserEpubModule builds it, and it is handed to the view model.
         */
        private Provider<ControllerCreator> provideControllerCreatorProvider;

        /**
         * Path holder from which UserEpubModule derives both an Observe view and an Event view.
         * Both views go to the view model.
         */
        private Provider<OwnContentPathProvider> ownContentPathProvider;

        private Provider<EpubPathObserveProvider> providePathObserveProvider;

        private Provider<EpubPathEventProvider> providePathEventProvider;

        private Provider<RenderedProvider> renderedProvider;

        private Provider<RenderedEventProvider> providePrepareDataRenderedEventProvider;

        /**
         * Holds the Observe producer view of the UI notifier, whereas
         * provideEpubUiNotifierEventProducerProvider holds its Event view. Both come from
         * epubUiNotifierProducerProvider, so the view model reads what the controllers publish.
         */
        private Provider<EpubUiNotifierObserveProducer> provideEpubUiNotifierProducerProvider;

        private Provider<CurrentChapterNameObserveProducer> provideCurrentChapterNameObserveProducerProvider;

        private Provider<MenuStateObserveProducer> providerMenuStateObserveProducerProvider;

        private Provider<CurrentPageObserveProducer> provideCurrentPageStateObserveProducerProvider;

        private Provider<UiLoadingStateObserveProducer> provideUiLoadingStateObserveProducerProvider;

        private Provider<BottomSheetStateObserveProducer> provideObserveBottomSheetProducerProvider;

        private Provider<SettingsObserveProducer> provideSettingsObserveProducerProvider;

        private Provider<ProgressStatusObserveProducer> provideProgressStatusObserveProducerProvider;

        private Provider<MaxPageObserveProducer> provideMaxPageObserveProducerProvider;

        private Provider<CurrentOrientationObserveProducer> providerCurrentOrientationObserveProducerProvider;

        private Provider<VolumeScrollEnabledObserveProducer> provideVolumeScrollEnabledObserveProducerProvider;

        private Provider<ProgressFloatingVisibilityStateObserveProducer> providerFloatingVisibilityStateObserveProducerProvider;

        private Provider<BottomMenuActionsObserveProducer> providerBottomMenuActionsObserveProducerProvider;

        private Provider<ToolbarActionsObserveProducer> providerToolbarActionsObserveProducerProvider;

        private Provider<SystemBarVisibilityObserveProducer> provideObserveSystemBarVisibilityObserveProducerProvider;

        private Provider<SettingsCommandActionProvider> provideSettingsCommandActionProvider;

        private Provider<BrightnessObserveProducer> provideBrightnessObserveProducerProvider;

        /**
         * Not wrapped in DoubleCheck, so each view model it produces is a new object. This field
         * serves only as input for factoryProvider.
         */
        private UserEpubReaderViewModel_Factory userEpubReaderViewModelProvider;

        /**
         * Supplies the UserEpubReaderViewModel.Factory returned by the component method. It is
         * assigned last because it wraps userEpubReaderViewModelProvider.
         */
        private Provider<UserEpubReaderViewModel.Factory> factoryProvider;

        /**
         * Calls the two initialize methods in this order, and the order is required. initialize2
         * reads fields such as currentPositionProvider, settingsProvider and the scope provider
         * that only initialize assigns. Each create captures a field's current value, so a field
         * read before assignment would be captured as null.
         */
        private UserEpubComponentImpl(final BaseEpubModule baseEpubModuleParam,
                final UserEpubModule userEpubModuleParam, final EpubDependencies epubDependenciesParam,
                final UserBook userBookParam, final OrientationScreen screenOrientationParam) {
            initialize(baseEpubModuleParam, userEpubModuleParam, epubDependenciesParam, userBookParam, screenOrientationParam);
            initialize2(baseEpubModuleParam, userEpubModuleParam, epubDependenciesParam, userBookParam, screenOrientationParam);
        }

        /**
         * Assigns the first part of the bindings. Every statement here passes only fields assigned
         * by earlier statements. For example, moving the scope assignment below
         * volumeScrollProvider would hand VolumeScrollProvider_Factory a null scope provider. Keep
         * this ordering when inserting or moving a binding.
         */
        private void initialize(final BaseEpubModule baseEpubModuleParam,
                final UserEpubModule userEpubModuleParam, final EpubDependencies epubDependenciesParam,
                final UserBook userBookParam, final OrientationScreen screenOrientationParam) {
            // InstanceFactory returns the caller-supplied book on each get. No DoubleCheck is
            // needed, because there is nothing to construct.
            this.getUserBookProvider = InstanceFactory.create(userBookParam);
            // Dependency adapters like this one are not memoized. Each get calls EpubDependencies
            // again and returns whatever its getter returns at that moment.
            this.getComposeClewProvider = new GetComposeClewProvider(epubDependenciesParam);
            // The pattern used throughout: a concrete state holder is memoized first, then a
            // BaseEpubModule method wraps that same provider to expose it under a narrower
            // interface type. The view is memoized too, so repeated gets return one view object.
            this.floatingProgressProvider = DoubleCheck.provider(FloatingProgressProvider_Factory.create());
            // This Action view goes to the view model. Its Observe counterpart is created in
            // initialize2 from the same floatingProgressProvider.
            this.provideFloatingProgressActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideFloatingProgressActionProviderFactory.create(baseEpubModuleParam, floatingProgressProvider));
            this.epubProvider = DoubleCheck.provider(EpubProvider_Factory.create());
            this.provideEpubEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideEpubEventProviderFactory.create(baseEpubModuleParam, epubProvider));
            this.lifecycleProvider = DoubleCheck.provider(LifecycleProvider_Factory.create());
            this.provideLifecycleActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideLifecycleActionProviderFactory.create(baseEpubModuleParam, lifecycleProvider));
            this.pageApiProvider = DoubleCheck.provider(PageApiProvider_Factory.create());
            this.providerPageApiActionProvider = DoubleCheck.provider(BaseEpubModule_ProviderPageApiActionProviderFactory.create(baseEpubModuleParam, pageApiProvider));
            this.bottomSheetStateProvider = DoubleCheck.provider(BottomSheetStateProvider_Factory.create());
            this.provideBottomSheetActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideBottomSheetActionProviderFactory.create(baseEpubModuleParam, bottomSheetStateProvider));
            this.sliderPageChangedProvider = DoubleCheck.provider(SliderPageChangedProvider_Factory.create());
            this.providerSliderPageChangeActionProvider = DoubleCheck.provider(BaseEpubModule_ProviderSliderPageChangeActionProviderFactory.create(baseEpubModuleParam, sliderPageChangedProvider));
            // Must stay above the first statement that captures it, volumeScrollProvider. From
            // here on this provider is threaded into the scoped holders and into every controller
            // except UserActionsController.
            this.provideEpubScope$epub_releaseProvider = DoubleCheck.provider(BaseEpubModule_ProvideEpubScope$epub_releaseFactory.create(baseEpubModuleParam));
            // Among the state holders, VolumeScrollProvider, TouchProvider, CheckPrepareProvider,
            // EpubLoadingStateProvider and EpubUiNotifierProducer are built with the EPUB scope.
            // The other holders' factories take no arguments.
            this.volumeScrollProvider = DoubleCheck.provider(VolumeScrollProvider_Factory.create(provideEpubScope$epub_releaseProvider));
            this.providerVolumeScrollEventProvider = DoubleCheck.provider(BaseEpubModule_ProviderVolumeScrollEventProviderFactory.create(baseEpubModuleParam, volumeScrollProvider));
            // Touch holder. The Action view goes to the view model, and the Observe view goes to
            // AwakeController, so both read and feed the same memoized holder.
            this.touchProvider = DoubleCheck.provider(TouchProvider_Factory.create(provideEpubScope$epub_releaseProvider));
            this.provideTouchActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideTouchActionProviderFactory.create(baseEpubModuleParam, touchProvider));
            // CheckPrepareProvider is exposed only as an Action view, and the view model is the
            // single consumer of that view.
            this.checkPrepareProvider = DoubleCheck.provider(CheckPrepareProvider_Factory.create(provideEpubScope$epub_releaseProvider));
            this.provideCheckPrepareActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideCheckPrepareActionProviderFactory.create(baseEpubModuleParam, checkPrepareProvider));
            // Timer factory from EpubDependencies, fetched on each get. UserContentTimerController
            // consumes it.
            this.getOwnContentTimerFactoryProvider = new GetOwnContentTimerFactoryProvider(epubDependenciesParam);
            this.provideLifecycleObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideLifecycleObserveProviderFactory.create(baseEpubModuleParam, lifecycleProvider));
            // Built from the book, the scope, the timer factory and the lifecycle Observe view.
            // That view is assigned just above and must exist first.
            this.userContentTimerControllerProvider = DoubleCheck.provider(UserContentTimerController_Factory.create(getUserBookProvider, provideEpubScope$epub_releaseProvider, getOwnContentTimerFactoryProvider, provideLifecycleObserveProvider));
            this.pageDataProvider = DoubleCheck.provider(PageDataProvider_Factory.create());
            this.providePageDataObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvidePageDataObserveProviderFactory.create(baseEpubModuleParam, pageDataProvider));
            this.getEpubInputApiProvider = new GetEpubInputApiProvider(epubDependenciesParam);
            // One memoized listener is shared by the position controller and UserEpubController,
            // so both work with the same instance. The listener is built from the EpubInputApi
            // adapter, which is re-read on each get.
            this.userSavePositionListenerProvider = DoubleCheck.provider(UserSavePositionListener_Factory.create(getEpubInputApiProvider));
            // Memoizing here keeps one position controller per component. The controller creator
            // later receives this same provider.
            this.providePositionControllerProvider = DoubleCheck.provider(UserEpubModule_ProvidePositionControllerFactory.create(userEpubModuleParam, getUserBookProvider, providePageDataObserveProvider, provideEpubScope$epub_releaseProvider, provideLifecycleObserveProvider, userSavePositionListenerProvider));
            // Loading-state holder built with the scope. Its Event view goes to
            // UserEpubController, and its Observe view goes to UserEpubController,
            // SystemBarController and OnBoardController.
            this.epubLoadingStateProvider = DoubleCheck.provider(EpubLoadingStateProvider_Factory.create(provideEpubScope$epub_releaseProvider));
            this.provideLoadingStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideLoadingStateEventProviderFactory.create(baseEpubModuleParam, epubLoadingStateProvider));
            // Analytics API, re-read from EpubDependencies on each get. It is used by
            // UserEpubController, UserBottomSheetController and the view model.
            this.getEpubAnalyticsApiProvider = new GetEpubAnalyticsApiProvider(epubDependenciesParam);
            this.provideEpubObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideEpubObserveProviderFactory.create(baseEpubModuleParam, epubProvider));
            this.providePageDataEventProvider = DoubleCheck.provider(BaseEpubModule_ProvidePageDataEventProviderFactory.create(baseEpubModuleParam, pageDataProvider));
            this.menuStateProvider = DoubleCheck.provider(MenuStateProvider_Factory.create());
            this.provideMenuStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideMenuStateEventProviderFactory.create(baseEpubModuleParam, menuStateProvider));
            this.provideMenuStateObserverProvider = DoubleCheck.provider(BaseEpubModule_ProvideMenuStateObserverProviderFactory.create(baseEpubModuleParam, menuStateProvider));
            // Output API, fetched on each get. UserEpubController is its one consumer in this
            // graph.
            this.getEpubOutputApiProvider = new GetEpubOutputApiProvider(epubDependenciesParam);
            // Chapters state holder. The Event view goes to UserEpubController, and the Observe
            // view goes to UserBottomSheetController, ChaptersController and ProgressController.
            this.chaptersStateProvider = DoubleCheck.provider(ChaptersStateProvider_Factory.create());
            this.provideChaptersStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideChaptersStateEventProviderFactory.create(baseEpubModuleParam, chaptersStateProvider));
            this.provideBottomSheetEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideBottomSheetEventProviderFactory.create(baseEpubModuleParam, bottomSheetStateProvider));
            // Every producer holder in this graph follows a mirror pattern: a controller receives
            // the Event view and the view model receives the Observe view. For menu state, the
            // Event view goes to UserEpubController, and the Observe view is created in
            // initialize2.
            this.menuStateProducerProvider = DoubleCheck.provider(MenuStateProducer_Factory.create());
            this.providerMenuStateEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderMenuStateEventProducerFactory.create(baseEpubModuleParam, menuStateProducerProvider));
            this.provideLoadingStateObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideLoadingStateObserveProviderFactory.create(baseEpubModuleParam, epubLoadingStateProvider));
            this.uiLoadingStateProducerProvider = DoubleCheck.provider(UiLoadingStateProducer_Factory.create());
            this.provideUiLoadingStateEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideUiLoadingStateEventProducerFactory.create(baseEpubModuleParam, uiLoadingStateProducerProvider));
            // Parts state is exposed only as an Event view, and UserEpubController is its single
            // recipient.
            this.partsStateProvider = DoubleCheck.provider(PartsStateProvider_Factory.create());
            this.providePartsStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvidePartsStateEventProviderFactory.create(baseEpubModuleParam, partsStateProvider));
            this.epubUiNotifierProducerProvider = DoubleCheck.provider(EpubUiNotifierProducer_Factory.create(provideEpubScope$epub_releaseProvider));
            this.provideEpubUiNotifierEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideEpubUiNotifierEventProducerFactory.create(baseEpubModuleParam, epubUiNotifierProducerProvider));
            // Takes nineteen providers drawn from the book, the dependency adapters, the scope and
            // many holder views, which makes it the widest controller binding in the graph. Every
            // argument must be a field assigned above this statement.
            this.userEpubControllerProvider = DoubleCheck.provider(UserEpubController_Factory.create(getUserBookProvider, userSavePositionListenerProvider, provideLoadingStateEventProvider, getEpubAnalyticsApiProvider, provideEpubScope$epub_releaseProvider, provideEpubObserveProvider, providePageDataEventProvider, getEpubInputApiProvider, provideMenuStateEventProvider, provideMenuStateObserverProvider, getEpubOutputApiProvider, getComposeClewProvider, provideChaptersStateEventProvider, provideBottomSheetEventProvider, providerMenuStateEventProducerProvider, provideLoadingStateObserveProvider, provideUiLoadingStateEventProducerProvider, providePartsStateEventProvider, provideEpubUiNotifierEventProducerProvider));
            // Context from EpubDependencies, fetched on each get. AwakeController is the one
            // binding here that takes it.
            this.getContextProvider = new GetContextProvider(epubDependenciesParam);
            this.provideTouchObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideTouchObserveProviderFactory.create(baseEpubModuleParam, touchProvider));
            // Combines the context, the scope, the lifecycle Observe view and the touch Observe
            // view. AwakeController therefore reads the same touch holder that the view model
            // feeds through its Action view.
            this.awakeControllerProvider = DoubleCheck.provider(AwakeController_Factory.create(getContextProvider, provideEpubScope$epub_releaseProvider, provideLifecycleObserveProvider, provideTouchObserveProvider));
            this.provideVolumeScrollObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideVolumeScrollObserveProviderFactory.create(baseEpubModuleParam, volumeScrollProvider));
            this.settingsProvider = DoubleCheck.provider(SettingsProvider_Factory.create());
            this.provideSettingsStateObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsStateObserveProviderFactory.create(baseEpubModuleParam, settingsProvider));
            this.volumeScrollEnabledProducerProvider = DoubleCheck.provider(VolumeScrollEnabledProducer_Factory.create());
            this.provideVolumeScrollEnabledEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideVolumeScrollEnabledEventProducerFactory.create(baseEpubModuleParam, volumeScrollEnabledProducerProvider));
            // Reads volume-scroll input and settings through Observe views, and receives the UI
            // notifier and volume-scroll-enabled Event views. The view model holds the
            // volume-scroll Action view and the enabled Observe view, so it sits on both ends of
            // this controller.
            this.volumeScrollControllerProvider = DoubleCheck.provider(VolumeScrollController_Factory.create(provideEpubScope$epub_releaseProvider, provideVolumeScrollObserveProvider, provideEpubUiNotifierEventProducerProvider, provideSettingsStateObserveProvider, provideVolumeScrollEnabledEventProducerProvider));
            this.settingsProducerProvider = DoubleCheck.provider(SettingsProducer_Factory.create());
            this.provideSettingsEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsEventProducerFactory.create(baseEpubModuleParam, settingsProducerProvider));
            // SettingsController alone receives this Event view of the settings holder, while five
            // consumers receive its Observe view.
            this.provideSettingsStateEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsStateEventProviderFactory.create(baseEpubModuleParam, settingsProvider));
            // Styles settings, fetched on each get. SettingsController and
            // UserBottomSheetController consume it.
            this.getEpubStylesSettingsProvider = new GetEpubStylesSettingsProvider(epubDependenciesParam);
            this.currentOrientationProducerProvider = DoubleCheck.provider(CurrentOrientationProducer_Factory.create());
            this.providerCurrentOrientationEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderCurrentOrientationEventProducerFactory.create(baseEpubModuleParam, currentOrientationProducerProvider));
            this.settingsCommandProvider = DoubleCheck.provider(SettingsCommandProvider_Factory.create());
            // Settings commands. SettingsController receives this Observe view, and the view model
            // receives the Action view created in initialize2.
            this.provideSettingsCommandObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsCommandObserveProviderFactory.create(baseEpubModuleParam, settingsCommandProvider));
            this.brightnessProducerProvider = DoubleCheck.provider(BrightnessProducer_Factory.create());
            this.providerBrightnessEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderBrightnessEventProducerFactory.create(baseEpubModuleParam, brightnessProducerProvider));
            // SettingsController takes ten providers. They include three Event producer views, for
            // settings, orientation and brightness, whose Observe counterparts are built in
            // initialize2 for the view model.
            this.settingsControllerProvider = DoubleCheck.provider(SettingsController_Factory.create(provideEpubScope$epub_releaseProvider, provideSettingsEventProducerProvider, provideSettingsStateObserveProvider, provideSettingsStateEventProvider, getEpubStylesSettingsProvider, provideEpubObserveProvider, provideEpubUiNotifierEventProducerProvider, providerCurrentOrientationEventProducerProvider, provideSettingsCommandObserveProvider, providerBrightnessEventProducerProvider));
            this.progressDataProvider = DoubleCheck.provider(ProgressDataProvider_Factory.create());
            this.provideProgressDataObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideProgressDataObserveProviderFactory.create(baseEpubModuleParam, progressDataProvider));
            this.provideBottomSheetObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideBottomSheetObserveProviderFactory.create(baseEpubModuleParam, bottomSheetStateProvider));
            this.bottomSheetStateProducerProvider = DoubleCheck.provider(BottomSheetStateProducer_Factory.create());
            this.provideEventBottomSheetProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideEventBottomSheetProducerFactory.create(baseEpubModuleParam, bottomSheetStateProducerProvider));
            this.provideChaptersStateObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideChaptersStateObserveProviderFactory.create(baseEpubModuleParam, chaptersStateProvider));
            // Takes fourteen providers. Unlike the other controllers, it receives
            // epubUiNotifierProducerProvider itself instead of the holder's Event view.
            this.userBottomSheetControllerProvider = DoubleCheck.provider(UserBottomSheetController_Factory.create(getUserBookProvider, getEpubStylesSettingsProvider, provideProgressDataObserveProvider, provideBottomSheetObserveProvider, provideEventBottomSheetProducerProvider, provideSettingsStateObserveProvider, provideChaptersStateObserveProvider, provideBottomSheetEventProvider, provideEpubScope$epub_releaseProvider, getEpubInputApiProvider, getEpubAnalyticsApiProvider, providePageDataObserveProvider, epubUiNotifierProducerProvider, provideMenuStateObserverProvider));
            this.currentChapterNameProducerProvider = DoubleCheck.provider(CurrentChapterNameProducer_Factory.create());
            this.provideCurrentChapterNameEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideCurrentChapterNameEventProducerFactory.create(baseEpubModuleParam, currentChapterNameProducerProvider));
            this.currentChapterNameProvider = DoubleCheck.provider(CurrentChapterNameProvider_Factory.create());
            this.provideCurrentChapterNameObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideCurrentChapterNameObserveProviderFactory.create(baseEpubModuleParam, currentChapterNameProvider));
            this.provideCurrentChapterNameEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideCurrentChapterNameEventProviderFactory.create(baseEpubModuleParam, currentChapterNameProvider));
            // Receives both the Observe view and the Event view of currentChapterNameProvider. It
            // also receives the Event view of the chapter-name producer, whose Observe view goes
            // to the view model.
            this.chaptersControllerProvider = DoubleCheck.provider(ChaptersController_Factory.create(provideEpubScope$epub_releaseProvider, providePageDataObserveProvider, provideChaptersStateObserveProvider, provideCurrentChapterNameEventProducerProvider, provideCurrentChapterNameObserveProvider, provideCurrentChapterNameEventProvider));
            this.toolbarActionsProducerProvider = DoubleCheck.provider(ToolbarActionsProducer_Factory.create());
            this.providerToolbarActionsEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderToolbarActionsEventProducerFactory.create(baseEpubModuleParam, toolbarActionsProducerProvider));
            this.bottomMenuActionsProducerProvider = DoubleCheck.provider(BottomMenuActionsProducer_Factory.create());
            this.providerBottomMenuActionsEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderBottomMenuActionsEventProducerFactory.create(baseEpubModuleParam, bottomMenuActionsProducerProvider));
            // The one controller wired without the EPUB scope. It takes the toolbar and
            // bottom-menu Event producer views plus the bottom-sheet and menu Event views.
            this.userActionsControllerProvider = DoubleCheck.provider(UserActionsController_Factory.create(providerToolbarActionsEventProducerProvider, providerBottomMenuActionsEventProducerProvider, provideBottomSheetEventProvider, provideMenuStateEventProvider));
            this.systemBarVisibilityProducerProvider = DoubleCheck.provider(SystemBarVisibilityProducer_Factory.create());
            this.provideObserveSystemBarVisibilityEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideObserveSystemBarVisibilityEventProducerFactory.create(baseEpubModuleParam, systemBarVisibilityProducerProvider));
            this.parallelReadingStateProvider = DoubleCheck.provider(ParallelReadingStateProvider_Factory.create());
            // Parallel reading state reaches only SystemBarController, through this Observe view.
            this.provideParallelReadingStateObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideParallelReadingStateObserveProviderFactory.create(baseEpubModuleParam, parallelReadingStateProvider));
            // Receives menuStateProvider, the concrete holder, rather than one of its views. It
            // also takes the loading and bottom-sheet Observe views, the system-bar Event producer
            // view and the parallel-reading Observe view.
            this.systemBarControllerProvider = DoubleCheck.provider(SystemBarController_Factory.create(provideEpubScope$epub_releaseProvider, menuStateProvider, provideLoadingStateObserveProvider, provideBottomSheetObserveProvider, provideObserveSystemBarVisibilityEventProducerProvider, provideParallelReadingStateObserveProvider));
            this.provideProgressDataEventProvider = DoubleCheck.provider(BaseEpubModule_ProvideProgressDataEventProviderFactory.create(baseEpubModuleParam, progressDataProvider));
            this.maxPageProducerProvider = DoubleCheck.provider(MaxPageProducer_Factory.create());
            this.provideMaxPageActionProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideMaxPageActionProducerFactory.create(baseEpubModuleParam, maxPageProducerProvider));
            this.currentPageProducerProvider = DoubleCheck.provider(CurrentPageProducer_Factory.create());
            this.provideCurrentPageStateActionProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideCurrentPageStateActionProducerFactory.create(baseEpubModuleParam, currentPageProducerProvider));
            // The last statement of initialize; initialize2 wraps this field in its Event view. If
            // statements move between the two methods, each field must still be assigned before it
            // is read.
            this.currentPositionProvider = DoubleCheck.provider(CurrentPositionProvider_Factory.create());
        }

        /**
         * Second half of the wiring, run only after initialize. It finishes the progress and
         * onboarding controllers and builds the controller creator. It then builds the Observe
         * views handed to the view model, and finally the view-model factory.
         */
        private void initialize2(final BaseEpubModule baseEpubModuleParam,
                final UserEpubModule userEpubModuleParam, final EpubDependencies epubDependenciesParam,
                final UserBook userBookParam, final OrientationScreen screenOrientationParam) {
            // Current position is exposed only as this Event view, which ProgressController
            // receives.
            this.providerCurrentPositionEventProvider = DoubleCheck.provider(BaseEpubModule_ProviderCurrentPositionEventProviderFactory.create(baseEpubModuleParam, currentPositionProvider));
            this.progressStatusProducerProvider = DoubleCheck.provider(ProgressStatusProducer_Factory.create());
            this.providerProgressStatusEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderProgressStatusEventProducerFactory.create(baseEpubModuleParam, progressStatusProducerProvider));
            this.providerSliderPageChangeObserveProvider = DoubleCheck.provider(BaseEpubModule_ProviderSliderPageChangeObserveProviderFactory.create(baseEpubModuleParam, sliderPageChangedProvider));
            // Observe counterpart of the floating-progress Action view. It is built on the
            // memoized floatingProgressProvider from initialize, so ProgressController and the
            // view model share one holder.
            this.provideFloatingProgressObserveProvider = DoubleCheck.provider(BaseEpubModule_ProvideFloatingProgressObserveProviderFactory.create(baseEpubModuleParam, floatingProgressProvider));
            this.progressFloatingVisibilityStateProducerProvider = DoubleCheck.provider(ProgressFloatingVisibilityStateProducer_Factory.create());
            this.providerFloatingVisibilityStateEventProducerProvider = DoubleCheck.provider(BaseEpubModule_ProviderFloatingVisibilityStateEventProducerFactory.create(baseEpubModuleParam, progressFloatingVisibilityStateProducerProvider));
            // Takes fourteen providers, the scope included. They are the settings, chapters and
            // page-data Observe views, progress data in both views, and the four Event producer
            // views for max page, current page, progress status and floating visibility. The rest
            // are the current-position Event view, the slider and floating-progress Observe views
            // and the UI notifier.
            this.progressControllerProvider = DoubleCheck.provider(ProgressController_Factory.create(provideEpubScope$epub_releaseProvider, provideSettingsStateObserveProvider, provideChaptersStateObserveProvider, provideProgressDataEventProvider, provideProgressDataObserveProvider, providePageDataObserveProvider, provideMaxPageActionProducerProvider, provideCurrentPageStateActionProducerProvider, providerCurrentPositionEventProvider, providerProgressStatusEventProducerProvider, providerSliderPageChangeObserveProvider, provideEpubUiNotifierEventProducerProvider, provideFloatingProgressObserveProvider, providerFloatingVisibilityStateEventProducerProvider));
            // Pairs EpubInputApi with the loading Observe view and the bottom-sheet Event view.
            this.onBoardControllerProvider = DoubleCheck.provider(OnBoardController_Factory.create(getEpubInputApiProvider, provideEpubScope$epub_releaseProvider, provideLoadingStateObserveProvider, provideBottomSheetEventProvider));
            // App-wide scope from EpubDependencies, re-read on each get. Its one consumer is the
            // controller creator, which also receives the per-component EPUB scope.
            this.getAppScopeProvider = new GetAppScopeProvider(epubDependenciesParam);
            // Receives the twelve controller providers, not instances. Each controller is built on
            // the first get of its provider, whoever calls it, and every later get returns that
            // same memoized controller.
            this.provideControllerCreatorProvider = DoubleCheck.provider(UserEpubModule_ProvideControllerCreatorFactory.create(userEpubModuleParam, userContentTimerControllerProvider, providePositionControllerProvider, userEpubControllerProvider, awakeControllerProvider, volumeScrollControllerProvider, settingsControllerProvider, userBottomSheetControllerProvider, chaptersControllerProvider, userActionsControllerProvider, systemBarControllerProvider, progressControllerProvider, onBoardControllerProvider, getAppScopeProvider, provideEpubScope$epub_releaseProvider));
            this.ownContentPathProvider = DoubleCheck.provider(OwnContentPathProvider_Factory.create());
            // UserEpubModule, not BaseEpubModule, supplies both path views, and both wrap one
            // memoized OwnContentPathProvider.
            this.providePathObserveProvider = DoubleCheck.provider(UserEpubModule_ProvidePathObserveProviderFactory.create(userEpubModuleParam, ownContentPathProvider));
            this.providePathEventProvider = DoubleCheck.provider(UserEpubModule_ProvidePathEventProviderFactory.create(userEpubModuleParam, ownContentPathProvider));
            this.renderedProvider = DoubleCheck.provider(RenderedProvider_Factory.create());
            // Rendered state is exposed only through this Event view, and the view model is its
            // only consumer.
            this.providePrepareDataRenderedEventProvider = DoubleCheck.provider(BaseEpubModule_ProvidePrepareDataRenderedEventProviderFactory.create(baseEpubModuleParam, renderedProvider));
            // Observe view of the same EpubUiNotifierProducer whose Event view the controllers
            // use. The view model receives both views.
            this.provideEpubUiNotifierProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideEpubUiNotifierProducerFactory.create(baseEpubModuleParam, epubUiNotifierProducerProvider));
            // From here to the brightness entry, each statement except the settings-command one
            // builds the Observe view of a producer holder created in initialize. The view model
            // is the single consumer of each, closing the loop from the controllers' Event views
            // to the screen.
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
            // Action view of the settings command holder, whose Observe view SettingsController
            // receives. The view model is the only consumer of this view.
            this.provideSettingsCommandActionProvider = DoubleCheck.provider(BaseEpubModule_ProvideSettingsCommandActionProviderFactory.create(baseEpubModuleParam, settingsCommandProvider));
            this.provideBrightnessObserveProducerProvider = DoubleCheck.provider(BaseEpubModule_ProvideBrightnessObserveProducerFactory.create(baseEpubModuleParam, brightnessProducerProvider));
            // Takes thirty-seven providers: the book, ComposeClew, the dependency APIs, the Action
            // views of the input holders, the shared scope, the controller creator and the Observe
            // views of the producer holders. This binding is not memoized, so each view model is
            // new, while the providers it holds still return the component's singletons.
            this.userEpubReaderViewModelProvider = UserEpubReaderViewModel_Factory.create(getUserBookProvider, getComposeClewProvider, provideFloatingProgressActionProvider, provideEpubEventProvider, provideLifecycleActionProvider, providerPageApiActionProvider, provideBottomSheetActionProvider, providerSliderPageChangeActionProvider, providerVolumeScrollEventProvider, provideTouchActionProvider, provideCheckPrepareActionProvider, provideEpubScope$epub_releaseProvider, provideControllerCreatorProvider, getEpubInputApiProvider, getEpubAnalyticsApiProvider, provideSettingsStateObserveProvider, provideEpubUiNotifierEventProducerProvider, providePathObserveProvider, providePathEventProvider, providePrepareDataRenderedEventProvider, provideEpubUiNotifierProducerProvider, provideCurrentChapterNameObserveProducerProvider, providerMenuStateObserveProducerProvider, provideCurrentPageStateObserveProducerProvider, provideUiLoadingStateObserveProducerProvider, provideObserveBottomSheetProducerProvider, provideSettingsObserveProducerProvider, provideProgressStatusObserveProducerProvider, provideMaxPageObserveProducerProvider, providerCurrentOrientationObserveProducerProvider, provideVolumeScrollEnabledObserveProducerProvider, providerFloatingVisibilityStateObserveProducerProvider, providerBottomMenuActionsObserveProducerProvider, providerToolbarActionsObserveProducerProvider, provideObserveSystemBarVisibilityObserveProducerProvider, provideSettingsCommandActionProvider, provideBrightnessObserveProducerProvider);
            // Wraps the factory behind the UserEpubReaderViewModel.Factory interface. It must run
            // after userEpubReaderViewModelProvider is assigned, or it would capture null.
            this.factoryProvider = UserEpubReaderViewModel_Factory_Impl.create(userEpubReaderViewModelProvider);
        }

        /**
         * The one method callers use on the component. It delegates to factoryProvider, so
         * repeated calls go through the same provider chain built at construction.
         */
        @Override
        public UserEpubReaderViewModel.Factory getUserEpubReaderViewModelFactory() {
            return factoryProvider.get();
        }

        /**
         * Adapts one EpubDependencies getter to a Provider. The seven classes below repeat this
         * shape for context, app scope, input, analytics, output, the timer factory and styles
         * settings.
         */
        private static final class GetComposeClewProvider implements Provider<ComposeClew> {
            private final EpubDependencies epubDependencies;

            GetComposeClewProvider(EpubDependencies epubDependenciesParam) {
                this.epubDependencies = epubDependenciesParam;
            }

            @Override
            public ComposeClew get() {
                // Calls the dependency getter every time and throws NullPointerException if it
                // returns null. A missing external dependency therefore surfaces when a consumer
                // first asks for it, not when the component is built.
                return Preconditions.checkNotNullFromComponent(epubDependencies.getComposeClew());
            }
        }

        /**
         * Its getter runs on each get, and nothing is cached here. AwakeController is the only
         * binding wired to it.
         */
        private static final class GetContextProvider implements Provider<Context> {
            private final EpubDependencies epubDependencies;

            GetContextProvider(EpubDependencies epubDependenciesParam) {
                this.epubDependencies = epubDependenciesParam;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(epubDependencies.getContext());
            }
        }

        /**
         * Feeds the controller creator alone. The value is not memoized in this adapter.
         */
        private static final class GetAppScopeProvider implements Provider<AppCoroutineScope> {
            private final EpubDependencies epubDependencies;

            GetAppScopeProvider(EpubDependencies epubDependenciesParam) {
                this.epubDependencies = epubDependenciesParam;
            }

            @Override
            public AppCoroutineScope get() {
                return Preconditions.checkNotNullFromComponent(epubDependencies.getAppScope());
            }
        }

        /**
         * The adapter with the most consumers in this graph: UserSavePositionListener,
         * UserEpubController, UserBottomSheetController, OnBoardController and the view model.
         * Each get calls the getter again.
         */
        private static final class GetEpubInputApiProvider implements Provider<EpubInputApi> {
            private final EpubDependencies epubDependencies;

            GetEpubInputApiProvider(EpubDependencies epubDependenciesParam) {
                this.epubDependencies = epubDependenciesParam;
            }

            @Override
            public EpubInputApi get() {
                return Preconditions.checkNotNullFromComponent(epubDependencies.getEpubInputApi());
            }
        }

        private static final class GetEpubAnalyticsApiProvider implements Provider<EpubAnalyticsApi> {
            private final EpubDependencies epubDependencies;

            GetEpubAnalyticsApiProvider(EpubDependencies epubDependenciesParam) {
                this.epubDependencies = epubDependenciesParam;
            }

            @Override
            public EpubAnalyticsApi get() {
                return Preconditions.checkNotNullFromComponent(epubDependencies.getEpubAnalyticsApi());
            }
        }

        private static final class GetEpubOutputApiProvider implements Provider<EpubOutputApi> {
            private final EpubDependencies epubDependencies;

            GetEpubOutputApiProvider(EpubDependencies epubDependenciesParam) {
                this.epubDependencies = epubDependenciesParam;
            }

            @Override
            public EpubOutputApi get() {
                return Preconditions.checkNotNullFromComponent(epubDependencies.getEpubOutputApi());
            }
        }

        /**
         * Supplies the timer factory that UserContentTimerController combines with the book and
         * the lifecycle Observe view.
         */
        private static final class GetOwnContentTimerFactoryProvider implements Provider<OwnContentTimer.Factory> {
            private final EpubDependencies epubDependencies;

            GetOwnContentTimerFactoryProvider(EpubDependencies epubDependenciesParam) {
                this.epubDependencies = epubDependenciesParam;
            }

            @Override
            public OwnContentTimer.Factory get() {
                return Preconditions.checkNotNullFromComponent(epubDependencies.getOwnContentTimerFactory());
            }
        }

        /**
         * Styles settings reach SettingsController and UserBottomSheetController through this
         * adapter, re-read on each get.
         */
        private static final class GetEpubStylesSettingsProvider implements Provider<EpubStylesSettings> {
            private final EpubDependencies epubDependencies;

            GetEpubStylesSettingsProvider(EpubDependencies epubDependenciesParam) {
                this.epubDependencies = epubDependenciesParam;
            }

            @Override
            public EpubStylesSettings get() {
                return Preconditions.checkNotNullFromComponent(epubDependencies.getEpubStylesSettings());
            }
        }
    }
}
