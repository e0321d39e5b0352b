/*
 * Keeps the comic PDF settings sheet in step with stored settings and turns user choices into
 * settings writes. create() runs three collectors in one coroutineScope: one mirrors the current
 * page when the invert flag changes, one combines stored settings, brightness and reader state
 * into PdfSettingsState and pushes it out, and one reports analytics when the bottom sheet hides.
 * The setter methods are handed to the UI as callbacks, and each launches in readerScope and
 * writes through PdfSettingsApi. Some setters also record a value in pdfSettingsForAnalytics,
 * which the hide collector reports and then resets.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.di.api.PdfSettingsApi
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.entity.PositionDirection
import ru.telvolin.books.reader.service.ppc.producers.BrightnessEventProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider
import ru.telvolin.books.reader.ui.widgets.settings.ProgressType
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

internal class UserPdfSettingsController(
    private val pdfSettingsEventProvider: PdfSettingsEventProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    private val pdfSettingsApi: PdfSettingsApi,
    private val readerScope: ComicsCoroutineScope,
    private val readerStateObserveProvider: ReaderStateObserveProvider,
    private val baseSettingsEventProvider: BaseSettingsEventProvider,
    private val analyticsApi: ComicsReaderAnalyticsApi,
    private val positionEventProvider: PositionEventProvider,
    private val positionObserveProvider: PositionObserveProvider,
    private val brightnessEventProducer: BrightnessEventProducer
) : ComicsController {

    /**
     * Maps setting names to the last value chosen since the sheet was last hidden. The map starts
     * empty, so nothing is reported until a setter or setAnalyticsSettingsDefault fills it. Setter
     * coroutines in readerScope write it, and the hide collector reads and resets it.
     */
    private var pdfSettingsForAnalytics = mutableMapOf<String, String>()

    /**
     * Suspends until all three collectors end, which happens only when their flows complete or the
     * caller's scope is cancelled.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                // Runs for the first settings emission and then only when the invert flag changes.
                pdfSettingsApi.observeSettings(ContentType.COMICS(ComicsSubType.DEFAULT))
                    .map { it.isInvertEnabled }
                    .distinctUntilChanged()
                    .collect { isInvert ->
                        invertAndEmitPosition(isInvert)
                    }
            }
            launch {
                // combine emits nothing until each flow has emitted once, so nothing goes out
                // before brightness settings are non-null and the reader state has emitted. After
                // that, a change in any flow re-emits with the latest values of the others. Every
                // reader state maps to true or false, so isShowed tracks whether the state is
                // ShowPdf.
                combine(
                    pdfSettingsApi.observeSettings(ContentType.COMICS(ComicsSubType.DEFAULT)),
                    pdfSettingsApi.observeBrightnessSettings().filterNotNull(),
                    readerStateObserveProvider.state.mapNotNull { it is ReaderState.ShowPdf }
                ) { settings, brightnessSettings, isShowed ->
                    PdfSettingsState(
                        isShowed,
                        settings,
                        this@UserPdfSettingsController,
                        brightnessSettings
                    )
                }.collect { state ->
                    if (state.isShowed) {
                        // The sheet content is emitted only while the PDF is shown.
                        pdfSettingsEventProvider.emit(state.pdfSettings)
                    }
                    // Base settings and brightness are emitted on every combination, whatever
                    // isShowed is.
                    baseSettingsEventProvider.emit(state.settings)
                    brightnessEventProducer.emit(BrightnessUiState(
                        state.pdfSettings.isSystemBrightnessEnabled,
                        state.pdfSettings.brightness
                    ))
                }
            }

            launch {
                bottomSheetStateObserveProvider.state
                    .filterIsInstance<BottomSheetState.Hidden>()
                    .collectLatest {
                        // A report is sent only when at least one entry differs from the NONE
                        // marker. After a reset all four keys hold NONE, so closing the sheet with
                        // no changes sends nothing.
                        if (pdfSettingsForAnalytics.isNotEmpty() &&
                            pdfSettingsForAnalytics.any { it.value != SettingsNames.NONE.settingName }
                        ) {
                            analyticsApi.onChangeSettings(pdfSettingsForAnalytics)
                        }
                        // Resets after every hide, whether or not a report was sent, so the next
                        // session starts from NONE.
                        setAnalyticsSettingsDefault()
                    }
            }
        }
    }

    // Mirrors the current page when the reading direction is inverted or restored.
    private suspend fun invertAndEmitPosition(isInvert: Boolean) {
        // Does nothing while no position is known. With pageCount 10, inverting from page 3 emits
        // ToLeftPosition with page 7. Restoring from a ToLeftPosition with pageIndex 6 emits
        // ToRightPosition with page 10 - 7 = 3. With invert off and a position that is not
        // ToLeftPosition, nothing is emitted.
        positionObserveProvider.state.value?.let {
            if (isInvert) {
                positionEventProvider.emit(
                    PositionDirection.ToLeftPosition(
                        it.position.copy(
                            page = it.position.pageCount - it.position.page
                        )
                    )
                )
            } else if (it is PositionDirection.ToLeftPosition) {
                positionEventProvider.emit(
                    PositionDirection.ToRightPosition(
                        it.position.copy(
                            page = it.position.pageCount - (it.position.pageIndex + 1)
                        )
                    )
                )
            }
        }
    }

    fun onClosePressed() {
        readerScope.launch {
            // The hidden state also triggers the hide collector in create(), which reports and
            // resets the analytics map.
            bottomSheetStateEventProvider.emit(BottomSheetState.Hidden)
        }
    }

    fun setReadingType(readingType: ReadingType) {
        readerScope.launch {
            pdfSettingsForAnalytics[SettingsNames.SCROLL.settingName] =
                when (readingType) {
                    ReadingType.VERTICAL -> "vertical"
                    ReadingType.HORIZONTAL -> "horizontal"
                }

            pdfSettingsApi.setReadingType(readingType, ContentType.COMICS(ComicsSubType.DEFAULT))
            // Turning on vertical reading switches invert off. setIsInvertEnabled forces
            // horizontal reading when invert is turned on, so the two setters keep invert paired
            // only with horizontal reading.
            if (readingType == ReadingType.VERTICAL) {
                pdfSettingsApi.setIsInvertEnabled(false, ContentType.COMICS(ComicsSubType.DEFAULT))
            }
        }
    }

    fun setIsVolumeButtonsEnabled(isEnabled: Boolean) {
        readerScope.launch {
            pdfSettingsForAnalytics[SettingsNames.VOLUME_SCROLL.settingName] =
                if (isEnabled) "true" else "false"
            // The flag is stored as volume scroll for the comic content type.
            pdfSettingsApi.setIsVolumeScrollEnabled(isEnabled, ContentType.COMICS(ComicsSubType.DEFAULT))
        }
    }

    fun setIsInvertEnabled(isInvert: Boolean) {
        readerScope.launch {
            // Invert changes are not recorded for analytics. The first collector in create() picks
            // up the stored change and mirrors the page.
            pdfSettingsApi.setIsInvertEnabled(isInvert, ContentType.COMICS(ComicsSubType.DEFAULT))
            if (isInvert) {
                pdfSettingsApi.setReadingType(ReadingType.HORIZONTAL, ContentType.COMICS(ComicsSubType.DEFAULT))
            }
        }
    }

    fun changeBrightness(isEnabled: Boolean) {
        readerScope.launch {
            // Only records the analytics value; no setting is written here.
            pdfSettingsForAnalytics[SettingsNames.BRIGHTNESS.settingName] =
                if (isEnabled) "true" else "false"
        }
    }

    fun setOrientation(orientation: ReaderOrientationType) {
        readerScope.launch {
            pdfSettingsForAnalytics[SettingsNames.READING_MODE.settingName] =
                when (orientation) {
                    ReaderOrientationType.VERTICAL -> "vertical"
                    ReaderOrientationType.HORIZONTAL -> "horizontal"
                    // The DEFAULT orientation is reported as "automatic".
                    ReaderOrientationType.DEFAULT -> "automatic"
                }
            pdfSettingsApi.setOrientation(orientation, ContentType.COMICS(ComicsSubType.DEFAULT))
        }
    }

    fun setIsSystemBrightnessEnabled(isEnabled: Boolean) {
        readerScope.launch {
            // This change is not recorded for analytics, and it is stored without a content type.
            pdfSettingsApi.setIsSystemBrightnessEnabled(isEnabled)
        }
    }

    fun setBrightness(brightness: Float) {
        readerScope.launch {
            // Picking a manual level also turns system brightness off, so the stored state then
            // pairs the chosen level with manual mode.
            pdfSettingsApi.setBrightness(brightness)
            pdfSettingsApi.setIsSystemBrightnessEnabled(false)
        }
    }

    fun setProgressType(progressType: ProgressType) {
        readerScope.launch {
            // The progress type is not recorded for analytics.
            pdfSettingsApi.setProgressType(progressType, ContentType.COMICS(ComicsSubType.DEFAULT))
        }
    }

    /**
     * Overwrites the four tracked keys with NONE rather than clearing the map. After a call the
     * map is never empty, so the check in the hide collector depends only on whether some value
     * differs from NONE.
     */
    fun setAnalyticsSettingsDefault() {
        pdfSettingsForAnalytics[SettingsNames.READING_MODE.settingName] = SettingsNames.NONE.settingName
        pdfSettingsForAnalytics[SettingsNames.BRIGHTNESS.settingName] = SettingsNames.NONE.settingName
        pdfSettingsForAnalytics[SettingsNames.SCROLL.settingName] = SettingsNames.NONE.settingName
        pdfSettingsForAnalytics[SettingsNames.VOLUME_SCROLL.settingName] = SettingsNames.NONE.settingName
    }
}
