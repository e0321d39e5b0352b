/*
 * Connects the PDF reader's settings sheet to the stored settings, the page position and
 * analytics. create starts three collectors: one mirrors the current page whenever inversion
 * changes, one merges settings, brightness and reader state into a PdfSettingsBundle and
 * republishes its parts, and one reports changed settings when the sheet hides. The public setters
 * are the bundle's callbacks; each launches on readerScope and writes through pdfSettingsApi, and
 * that write feeds back into the collectors. pdfSettingsForAnalytics is shared between the
 * setters, which record choices, and the hide collector, which reports and resets them.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.dispatcher.DispatcherProvider
import ru.telvolin.books.reader.di.AppComicsReaderData
import ru.telvolin.books.reader.di.api.PdfSettingsApi
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.entity.PositionDirection
import ru.telvolin.books.reader.service.ppc.producers.BrightnessEventProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsEvent
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider
import ru.telvolin.books.reader.ui.widgets.settings.ProgressType
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

internal class PdfSettingsController(
    private val pdfSettingsEventProvider: PdfSettingsEventProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    private val pdfSettingsApi: PdfSettingsApi,
    private val readerScope: ComicsCoroutineScope,
    private val readerStateObserveProvider: ReaderStateObserveProvider,
    private val baseSettingsEventProvider: BaseSettingsEventProvider,
    private val positionEventProvider: PositionEventProvider,
    private val positionObserveProvider: PositionObserveProvider,
    private val readerData: AppComicsReaderData,
    private val appAnalyticsActionProvider: AppAnalyticsActionProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val brightnessEventProducer: BrightnessEventProducer,
) : ComicsController {
    /**
     * Maps setting names to the last value chosen in the sheet. It is empty at first and reset to
     * NONE entries after each hide, so only entries that are not NONE count as changes.
     */
    private var pdfSettingsForAnalytics: MutableMap<String, String> = mutableMapOf()

    /**
     * coroutineScope keeps create suspended until all three launched collectors finish or are
     * cancelled.
     */
    override suspend fun create() {
        coroutineScope {
            launch(dispatcherProvider.default) {
                // Every emission of settings re-runs the mirroring, including emissions where the
                // invert flag did not change.
                pdfSettingsApi.observeSettings(readerData.content.contentType).collect { baseSettings ->
                    invertAndEmitPosition(baseSettings.isInvertEnabled)
                }
            }
            launch(dispatcherProvider.default) {
                // combine emits nothing until all three sources have produced a value, and after
                // that it emits on any change. Null brightness values are dropped, so a bundle
                // never carries missing brightness.
                val basePdfSettings = combine(
                    pdfSettingsApi.observeSettings(readerData.content.contentType),
                    pdfSettingsApi.observeBrightnessSettings().filterNotNull(),
                    readerStateObserveProvider.state.mapNotNull { it is ReaderState.ShowPdf }
                ) { settings, brightnessSettings, isShowed ->
                    PdfSettingsBundle(isShowed, settings, brightnessSettings, this@PdfSettingsController)
                }
                basePdfSettings.collect { bundle ->
                    if (bundle.isShowed) {
                        pdfSettingsEventProvider.emit(bundle.pdfSettings)
                    }
                    baseSettingsEventProvider.emit(bundle.settings)
                    brightnessEventProducer.emit(
                        BrightnessUiState(bundle.pdfSettings.isSystemBrightnessEnabled, bundle.pdfSettings.brightness)
                    )
                }
            }
            launch(dispatcherProvider.default) {
                // Report the changed settings once the sheet is hidden, then reset them.
                bottomSheetStateObserveProvider.state.filterIsInstance<BottomSheetState.Hidden>().collectLatest {
                    // With an empty map, or one holding only NONE values, nothing is reported.
                    if (pdfSettingsForAnalytics.any { it.value != SettingsNames.NONE.settingName }) {
                        appAnalyticsActionProvider.emit(AppAnalyticsEvent.OnChangeSettings(pdfSettingsForAnalytics))
                    }
                    // Runs after every hide, whether or not an event was sent, so the next session
                    // starts from NONE.
                    setAnalyticsSettingsDefault()
                }
            }
        }
    }

    // Mirrors the current page when switching to or from inverted paging.
    private suspend fun invertAndEmitPosition(isInvert: Boolean) {
        // With no known position, nothing is emitted.
        positionObserveProvider.state.value?.let { positionDirection ->
            if (isInvert) {
                // Example: pageCount 10 and page 3 give pageIndex 7, published as a leftward
                // position.
                positionEventProvider.emit(
                    PositionDirection.ToLeftPosition(
                        positionDirection.position.copy(pageIndex = positionDirection.position.pageCount - positionDirection.position.page)
                    )
                )
            } else {
                // Only a position already marked leftward is flipped back, so disabling inversion
                // on a normal position does nothing. Example: pageCount 10 and pageIndex 7 give 10
                // - 8 = 2.
                if (positionDirection is PositionDirection.ToLeftPosition) {
                    positionEventProvider.emit(
                        PositionDirection.ToRightPosition(
                            positionDirection.position.copy(
                                pageIndex = positionDirection.position.pageCount - (positionDirection.position.pageIndex + 1)
                            )
                        )
                    )
                }
            }
        }
    }

    fun onClosePressed() {
        // Only hides the sheet; the analytics report follows from the Hidden state it triggers.
        readerScope.launch {
            bottomSheetStateEventProvider.emit(BottomSheetState.Hidden)
        }
    }

    fun setReadingType(readingType: ReadingType) {
        readerScope.launch {
            // The analytics value is recorded before the setting is persisted.
            pdfSettingsForAnalytics[SettingsNames.SCROLL.settingName] = when (readingType) {
                ReadingType.VERTICAL -> "vertical"
                ReadingType.HORIZONTAL -> "horizontal"
            }
            pdfSettingsApi.setReadingType(readingType, readerData.content.contentType)
            // Vertical reading forces inversion off, and setIsInvertEnabled forces horizontal
            // reading when inversion is on. Together they keep inversion only with horizontal
            // reading.
            if (readingType == ReadingType.VERTICAL) {
                pdfSettingsApi.setIsInvertEnabled(isInvert = false, contentType = readerData.content.contentType)
            }
        }
    }

    fun setIsVolumeButtonsEnabled(isEnabled: Boolean) {
        readerScope.launch {
            // Booleans are stored as the strings "true" and "false".
            pdfSettingsForAnalytics[SettingsNames.VOLUME_SCROLL.settingName] = if (isEnabled) "true" else "false"
            pdfSettingsApi.setIsVolumeScrollEnabled(isEnabled, readerData.content.contentType)
        }
    }

    /**
     * Inversion changes are not recorded for analytics. The new flag reaches invertAndEmitPosition
     * through the settings flow.
     */
    fun setIsInvertEnabled(isInvert: Boolean) {
        readerScope.launch {
            pdfSettingsApi.setIsInvertEnabled(isInvert, readerData.content.contentType)
            if (isInvert) {
                pdfSettingsApi.setReadingType(
                    readingType = ReadingType.HORIZONTAL,
                    contentType = readerData.content.contentType
                )
            }
        }
    }

    /**
     * Records the choice for analytics only; nothing is persisted here.
     */
    fun changeBrightness(isEnabled: Boolean) {
        readerScope.launch {
            pdfSettingsForAnalytics[SettingsNames.BRIGHTNESS.settingName] = if (isEnabled) "true" else "false"
        }
    }

    fun setOrientation(orientation: ReaderOrientationType) {
        readerScope.launch {
            // DEFAULT is reported as "automatic".
            pdfSettingsForAnalytics[SettingsNames.READING_MODE.settingName] = when (orientation) {
                ReaderOrientationType.VERTICAL -> "vertical"
                ReaderOrientationType.HORIZONTAL -> "horizontal"
                ReaderOrientationType.DEFAULT -> "automatic"
            }
            pdfSettingsApi.setOrientation(orientation, readerData.content.contentType)
        }
    }

    fun setIsSystemBrightnessEnabled(isEnabled: Boolean) {
        readerScope.launch {
            // Not recorded for analytics.
            pdfSettingsApi.setIsSystemBrightnessEnabled(isEnabled)
        }
    }

    fun setBrightness(brightness: Float) {
        readerScope.launch {
            pdfSettingsApi.setBrightness(brightness)
            // After a manual brightness is stored, system brightness is switched off, so the
            // stored value is the one in effect.
            pdfSettingsApi.setIsSystemBrightnessEnabled(false)
        }
    }

    fun setProgressType(progressType: ProgressType) {
        readerScope.launch {
            // Not recorded for analytics.
            pdfSettingsApi.setProgressType(progressType, readerData.content.contentType)
        }
    }

    /**
     * Writes NONE for exactly the four keys the setters record, leaving no other keys in the map.
     */
    private fun setAnalyticsSettingsDefault() {
        pdfSettingsForAnalytics[SettingsNames.READING_MODE.settingName] = SettingsNames.NONE.settingName
        pdfSettingsForAnalytics[SettingsNames.BRIGHTNESS.settingName] = SettingsNames.NONE.settingName
        pdfSettingsForAnalytics[SettingsNames.SCROLL.settingName] = SettingsNames.NONE.settingName
        pdfSettingsForAnalytics[SettingsNames.VOLUME_SCROLL.settingName] = SettingsNames.NONE.settingName
    }
}
