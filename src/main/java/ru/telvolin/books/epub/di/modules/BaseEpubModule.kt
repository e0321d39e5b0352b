/*
 * Exposes the EPUB reader's state holders to Dagger under the narrower interfaces their consumers
 * inject, and supplies a coroutine scope for reader work. Every method except the last takes a
 * concrete producer or provider as a Dagger-supplied parameter and returns it unchanged. A
 * consumer that asks for an interface therefore receives the concrete object itself. Each concrete
 * type is exposed through one Observe interface and at least one Event or Action interface, so
 * writers and readers depend only on their own side. Whether both sides reach the same object
 * depends on how the concrete class is scoped, which this module does not decide.
 */
package ru.telvolin.books.epub.di.modules

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.telvolin.books.epub.ppc.ChapterStateEventProvider
import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider
import ru.telvolin.books.epub.ppc.ChaptersStateProvider
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsEventProducer
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsObserveProducer
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsProducer
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateEventProducer
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateProducer
import ru.telvolin.books.epub.ppc.producer.BrightnessEventProducer
import ru.telvolin.books.epub.ppc.producer.BrightnessObserveProducer
import ru.telvolin.books.epub.ppc.producer.BrightnessProducer
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameEventProducer
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameObserveProducer
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameProducer
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationEventProducer
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationObserveProducer
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationProducer
import ru.telvolin.books.epub.ppc.producer.CurrentPageEventProducer
import ru.telvolin.books.epub.ppc.producer.CurrentPageObserveProducer
import ru.telvolin.books.epub.ppc.producer.CurrentPageProducer
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierObserveProducer
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer
import ru.telvolin.books.epub.ppc.producer.MaxPageEventProducer
import ru.telvolin.books.epub.ppc.producer.MaxPageObserveProducer
import ru.telvolin.books.epub.ppc.producer.MaxPageProducer
import ru.telvolin.books.epub.ppc.producer.MenuStateEventProducer
import ru.telvolin.books.epub.ppc.producer.MenuStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.MenuStateProducer
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateEventProducer
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateProducer
import ru.telvolin.books.epub.ppc.producer.ProgressStatusEventProducer
import ru.telvolin.books.epub.ppc.producer.ProgressStatusObserveProducer
import ru.telvolin.books.epub.ppc.producer.ProgressStatusProducer
import ru.telvolin.books.epub.ppc.producer.SettingsEventProducer
import ru.telvolin.books.epub.ppc.producer.SettingsObserveProducer
import ru.telvolin.books.epub.ppc.producer.SettingsProducer
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityEventProducer
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityObserveProducer
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityProducer
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsEventProducer
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsObserveProducer
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsProducer
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateEventProducer
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateProducer
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledEventProducer
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledObserveProducer
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledProducer
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateActionProvider
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateProvider
import ru.telvolin.books.epub.ppc.provider.CheckPrepareActionProvider
import ru.telvolin.books.epub.ppc.provider.CheckPrepareObserveProvider
import ru.telvolin.books.epub.ppc.provider.CheckPrepareProvider
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameEventProvider
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameObserveProvider
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameProvider
import ru.telvolin.books.epub.ppc.provider.CurrentPositionEventProvider
import ru.telvolin.books.epub.ppc.provider.CurrentPositionObserveProvider
import ru.telvolin.books.epub.ppc.provider.CurrentPositionProvider
import ru.telvolin.books.epub.ppc.provider.EpubActionProvider
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateProvider
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubProvider
import ru.telvolin.books.epub.ppc.provider.FloatingProgressActionProvider
import ru.telvolin.books.epub.ppc.provider.FloatingProgressObserveProvider
import ru.telvolin.books.epub.ppc.provider.FloatingProgressProvider
import ru.telvolin.books.epub.ppc.provider.LifecycleActionProvider
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider
import ru.telvolin.books.epub.ppc.provider.LifecycleProvider
import ru.telvolin.books.epub.ppc.provider.LoginEventProvider
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider
import ru.telvolin.books.epub.ppc.provider.LoginProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateProvider
import ru.telvolin.books.epub.ppc.provider.PageApiActionProvider
import ru.telvolin.books.epub.ppc.provider.PageApiObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageApiProvider
import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateEventProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateProvider
import ru.telvolin.books.epub.ppc.provider.PartsStateEventProvider
import ru.telvolin.books.epub.ppc.provider.PartsStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.PartsStateProvider
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateEventProvider
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateProvider
import ru.telvolin.books.epub.ppc.provider.ProgressDataEventProvider
import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.ProgressDataProvider
import ru.telvolin.books.epub.ppc.provider.QuotesFilterEventProvider
import ru.telvolin.books.epub.ppc.provider.QuotesFilterObserveProvider
import ru.telvolin.books.epub.ppc.provider.QuotesFilterProvider
import ru.telvolin.books.epub.ppc.provider.RenderedEventProvider
import ru.telvolin.books.epub.ppc.provider.RenderedObserveProvider
import ru.telvolin.books.epub.ppc.provider.RenderedProvider
import ru.telvolin.books.epub.ppc.provider.SettingsCommandActionProvider
import ru.telvolin.books.epub.ppc.provider.SettingsCommandObserveProvider
import ru.telvolin.books.epub.ppc.provider.SettingsCommandProvider
import ru.telvolin.books.epub.ppc.provider.SettingsEventProvider
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider
import ru.telvolin.books.epub.ppc.provider.SettingsProvider
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedActionProvider
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedObserveProvider
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedProvider
import ru.telvolin.books.epub.ppc.provider.TouchActionProvider
import ru.telvolin.books.epub.ppc.provider.TouchObserveProvider
import ru.telvolin.books.epub.ppc.provider.TouchProvider
import ru.telvolin.books.epub.ppc.provider.VolumeScrollActionProvider
import ru.telvolin.books.epub.ppc.provider.VolumeScrollObserveProvider
import ru.telvolin.books.epub.ppc.provider.VolumeScrollProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

