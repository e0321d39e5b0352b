/*
 * Drives the reader's bottom sheet and reports settings analytics from the same sheet-state flow.
 * One coroutine turns each sheet state into a flow of UI state and hands it to a collector. A
 * second coroutine snapshots the styles settings when the settings sheet opens and again when it
 * leaves, and sends a per-key change map to analytics. The setter methods launch writes to the
 * styles settings in the shared coroutine scope; those writes reach both the settings sheet UI and
 * the closing snapshot through the settings flows. Subclasses supply the flows for user and app
 * sheets and can reuse a chapter list grouped under parent chapters.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.entity.ChapterItem
import ru.telvolin.books.epub.entity.ChaptersUiState
import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateEventProducer
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.ChaptersData
import ru.telvolin.books.favorites.EpubReaderPosition
import ru.telvolin.books.settings.EpubFontStyle
import ru.telvolin.books.settings.EpubHorizontalMarginsType
import ru.telvolin.books.settings.EpubLineSpacingType
import ru.telvolin.books.settings.EpubProgressType
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.settings.EpubStylesSettings
import ru.telvolin.books.settings.EpubTextAlignmentType
import ru.telvolin.books.settings.EpubTheme

/**
 * Nothing is observed until create is called, because both long-lived collectors are launched
 * there; before that, the setters only write settings.
 */
