/*
 * Supplies the reader's coroutine scope and exposes each concrete provider or producer through
 * narrower interfaces. Every method except the scope factory returns its argument unchanged, typed
 * only as an interface that the argument implements. When one instance is passed to both, an Event
 * view and an Observe view therefore refer to the same object and share its state. A caller typed
 * against one view sees only that interface's members. No method here creates or copies a
 * provider, so construction and lifetime belong to whoever supplies the arguments.
 */
package ru.telvolin.books.reader.di.modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.telvolin.books.reader.service.ppc.producers.ActionsEventProducer
import ru.telvolin.books.reader.service.ppc.producers.ActionsObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.ActionsProducer
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateEventProducer
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateProducer
import ru.telvolin.books.reader.service.ppc.producers.BrightnessEventProducer
import ru.telvolin.books.reader.service.ppc.producers.BrightnessObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.BrightnessProducer
import ru.telvolin.books.reader.service.ppc.producers.MenuStateEventProducer
import ru.telvolin.books.reader.service.ppc.producers.MenuStateObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.MenuStateProducer
import ru.telvolin.books.reader.service.ppc.producers.OrientationEventProducer
import ru.telvolin.books.reader.service.ppc.producers.OrientationObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.OrientationProducer
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsEventProducer
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsProducer
import ru.telvolin.books.reader.service.ppc.producers.ProgressEventProducer
import ru.telvolin.books.reader.service.ppc.producers.ProgressObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.ProgressProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateEventProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateProducer
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityProducer
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetEventProvider
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetProvider
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsProvider
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateProvider
import ru.telvolin.books.reader.service.ppc.providers.CatalogEventProvider
import ru.telvolin.books.reader.service.ppc.providers.CatalogObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.CatalogProvider
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookEventProvider
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookProvider
import ru.telvolin.books.reader.service.ppc.providers.FileEventProvider
import ru.telvolin.books.reader.service.ppc.providers.FileObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.FileProvider
import ru.telvolin.books.reader.service.ppc.providers.LifecycleActionProvider
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.LifecycleProviderImpl
import ru.telvolin.books.reader.service.ppc.providers.MenuStateActionProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPositionEventProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPositionProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

/**
 * Has no fields, so each result depends only on the argument: calling a method twice with one
 * instance yields that same instance both times.
 */
internal class BaseReaderModule {

    /**
     * Wraps a new CoroutineScope whose SupervisorJob stops one failed child coroutine from
     * cancelling its siblings or the scope, and whose Dispatchers.Default runs work on the shared
     * background pool instead of the main thread. Each call builds a separate job, so scopes from
     * two calls are cancelled independently. Nothing in this module cancels the scope.
     */
    fun provideComicsReaderScope() = ComicsCoroutineScope(
        CoroutineScope(
            SupervisorJob() + Dispatchers.Default
        )
    )

    /**
     * CurrentReadingBookProvider is handed out twice: here as its event interface and next as its
     * observe interface. The plain return compiles only because the class implements both.
     */
    fun provideCurrentReadingBookEventProducer(
        producer: CurrentReadingBookProvider
    ): CurrentReadingBookEventProvider {
        // No copy is made: the returned reference is the argument itself, so all state stays in
        // the concrete object. The same holds for every method below.
        return producer
    }

    /**
     * Observe view of the same class. Removing either supertype from CurrentReadingBookProvider
     * breaks the matching method.
     */
    fun provideCurrentReadingBookObserveProducer(
        producer: CurrentReadingBookProvider
    ): CurrentReadingBookObserveProvider {
        return producer
    }

    /**
     * ActionsProducer follows the same pairing: widened to ActionsEventProducer here and to
     * ActionsObserveProducer next.
     */
    fun provideActionsEventProducer(
        producer: ActionsProducer
    ): ActionsEventProducer {
        return producer
    }

    fun provideActionsObserveProducer(
        producer: ActionsProducer
    ): ActionsObserveProducer {
        return producer
    }