/**
 * Holds no state of its own. Dagger resolves each binding by its return type, not by its method
 * name. That is why names here that say Event, Action or State while returning another interface
 * still bind the declared return type. Adding a second method with the same return type to a
 * component that includes this module fails as a duplicate binding.
 */
@Module
internal class BaseEpubModule {

    /**
     * One of three bindings for BottomSheetStateProvider. It is the only concrete type here
     * exposed through an Action interface, an Event interface and an Observe interface. All three
     * return the parameter as is, so they share one object exactly when Dagger supplies the same
     * BottomSheetStateProvider to each call.
     */
    @Provides
    fun provideBottomSheetActionProvider(provider: BottomSheetStateProvider): BottomSheetStateActionProvider {
        return provider
    }

    /**
     * Nothing here caches the instance. If BottomSheetStateProvider is unscoped in the component,
     * each injection of this interface gets a fresh object. Changes sent through it would then not
     * reach code holding the Observe interface.
     */
    @Provides
    fun provideBottomSheetEventProvider(provider: BottomSheetStateProvider): BottomSheetStateEventProvider {
        return provider
    }

    /**
     * The read side of the bottom-sheet provider. Each return in this class compiles only because
     * the concrete class implements the returned interface. Dropping that supertype from the class
     * breaks this module at compile time.
     */
    @Provides
    fun provideBottomSheetObserveProvider(provider: BottomSheetStateProvider): BottomSheetStateObserveProvider {
        return provider
    }

    /**
     * Read side of BrightnessProducer. Its write side, BrightnessEventProducer, is bound by
     * providerBrightnessEventProducer further down. The parameter name says provider, but the type
     * is the producer.
     */
    @Provides
    fun provideBrightnessObserveProducer(provider: BrightnessProducer): BrightnessObserveProducer {
        return provider
    }

    /**
     * The chapter-state interfaces and ChaptersStateProvider sit in the ppc package itself rather
     * than its producer or provider subpackages. They still bind the same way, by returning the
     * concrete object.
     */
    @Provides
    fun provideChaptersStateEventProvider(provider: ChaptersStateProvider): ChapterStateEventProvider {
        return provider
    }

    /**
     * Observe side of ChaptersStateProvider. It is paired with the Event binding just above, not
     * with an Action one.
     */
    @Provides
    fun provideChaptersStateObserveProvider(provider: ChaptersStateProvider): ChapterStateObserveProvider {
        return provider
    }