abstract class BaseBottomSheetController(
    private val stylesSettings: EpubStylesSettings,
    private val bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    internal val progressDataObserveProvider: ProgressDataObserveProvider,
    internal val settingsObserveProvider: SettingsObserveProvider,
    private val chaptersStateObserveProvider: ChapterStateObserveProvider,
    private val pageDataObserveProvider: PageDataObserveProvider,
    internal val bottomSheetStateEventProducer: BottomSheetStateEventProducer,
    internal val epubUiNotifierEventProducer: EpubUiNotifierEventProducer,
    internal val menuStateObserveProvider: MenuStateObserveProvider,
    private val coroutineScope: EpubCoroutineScope,
    internal val inputApi: EpubInputApi,
    private val analyticsApi: EpubAnalyticsApi,
) : Controller {

    /**
     * Only changeBrightness sets this, and it is reset to false when the entry snapshot of a
     * settings visit is taken. The brightness key therefore reports a change in each settings visit
     * where brightness was changed.
     */
    private var isBrightnessChanged: Boolean = false

    /**
     * Launches two independent collectors on the same sheet-state flow, so each call adds another
     * pair; startSessionTime is not read here.
     */
    override fun create(startSessionTime: Long) {

        coroutineScope.launch {
            // flatMapLatest cancels the previous sheet's UI flow whenever the sheet state changes,
            // so a closed sheet can never push a late update.
            bottomSheetStateObserveProvider.bottomSheetState
                .flatMapLatest { state ->
                    when (state) {
                        is EpubBottomSheetState.AppBottomSheets -> getAppBottomSheetUiState(state)
                        is EpubBottomSheetState.UserBottomSheets -> getUserBottomSheetUiState(state)
                        is EpubBottomSheetState.Hidden -> flowOf(EpubBottomSheetUiState.Hidden)
                        is EpubBottomSheetState.SettingsBottomSheet -> flow {
                            // Read once each time the settings sheet is entered, before combine
                            // starts, so later progress or settings updates re-render the sheet
                            // with the same path.
                            val webCorePath = inputApi.getWebCorePath()
                            // combine emits only after both the progress flow and the settings
                            // flow have produced a value, then again on every later value of
                            // either.
                            emitAll(
                                combine(
                                    progressDataObserveProvider.progressDataState,
                                    settingsObserveProvider.settingsFlow,
                                ) { data, settings -> settingsBottomSheet(webCorePath, data, settings) }
                            )
                        }
                        is EpubBottomSheetState.OnBoardBottomSheet ->
                            flowOf(EpubBottomSheetUiState.OnBoardBottomSheet(CloseOnBoardAction(this@BaseBottomSheetController)))
                        is EpubBottomSheetState.FootNoteBottomSheet ->
                            flowOf(EpubBottomSheetUiState.FootNoteBottomSheet(state.noteNumber, state.noteText))
                    }
                }
                .collect(BottomSheetStateCollector(this@BaseBottomSheetController))
        }

        // Reports a settings visit only when it ends: the sheet moves from SettingsBottomSheet to
        // any other state, for example Hidden set by closeBottomSheet.
        coroutineScope.launch {
            // The entry snapshot resets isBrightnessChanged before reading it, so it always
            // records false there; the exit snapshot records whatever changeBrightness left. Each
            // field takes first() of the settings flow, so it holds the value current at that
            // moment. Example: open settings on WHITE, pick SEPIA, close; the snapshots differ and
            // the map has background "sepiya" and "none" for every other key.
            bottomSheetStateObserveProvider.bottomSheetState
                .getDifferenceWhile(
                    predicate = { it == EpubBottomSheetState.SettingsBottomSheet },
                    getValue = { _, isStart ->
                        if (isStart) isBrightnessChanged = false
                        AnalyticSetting(
                            fontStyle = stylesSettings.settingsFlow.first().fontStyle,
                            fontSizePercent = stylesSettings.settingsFlow.first().fontSizePercent,
                            theme = stylesSettings.settingsFlow.first().theme,
                            lineSpacing = stylesSettings.settingsFlow.first().lineSpacing,
                            scrollMode = if (stylesSettings.settingsFlow.first().isVertical) ScrollMode.VERTICAL else ScrollMode.HORIZONTAL,
                            horizontalMargins = stylesSettings.settingsFlow.first().horizontalMargins,
                            orientation = stylesSettings.settingsFlow.first().orientation,
                            volumeScroll = if (stylesSettings.settingsFlow.first().isVolumeScrollEnabled) VolumeScroll.ON else VolumeScroll.OFF,
                            textAlignment = stylesSettings.settingsFlow.first().textAlignment,
                            progressType = stylesSettings.settingsFlow.first().progressType,
                            isBrightnessChanged = isBrightnessChanged,
                            twoColumnsMode = if (stylesSettings.settingsFlow.first().twoColumnsEnabled) TwoColumnsMode.DOUBLE else TwoColumnsMode.SINGLE,
                            isOriginalStyleEnabled = if (stylesSettings.settingsFlow.first().isOriginalStyleEnabled) OrdinalText.ON else OrdinalText.OFF,
                            hyphensTextEnabled = if (stylesSettings.settingsFlow.first().hyphensTextEnabled) HyphensText.ON else HyphensText.OFF
                        )
                    }
                )
                .map(::toAnalyticsMap)
                .collect(analyticsApi::onChangeSettings)
        }
    }

    /**
     * Always builds the same 14 keys, one per compared field. Each key holds the new value when
     * the entry and exit snapshots differ, and the string "none" otherwise.
     */
    private fun toAnalyticsMap(it: Pair<AnalyticSetting, AnalyticSetting>) = buildMap {
        val (lastSettings, currentSettings) = it
        // Spaces in the font's UI text become underscores, so "Serif Bold" is sent as
        // "Serif_Bold".
        put(
            SettingsNames.FONT_NAME.settingName,
            if (lastSettings.fontStyle != currentSettings.fontStyle)
                currentSettings.fontStyle.uiText.replace(" ", "_")
            else {
                SettingsNames.NONE.settingName
            }
        )
        // The fraction is scaled and truncated toward zero: 1.25 gives "125" and 1.157 gives
        // "115".
        put(
            SettingsNames.FONT_SIZE.settingName,
            if (lastSettings.fontSizePercent != currentSettings.fontSizePercent)
                (currentSettings.fontSizePercent * 100).toInt().toString() else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.BACKGROUND.settingName,
            if (lastSettings.theme != currentSettings.theme)
                currentSettings.theme.toAnalyticsString() else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.LINE_INTERVAL.settingName,
            if (lastSettings.lineSpacing != currentSettings.lineSpacing)
                currentSettings.lineSpacing.toAnalyticsString() else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.SCROLL.settingName,
            if (lastSettings.scrollMode != currentSettings.scrollMode)
                currentSettings.scrollMode.str else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.MARGIN.settingName,
            if (lastSettings.horizontalMargins != currentSettings.horizontalMargins)
                currentSettings.horizontalMargins.toAnalyticsString() else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.READING_MODE.settingName,
            if (lastSettings.orientation != currentSettings.orientation)
                currentSettings.orientation.toAnalyticsString() else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.VOLUME_SCROLL.settingName,
            if (lastSettings.volumeScroll != currentSettings.volumeScroll)
                currentSettings.volumeScroll.str else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.ALIGNMENT.settingName,
            if (lastSettings.textAlignment != currentSettings.textAlignment)
                currentSettings.textAlignment.toAnalyticsString() else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.READING_PROGRESS.settingName,
            if (lastSettings.progressType != currentSettings.progressType)
                currentSettings.progressType.toAnalyticsString() else {
                SettingsNames.NONE.settingName
            }
        )
        // Sends "true" rather than a level. The entry snapshot always holds false, so the key
        // changes exactly when changeBrightness ran during this visit.
        put(
            SettingsNames.BRIGHTNESS.settingName,
            if (lastSettings.isBrightnessChanged != currentSettings.isBrightnessChanged)
                "true" else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.TWO_COLUMNS.settingName,
            if (lastSettings.twoColumnsMode != currentSettings.twoColumnsMode)
                currentSettings.twoColumnsMode.str else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.IS_ORDINAL_TEXT_ENABLED.settingName,
            if (lastSettings.isOriginalStyleEnabled != currentSettings.isOriginalStyleEnabled)
                currentSettings.isOriginalStyleEnabled.str else {
                SettingsNames.NONE.settingName
            }
        )
        put(
            SettingsNames.HYPHENS_TEXT_ENABLED.settingName,
            if (lastSettings.hyphensTextEnabled != currentSettings.hyphensTextEnabled)
                currentSettings.hyphensTextEnabled.str else {
                SettingsNames.NONE.settingName
            }
        )
    }

    /**
     * One snapshot of the compared settings. Data-class equality lets getDifferenceWhile's default
     * comparison skip visits where nothing changed, and the boolean settings are wrapped in enums
     * so each has a string value for the map.
     */
    private data class AnalyticSetting(
        val fontStyle: EpubFontStyle,
        val fontSizePercent: Float,
        val theme: EpubTheme,
        val lineSpacing: EpubLineSpacingType,
        val scrollMode: ScrollMode,
        val horizontalMargins: EpubHorizontalMarginsType,
        val orientation: EpubScreenOrientationType,
        val volumeScroll: VolumeScroll,
        val textAlignment: EpubTextAlignmentType,
        val progressType: EpubProgressType,
        val isBrightnessChanged: Boolean,
        val twoColumnsMode: TwoColumnsMode,
        val isOriginalStyleEnabled: OrdinalText,
        val hyphensTextEnabled: HyphensText,
    )

    private enum class ScrollMode(val str: String) {
        HORIZONTAL(str = "horizontal"),
        VERTICAL(str = "vertical"),
    }

    private enum class VolumeScroll(val str: String) {
        ON(str = "on"),
        OFF(str = "off"),
    }

    private enum class OrdinalText(val str: String) {
        ON(str = "on"),
        OFF(str = "off"),
    }

    private enum class TwoColumnsMode(val str: String) {
        SINGLE(str = "single"),
        DOUBLE(str = "double"),
    }

    private enum class HyphensText(val str: String) {
        ON(str = "on"),
        OFF(str = "off"),
    }

    /**
     * settingName values are the keys of the analytics map; NONE is never a key, its string is the
     * value placed under keys whose setting did not change.
     */
    enum class SettingsNames(val settingName: String) {
        FONT_NAME("fontName"),
        FONT_SIZE("fontSize"),
        LINE_INTERVAL("lineInterval"),
        MARGIN("margin"),
        READING_MODE("readingMode"),
        ALIGNMENT("alignment"),
        BACKGROUND("background"),
        READING_PROGRESS("readingProgress"),
        BRIGHTNESS("brightness"),
        SCROLL("scroll"),
        NONE("none"),
        VOLUME_SCROLL("volumeScroll"),
        TWO_COLUMNS("twoColumns"),
        HYPHENS_TEXT_ENABLED("hyphenationSwitcher"),
        IS_ORDINAL_TEXT_ENABLED("designSwitcher")
    }

    /**
     * Like the other setters below, it returns at once and writes in the controller scope, so the
     * settings flow shows the new value only after that coroutine runs.
     */
    internal fun setTheme(theme: EpubTheme) {
        coroutineScope.launch { stylesSettings.setTheme(theme) }
    }

    /**
     * Both steps run in order inside one coroutine, so the sheet closes only after onOnBoardClosed
     * returns, and not at all if it throws.
     */
    internal fun onCloseOnBoard() {
        coroutineScope.launch {
            inputApi.onOnBoardClosed()
            bottomSheetStateEventProvider.closeBottomSheet()
        }
    }

    internal fun setFontStyle(fontStyle: EpubFontStyle) {
        coroutineScope.launch { stylesSettings.setFontStyle(fontStyle) }
    }

    internal fun increaseFontSize() {
        coroutineScope.launch { stylesSettings.increaseFontSize() }
    }

    internal fun decreaseFontSize() {
        coroutineScope.launch { stylesSettings.decreaseFontSize() }
    }

    internal fun setLineSpacing(spacingType: EpubLineSpacingType) {
        coroutineScope.launch { stylesSettings.setLineSpacingType(spacingType) }
    }

    internal fun setHorizontalMargins(marginsType: EpubHorizontalMarginsType) {
        coroutineScope.launch { stylesSettings.setHorizontalMargins(marginsType) }
    }

    internal fun setOrientation(orientationType: EpubScreenOrientationType) {
        coroutineScope.launch { stylesSettings.setOrientation(orientationType) }
    }

    internal fun setVertical(isVertical: Boolean) {
        coroutineScope.launch { stylesSettings.setIsVertical(isVertical) }
    }

    internal fun setVolumeScrollEnabled(enabled: Boolean) {
        coroutineScope.launch { stylesSettings.setVolumeScrollEnabled(enabled) }
    }

    internal fun setProgressType(progressType: EpubProgressType) {
        coroutineScope.launch { stylesSettings.setProgressType(progressType) }
    }

    internal fun setTextAlign(alignType: EpubTextAlignmentType) {
        coroutineScope.launch { stylesSettings.setTextAlign(alignType) }
    }

    internal fun setTwoColumnInTablet(enabled: Boolean) {
        coroutineScope.launch { stylesSettings.setTwoColumnInTablet(enabled) }
    }

    internal fun setIsSystemBrightnessEnabled(isEnabled: Boolean) {
        coroutineScope.launch { stylesSettings.setIsSystemBrightnessEnabled(isEnabled) }
    }

    /**
     * Applies the chosen level and then turns system brightness off, in that order within one
     * coroutine. isBrightnessChanged is not touched here; only changeBrightness sets it.
     */
    internal fun setBrightness(brightness: Float) {
        coroutineScope.launch {
            stylesSettings.setBrightness(brightness = brightness)
            stylesSettings.setIsSystemBrightnessEnabled(false)
        }
    }

    internal fun setHyphensTextEnabled(isEnabled: Boolean) {
        coroutineScope.launch { stylesSettings.setHyphensTextEnabled(isEnabled) }
    }

    internal fun setIsOriginalStyleEnabled(isEnabled: Boolean) {
        coroutineScope.launch { stylesSettings.setIsOriginalStyleEnabled(isEnabled) }
    }

    // Emits the values taken when [predicate] starts and stops holding, if they differ
    private fun <T, R> Flow<T>.getDifferenceWhile(
        predicate: (T) -> Boolean,
        getValue: suspend (T, Boolean) -> R,
        areEquals: (R, R) -> Boolean = { first, second -> first == second },
    ): Flow<Pair<R, R>> = flow {
        // Tracks whether the predicate currently holds. This lets a run of matching items produce
        // one start snapshot, and a run of non-matching items produce no end snapshots.
        var isInside = false
        var startValue: R? = null
        // Trace for Hidden, Settings, Settings, Hidden: the first Settings takes the start value,
        // the second is ignored, and the final Hidden takes the end value and may emit. A leading
        // Hidden does nothing because isInside is still false.
        this@getDifferenceWhile.collect { item ->
            if (predicate(item)) {
                if (!isInside) {
                    isInside = true
                    startValue = getValue(item, true)
                }
            } else if (isInside) {
                isInside = false
                // The cast cannot fail on a missing start value, because startValue is assigned on
                // every switch to isInside = true before this branch can run.
                @Suppress("UNCHECKED_CAST")
                val start = startValue as R
                val end = getValue(item, false)
                // When the two snapshots are equal, nothing is emitted, so a visit that changed
                // nothing reaches analytics as no event at all.
                if (!areEquals(start, end)) {
                    emit(start to end)
                }
            }
        }
    }

    /**
     * Line spacing and horizontal margins share the same three analytics words for SMALL, MEDIUM
     * and LARGE.
     */
    private fun EpubLineSpacingType.toAnalyticsString() = when (this) {
        EpubLineSpacingType.SMALL -> "min"
        EpubLineSpacingType.MEDIUM -> "avg"
        EpubLineSpacingType.LARGE -> "max"
    }

    private fun EpubHorizontalMarginsType.toAnalyticsString() = when (this) {
        EpubHorizontalMarginsType.SMALL -> "min"
        EpubHorizontalMarginsType.MEDIUM -> "avg"
        EpubHorizontalMarginsType.LARGE -> "max"
    }

    /**
     * DEFAULT orientation is reported as "automatic" and the other two by their own names.
     */
    private fun EpubScreenOrientationType.toAnalyticsString() = when (this) {
        EpubScreenOrientationType.DEFAULT -> "automatic"
        EpubScreenOrientationType.VERTICAL -> "vertical"
        EpubScreenOrientationType.HORIZONTAL -> "horizontal"
    }

    private fun EpubTheme.toAnalyticsString() = when (this) {
        EpubTheme.DEFAULT -> "system"
        EpubTheme.WHITE -> "white"
        EpubTheme.SEPIA -> "sepiya"
        EpubTheme.BLACK -> "black"
        EpubTheme.GREY -> "grey"
    }

    private fun EpubProgressType.toAnalyticsString() = when (this) {
        // Progress types are reported as fixed numeric strings in enum order rather than by name.
        EpubProgressType.PERCENT -> "1"
        EpubProgressType.PAGE -> "2"
        EpubProgressType.UNTIL_CHAPTER_END_AND_CHAPTERS -> "3"
        EpubProgressType.PAGES_FROM_ALL -> "4"
    }

    /**
     * The when has one branch per listed constant, so a new alignment type will not compile until
     * it gets a string here.
     */
    private fun EpubTextAlignmentType.toAnalyticsString() = when (this) {
        EpubTextAlignmentType.BY_WIDTH -> "width"
        EpubTextAlignmentType.LEFT -> "left"
    }

    /**
     * Recomputes the whole list whenever either the chapter list or the page data changes, and
     * only after both have emitted once. Empty maps to Error and Loading maps to Loading.
     */
    protected fun getChaptersUiStateFlow(): Flow<ChaptersUiState> {
        return combine(
            chaptersStateObserveProvider.chaptersState,
            pageDataObserveProvider.pageDataState,
        ) { chaptersData, pageData ->

            when (chaptersData) {
                is ChaptersData.Empty -> ChaptersUiState.Error
                is ChaptersData.Loading -> ChaptersUiState.Loading

                is ChaptersData.Loaded -> {
                    // The current chapter is the last one whose start page is at or before the
                    // current page. For chapters starting on pages 1, 5 and 9 with the reader on
                    // page 7, the index is 1. A null page, or a page before every chapter, gives
                    // -1 and no item is marked.
                    val currentChapterIndex = pageData?.currentPage?.let { page ->
                        chaptersData.list.indexOfLast {
                            it.page <= page
                        }
                    } ?: -1
                    // Each item's click jumps to that chapter's position and hides the sheet
                    // through goToPosition.
                    val entityList = chaptersData.list.mapIndexed { index, chapterItem ->
                        ChapterItem(
                            title = chapterItem.title,
                            isSubChapter = chapterItem.isSubChapter,
                            page = chapterItem.page,
                            isCurrent = index == currentChapterIndex,
                            onClick = { goToPosition(chapterItem.position) },
                        )
                    }
                    // Нужно объединить в группы
                    var parentChapterOrdinal = 0
                    // groupBy runs the key lambda in list order and keeps groups in first-seen
                    // order. The first item always opens group 1, each later non-sub chapter opens
                    // a new group, and sub chapters join the open group. Example: A, a1, a2, B, b1
                    // gives [[A, a1, a2], [B, b1]]; a leading sub chapter s followed by A gives
                    // [[s], [A]].
                    val groupedList = entityList.groupBy { chapter ->
                        val group =
                            if (parentChapterOrdinal == 0) ++parentChapterOrdinal
                            else if (!chapter.isSubChapter) ++parentChapterOrdinal
                            else parentChapterOrdinal
                        group
                    }.values.toList()
                    ChaptersUiState.Loaded(groupedList)
                }
            }
        }
    }

    /**
     * Sends the load event before hiding the sheet, so the sheet's flow is cancelled by
     * flatMapLatest only after the jump has been requested.
     */
    internal fun goToPosition(position: EpubReaderPosition) {
        epubUiNotifierEventProducer.sendEvent(UiEvent.LoadPosition(position))
        closeBottomSheet()
    }

    /**
     * Setting Hidden here is what the first collector turns into the Hidden UI state, and it also
     * ends an open settings visit for the analytics collector.
     */
    protected fun closeBottomSheet() {
        bottomSheetStateEventProvider.setBottomSheetState(EpubBottomSheetState.Hidden)
    }

    /**
     * Flags the current settings visit; the flag is read by the exit snapshot and cleared by the
     * next entry snapshot.
     */
    internal fun changeBrightness() {
        isBrightnessChanged = true
    }

    /**
     * Truncates toward zero: 0.456 gives 45 and 0.999 gives 99.
     */
    internal fun Float.toHumanPercent() = (this * 100).toInt()

    /**
     * The returned flow stays collected only while the sheet state is unchanged; flatMapLatest in
     * create cancels it on the next state.
     */
    abstract fun getUserBottomSheetUiState(state: EpubBottomSheetState.UserBottomSheets): Flow<EpubBottomSheetUiState>

    /**
     * Same lifetime as the user-sheet flow: it is cancelled as soon as another sheet state
     * arrives.
     */
    abstract fun getAppBottomSheetUiState(state: EpubBottomSheetState.AppBottomSheets): Flow<EpubBottomSheetUiState>
}