    /**
     * Returns FileProvider as its FileEventProvider interface. The next method gives the observe
     * side of the same class.
     */
    fun provideFileActionProvider(
        provider: FileProvider
    ): FileEventProvider {
        return provider
    }

    fun provideFileObserveProvider(
        provider: FileProvider
    ): FileObserveProvider {
        return provider
    }

    /**
     * MenuStateProvider is exposed through three interfaces in this module: the action view here,
     * the observe view next, and the event view in provideMenuStateEventProvider further down.
     */
    fun providerMenuStateActionProvider(
        provider: MenuStateProvider
    ): MenuStateActionProvider {
        return provider
    }

    /**
     * Observe view of MenuStateProvider. If its supertypes change, whichever of its three methods
     * no longer matches stops compiling.
     */
    fun providerMenuStateObserveProvider(
        provider: MenuStateProvider
    ): MenuStateObserveProvider {
        return provider
    }

    /**
     * Reader state has both a Provider and a Producer, each with observe and event views. These
     * first two widen ReaderStateProvider.
     */
    fun readerStateObserveProvider(
        producer: ReaderStateProvider
    ): ReaderStateObserveProvider {
        return producer
    }

    fun readerStateEventProvider(
        producer: ReaderStateProvider
    ): ReaderStateEventProvider {
        return producer
    }

    /**
     * The Producer pair for reader state. ReaderStateProducer and ReaderStateProvider are separate
     * parameter types, so the views of one never hand out the other.
     */
    fun readerStateEventProducer(
        producer: ReaderStateProducer
    ): ReaderStateEventProducer {
        return producer
    }

    fun readerStateObserveProducer(
        producer: ReaderStateProducer
    ): ReaderStateObserveProducer {
        return producer
    }

    /**
     * Bottom-sheet state is split four ways: event and observe views of BottomSheetStateProvider,
     * interleaved with event and observe views of BottomSheetStateProducer.
     */
    fun provideBottomSheetStateEventProvider(
        provider: BottomSheetStateProvider
    ): BottomSheetStateEventProvider {
        return provider
    }

    /**
     * Event view of the producer half. The provider's observe view follows, then the producer's.
     */
    fun provideBottomSheetStateEventProducer(
        producer: BottomSheetStateProducer
    ): BottomSheetStateEventProducer {
        return producer
    }

    fun provideBottomSheetStateObserveProvider(
        provider: BottomSheetStateProvider
    ): BottomSheetStateObserveProvider {
        return provider
    }

    fun provideBottomSheetStateObserveProducer(
        producer: BottomSheetStateProducer
    ): BottomSheetStateObserveProducer {
        return producer
    }

    /**
     * LifecycleProviderImpl is exposed as LifecycleActionProvider here and as
     * LifecycleObserveProvider next.
     */
    fun provideLifecycleActionProvider(
        provider: LifecycleProviderImpl
    ): LifecycleActionProvider {
        return provider
    }

    fun provideLifecycleObserveProvider(
        provider: LifecycleProviderImpl
    ): LifecycleObserveProvider {
        return provider
    }

    /**
     * SystemBarVisibilityProducer is widened only to its observe interface; this module provides
     * no event view of it.
     */
    fun provideSystemBarVisibilityObserveProducer(
        producer: SystemBarVisibilityProducer
    ): SystemBarVisibilityObserveProducer {
        return producer
    }

    /**
     * The third view of MenuStateProvider, alongside the action and observe views above.
     */
    fun provideMenuStateEventProvider(
        provider: MenuStateProvider
    ): MenuStateEventProvider {
        return provider
    }

    /**
     * MenuStateProducer, unlike MenuStateProvider, gets only event and observe views.
     */
    fun provideMenuStateEventProducer(
        producer: MenuStateProducer
    ): MenuStateEventProducer {
        return producer
    }

    fun provideMenuStateObserveProducer(
        producer: MenuStateProducer
    ): MenuStateObserveProducer {
        return producer
    }

    /**
     * PdfSettingsProvider pair: event view here, observe view next.
     */
    fun providePdfSettingsEventProvider(
        provider: PdfSettingsProvider
    ): PdfSettingsEventProvider {
        return provider
    }