    /**
     * CheckPrepareProvider is split into an Action interface for code that triggers it and an
     * Observe interface for code that reacts. It has no Event interface here.
     */
    @Provides
    fun provideCheckPrepareActionProvider(provider: CheckPrepareProvider): CheckPrepareActionProvider {
        return provider
    }

    @Provides
    fun provideCheckPrepareObserveProvider(provider: CheckPrepareProvider): CheckPrepareObserveProvider {
        return provider
    }

    /**
     * CurrentChapterNameProducer and CurrentChapterNameProvider are two distinct concrete types,
     * each bound twice in this module. Injecting a producer interface never yields the provider
     * object, or the other way round.
     */
    @Provides
    fun provideCurrentChapterNameEventProducer(producer: CurrentChapterNameProducer): CurrentChapterNameEventProducer {
        return producer
    }

    @Provides
    fun provideCurrentChapterNameEventProvider(provider: CurrentChapterNameProvider): CurrentChapterNameEventProvider {
        return provider
    }

    @Provides
    fun provideCurrentChapterNameObserveProducer(producer: CurrentChapterNameProducer): CurrentChapterNameObserveProducer {
        return producer
    }

    /**
     * Observe side of CurrentChapterNameProvider. Its Event side is bound by
     * provideCurrentChapterNameEventProvider.
     */
    @Provides
    fun provideCurrentChapterNameObserveProvider(provider: CurrentChapterNameProvider): CurrentChapterNameObserveProvider {
        return provider
    }

    /**
     * The method name says Action and State, but Dagger keys on the return type, so this binds
     * CurrentPageEventProducer.
     */
    @Provides
    fun provideCurrentPageStateActionProducer(producer: CurrentPageProducer): CurrentPageEventProducer {
        return producer
    }

    /**
     * Read side of CurrentPageProducer. It meets the Event binding above on one object only if
     * CurrentPageProducer is provided once per component.
     */
    @Provides
    fun provideCurrentPageStateObserveProducer(producer: CurrentPageProducer): CurrentPageObserveProducer {
        return producer
    }

    /**
     * The name says Event, but the binding is EpubActionProvider. EpubProvider has no Event
     * interface in this module.
     */
    @Provides
    fun provideEpubEventProvider(provider: EpubProvider): EpubActionProvider {
        return provider
    }

    @Provides
    fun provideEpubObserveProvider(provider: EpubProvider): EpubObserveProvider {
        return provider
    }

    /**
     * Write side of EpubUiNotifierProducer. Its read side is bound by
     * provideEpubUiNotifierProducer, whose name omits Observe while its return type is
     * EpubUiNotifierObserveProducer.
     */
    @Provides
    fun provideEpubUiNotifierEventProducer(producer: EpubUiNotifierProducer): EpubUiNotifierEventProducer {
        return producer
    }

    @Provides
    fun provideEpubUiNotifierProducer(producer: EpubUiNotifierProducer): EpubUiNotifierObserveProducer {
        return producer
    }

    /**
     * BottomSheetStateProducer is a different concrete type from BottomSheetStateProvider. Its
     * Event and Observe bindings are independent of the three provider bindings at the top.
     */
    @Provides
    fun provideEventBottomSheetProducer(producer: BottomSheetStateProducer): BottomSheetStateEventProducer {
        return producer
    }

    /**
     * FloatingProgressProvider gets an Action and an Observe binding. It is separate from
     * ProgressFloatingVisibilityStateProducer, which is bound further down.
     */
    @Provides
    fun provideFloatingProgressActionProvider(provider: FloatingProgressProvider): FloatingProgressActionProvider {
        return provider
    }

    @Provides
    fun provideFloatingProgressObserveProvider(provider: FloatingProgressProvider): FloatingProgressObserveProvider {
        return provider
    }

    /**
     * LifecycleProvider is exposed for writing through LifecycleActionProvider. Its readers use
     * the Observe binding just below.
     */
    @Provides
    fun provideLifecycleActionProvider(provider: LifecycleProvider): LifecycleActionProvider {
        return provider
    }

    @Provides
    fun provideLifecycleObserveProvider(provider: LifecycleProvider): LifecycleObserveProvider {
        return provider
    }

    /**
     * The method name drops the Epub prefix, but the bound type is EpubLoadingStateEventProvider.
     * It is built from EpubLoadingStateProvider, not from UiLoadingStateProducer.
     */
    @Provides
    fun provideLoadingStateEventProvider(provider: EpubLoadingStateProvider): EpubLoadingStateEventProvider {
        return provider
    }

    @Provides
    fun provideLoadingStateObserveProvider(provider: EpubLoadingStateProvider): EpubLoadingStateObserveProvider {
        return provider
    }

    /**
     * Event side of LoginProvider. Its Observe side is bound directly below.
     */
    @Provides
    fun provideLoginEventProvider(provider: LoginProvider): LoginEventProvider {
        return provider
    }

    @Provides
    fun provideLoginObserveProvider(provider: LoginProvider): LoginObserveProvider {
        return provider
    }

    /**
     * Named Action, but it binds MaxPageEventProducer.
     */
    @Provides
    fun provideMaxPageActionProducer(producer: MaxPageProducer): MaxPageEventProducer {
        return producer
    }

    @Provides
    fun provideMaxPageObserveProducer(producer: MaxPageProducer): MaxPageObserveProducer {
        return producer
    }

    /**
     * MenuStateProvider here and MenuStateProducer, bound by providerMenuStateEventProducer, are
     * separate concrete types with separate interface pairs.
     */
    @Provides
    fun provideMenuStateEventProvider(provider: MenuStateProvider): MenuStateEventProvider {
        return provider
    }

    @Provides
    fun provideMenuStateObserverProvider(provider: MenuStateProvider): MenuStateObserveProvider {
        return provider
    }

    @Provides
    fun provideObserveBottomSheetProducer(producer: BottomSheetStateProducer): BottomSheetStateObserveProducer {
        return producer
    }

    /**
     * Despite the Observe in its name, this binds the Event side of SystemBarVisibilityProducer.
     */
    @Provides
    fun provideObserveSystemBarVisibilityEventProducer(producer: SystemBarVisibilityProducer): SystemBarVisibilityEventProducer {
        return producer
    }

    @Provides
    fun provideObserveSystemBarVisibilityObserveProducer(producer: SystemBarVisibilityProducer): SystemBarVisibilityObserveProducer {
        return producer
    }

    /**
     * Event side of PageDataProvider. Its Observe side is bound directly below.
     */
    @Provides
    fun providePageDataEventProvider(provider: PageDataProvider): PageDataEventProvider {
        return provider
    }

    @Provides
    fun providePageDataObserveProvider(provider: PageDataProvider): PageDataObserveProvider {
        return provider
    }

    /**
     * Observe side of ParallelReadingStateProvider. Its Event side is bound much lower, by
     * providerParallelReadingStateEventProvider.
     */
    @Provides
    fun provideParallelReadingStateObserveProvider(provider: ParallelReadingStateProvider): ParallelReadingStateObserveProvider {
        return provider
    }

    @Provides
    fun providePartsStateEventProvider(provider: PartsStateProvider): PartsStateEventProvider {
        return provider
    }

    @Provides
    fun providePartsStateObserveProvider(provider: PartsStateProvider): PartsStateObserveProvider {
        return provider
    }

    /**
     * Event side of PrepareDataInitialStateProvider. Its Observe side is bound directly below.
     */
    @Provides
    fun providePrepareDataInitialStateEventProvider(provider: PrepareDataInitialStateProvider): PrepareDataInitialStateEventProvider {
        return provider
    }

    @Provides
    fun providePrepareDataInitialStateObserveProvider(provider: PrepareDataInitialStateProvider): PrepareDataInitialStateObserveProvider {
        return provider
    }

    /**
     * Despite the PrepareData prefix in the name, this binds RenderedEventProvider from
     * RenderedProvider.
     */
    @Provides
    fun providePrepareDataRenderedEventProvider(provider: RenderedProvider): RenderedEventProvider {
        return provider
    }

    @Provides
    fun providePrepareDataRenderedObserveProvider(provider: RenderedProvider): RenderedObserveProvider {
        return provider
    }

    /**
     * Event side of ProgressDataProvider. Its Observe side is bound directly below.
     */
    @Provides
    fun provideProgressDataEventProvider(provider: ProgressDataProvider): ProgressDataEventProvider {
        return provider
    }