    fun providePdfSettingsObserveProvider(
        provider: PdfSettingsProvider
    ): PdfSettingsObserveProvider {
        return provider
    }

    /**
     * The event view of BaseSettingsProvider is here and its observe view is further down, with
     * ActionsBottomSheet and BaseActions methods between them. Method order has no effect on what
     * any method returns.
     */
    fun provideBaseSettingsEventProvider(
        provider: BaseSettingsProvider
    ): BaseSettingsEventProvider {
        return provider
    }

    /**
     * Observe view of ActionsBottomSheetProvider. Its event view is in
     * provideActionsBottomSheetEventProvider below.
     */
    fun provideActionsBottomSheetObserveProvider(
        provider: ActionsBottomSheetProvider
    ): ActionsBottomSheetObserveProvider {
        return provider
    }

    /**
     * BaseActionsProvider gets only an event view in this module; no observe view of it is
     * provided here.
     */
    fun provideBaseActionsEventProvider(
        provider: BaseActionsProvider
    ): BaseActionsEventProvider {
        return provider
    }

    fun provideBaseSettingsObserveProvider(
        provider: BaseSettingsProvider
    ): BaseSettingsObserveProvider {
        return provider
    }

    fun provideActionsBottomSheetEventProvider(
        provider: ActionsBottomSheetProvider
    ): ActionsBottomSheetEventProvider {
        return provider
    }

    /**
     * Both brightness methods take a BrightnessProducer and return it as its event view and its
     * observe view respectively.
     */
    fun provideBrightnessEventProducer(
        provider: BrightnessProducer
    ): BrightnessEventProducer {
        return provider
    }

    fun provideBrightnessObserveProducer(
        provider: BrightnessProducer
    ): BrightnessObserveProducer {
        return provider
    }

    /**
     * OrientationProducer pair, built the same way as brightness.
     */
    fun provideOrientationEventProducer(
        producer: OrientationProducer
    ): OrientationEventProducer {
        return producer
    }

    fun provideOrientationObserveProducer(
        producer: OrientationProducer
    ): OrientationObserveProducer {
        return producer
    }

    /**
     * ProgressProducer pair: event view here, observe view next.
     */
    fun provideProgressEventProducer(
        producer: ProgressProducer
    ): ProgressEventProducer {
        return producer
    }

    fun provideProgressObserveProducer(
        producer: ProgressProducer
    ): ProgressObserveProducer {
        return producer
    }

    /**
     * Like reader state and bottom-sheet state, pdf commands get four views: event and observe
     * views of both PdfCommandsProvider and PdfCommandsProducer.
     */
    fun providePdfCommandsEventProvider(
        provider: PdfCommandsProvider
    ): PdfCommandsEventProvider {
        return provider
    }

    fun providePdfCommandsObserveProvider(
        provider: PdfCommandsProvider
    ): PdfCommandsObserveProvider {
        return provider
    }

    /**
     * Producer half of the pdf commands split, separate from the provider views just above.
     */
    fun providePdfCommandsEventProducer(
        producer: PdfCommandsProducer
    ): PdfCommandsEventProducer {
        return producer
    }

    fun providePdfCommandsObserveProducer(
        producer: PdfCommandsProducer
    ): PdfCommandsObserveProducer {
        return producer
    }

    /**
     * CatalogProvider pair: event view here, observe view next.
     */
    fun provideCatalogEventProvider(
        provider: CatalogProvider
    ): CatalogEventProvider {
        return provider
    }

    fun provideCatalogObserveProvider(
        provider: CatalogProvider
    ): CatalogObserveProvider {
        return provider
    }

    /**
     * StartPositionProvider pair, the last in the module. As elsewhere, both methods return the
     * one argument under different interface types.
     */
    fun provideStartPositionEventProvider(
        provider: StartPositionProvider
    ): StartPositionEventProvider {
        return provider
    }

    fun provideStartPositionObserveProvider(
        provider: StartPositionProvider
    ): StartPositionObserveProvider {
        return provider
    }
}