    @Provides
    fun provideProgressDataObserveProvider(provider: ProgressDataProvider): ProgressDataObserveProvider {
        return provider
    }

    /**
     * Read side of ProgressStatusProducer. Its Event side is bound by
     * providerProgressStatusEventProducer.
     */
    @Provides
    fun provideProgressStatusObserveProducer(producer: ProgressStatusProducer): ProgressStatusObserveProducer {
        return producer
    }

    @Provides
    fun provideQuotesFilterEventProvider(provider: QuotesFilterProvider): QuotesFilterEventProvider {
        return provider
    }

    @Provides
    fun provideQuotesFilterObserveProvider(provider: QuotesFilterProvider): QuotesFilterObserveProvider {
        return provider
    }

    /**
     * Three separate settings types are bound in this module: SettingsCommandProvider with Action
     * and Observe, SettingsProducer with Event and Observe, and SettingsProvider with Event and
     * Observe. Each interface resolves only to its own concrete class.
     */
    @Provides
    fun provideSettingsCommandActionProvider(provider: SettingsCommandProvider): SettingsCommandActionProvider {
        return provider
    }

    @Provides
    fun provideSettingsCommandObserveProvider(provider: SettingsCommandProvider): SettingsCommandObserveProvider {
        return provider
    }

    @Provides
    fun provideSettingsEventProducer(producer: SettingsProducer): SettingsEventProducer {
        return producer
    }

    @Provides
    fun provideSettingsObserveProducer(producer: SettingsProducer): SettingsObserveProducer {
        return producer
    }

    /**
     * Named as settings state, but it binds SettingsEventProvider from SettingsProvider.
     */
    @Provides
    fun provideSettingsStateEventProvider(provider: SettingsProvider): SettingsEventProvider {
        return provider
    }

    @Provides
    fun provideSettingsStateObserveProvider(provider: SettingsProvider): SettingsObserveProvider {
        return provider
    }

    /**
     * TouchProvider is exposed for writing as TouchActionProvider. Its readers use the Observe
     * binding directly below.
     */
    @Provides
    fun provideTouchActionProvider(provider: TouchProvider): TouchActionProvider {
        return provider
    }

    @Provides
    fun provideTouchObserveProvider(provider: TouchProvider): TouchObserveProvider {
        return provider
    }

    /**
     * UiLoadingStateProducer is distinct from EpubLoadingStateProvider. The two loading-state
     * pairs do not share an object through this module.
     */
    @Provides
    fun provideUiLoadingStateEventProducer(producer: UiLoadingStateProducer): UiLoadingStateEventProducer {
        return producer
    }

    @Provides
    fun provideUiLoadingStateObserveProducer(producer: UiLoadingStateProducer): UiLoadingStateObserveProducer {
        return producer
    }

    /**
     * VolumeScrollEnabledProducer is unrelated in this module to VolumeScrollProvider, which is
     * bound just below and at the end.
     */
    @Provides
    fun provideVolumeScrollEnabledEventProducer(producer: VolumeScrollEnabledProducer): VolumeScrollEnabledEventProducer {
        return producer
    }

    @Provides
    fun provideVolumeScrollEnabledObserveProducer(producer: VolumeScrollEnabledProducer): VolumeScrollEnabledObserveProducer {
        return producer
    }

    /**
     * Observe side of VolumeScrollProvider. Its write side is bound by
     * providerVolumeScrollEventProvider.
     */
    @Provides
    fun provideVolumeScrollObserveProvider(provider: VolumeScrollProvider): VolumeScrollObserveProvider {
        return provider
    }

    /**
     * Methods prefixed provider rather than provide work the same way, since Dagger ignores the
     * method name.
     */
    @Provides
    fun providerBottomMenuActionsEventProducer(producer: BottomMenuActionsProducer): BottomMenuActionsEventProducer {
        return producer
    }

    @Provides
    fun providerBottomMenuActionsObserveProducer(producer: BottomMenuActionsProducer): BottomMenuActionsObserveProducer {
        return producer
    }

    @Provides
    fun providerBrightnessEventProducer(provider: BrightnessProducer): BrightnessEventProducer {
        return provider
    }

    /**
     * Event side of CurrentOrientationProducer. Its Observe side is bound directly below.
     */
    @Provides
    fun providerCurrentOrientationEventProducer(producer: CurrentOrientationProducer): CurrentOrientationEventProducer {
        return producer
    }

    @Provides
    fun providerCurrentOrientationObserveProducer(producer: CurrentOrientationProducer): CurrentOrientationObserveProducer {
        return producer
    }

    /**
     * Event side of CurrentPositionProvider. Its Observe side is bound directly below.
     */
    @Provides
    fun providerCurrentPositionEventProvider(provider: CurrentPositionProvider): CurrentPositionEventProvider {
        return provider
    }

    @Provides
    fun providerCurrentPositionObserveProvider(provider: CurrentPositionProvider): CurrentPositionObserveProvider {
        return provider
    }

    /**
     * The method name shortens the type. The bound interfaces are the
     * ProgressFloatingVisibilityState Event and Observe producers.
     */
    @Provides
    fun providerFloatingVisibilityStateEventProducer(producer: ProgressFloatingVisibilityStateProducer): ProgressFloatingVisibilityStateEventProducer {
        return producer
    }

    @Provides
    fun providerFloatingVisibilityStateObserveProducer(producer: ProgressFloatingVisibilityStateProducer): ProgressFloatingVisibilityStateObserveProducer {
        return producer
    }

    @Provides
    fun providerMenuStateEventProducer(producer: MenuStateProducer): MenuStateEventProducer {
        return producer
    }

    @Provides
    fun providerMenuStateObserveProducer(producer: MenuStateProducer): MenuStateObserveProducer {
        return producer
    }

    /**
     * PageApiProvider is exposed as Action and Observe, with no Event interface here.
     */
    @Provides
    fun providerPageApiActionProvider(provider: PageApiProvider): PageApiActionProvider {
        return provider
    }

    @Provides
    fun providerPageApiObserveProvider(provider: PageApiProvider): PageApiObserveProvider {
        return provider
    }

    @Provides
    fun providerParallelReadingStateEventProvider(provider: ParallelReadingStateProvider): ParallelReadingStateEventProvider {
        return provider
    }

    /**
     * Write side of ProgressStatusProducer. It pairs with provideProgressStatusObserveProducer.
     */
    @Provides
    fun providerProgressStatusEventProducer(producer: ProgressStatusProducer): ProgressStatusEventProducer {
        return producer
    }

    /**
     * The method names say PageChange, while the types say PageChanged. The binding follows the
     * type SliderPageChangedActionProvider.
     */
    @Provides
    fun providerSliderPageChangeActionProvider(provider: SliderPageChangedProvider): SliderPageChangedActionProvider {
        return provider
    }

    @Provides
    fun providerSliderPageChangeObserveProvider(provider: SliderPageChangedProvider): SliderPageChangedObserveProvider {
        return provider
    }

    /**
     * Event side of ToolbarActionsProducer. Its Observe side is bound directly below.
     */
    @Provides
    fun providerToolbarActionsEventProducer(producer: ToolbarActionsProducer): ToolbarActionsEventProducer {
        return producer
    }

    @Provides
    fun providerToolbarActionsObserveProducer(producer: ToolbarActionsProducer): ToolbarActionsObserveProducer {
        return producer
    }

    /**
     * The name says Event, but it binds VolumeScrollActionProvider. It is the write side matching
     * provideVolumeScrollObserveProvider.
     */
    @Provides
    fun providerVolumeScrollEventProvider(provider: VolumeScrollProvider): VolumeScrollActionProvider {
        return provider
    }

    /**
     * The only method that builds a new object rather than passing one through. It carries no
     * scope annotation, so Dagger calls it for each request of EpubCoroutineScope, and each caller
     * gets its own scope and Job.
     */
    @Provides
    @JvmName("provideEpubScope\$epub_release")
    internal fun provideEpubScope(): EpubCoroutineScope {
        // SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
        // scope itself. Dispatchers.Default runs work on the shared background pool, so UI updates
        // must switch to the main thread. The scope stays active until its Job is cancelled, and
        // this method keeps no reference to it.
        return EpubCoroutineScope(CoroutineScope(SupervisorJob() + Dispatchers.Default))
    }
}
