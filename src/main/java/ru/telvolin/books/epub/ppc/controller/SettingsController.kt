/*
 * Connects the reader's settings sources to the UI through coroutines that run until their scope
 * ends. Style settings are fed into the settings event provider, and observed settings are passed
 * on to the settings event producer. Observed settings are also turned into `ChangeSettings` UI
 * events after filtering and debouncing, and into separate orientation and brightness states. An
 * `UPDATE` command sends the latest settings again without any filtering.
 */
package ru.telvolin.books.epub.ppc.controller

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.core.utils.mapByPredicate
import ru.telvolin.books.epub.ppc.producer.BrightnessEventProducer
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationEventProducer
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.SettingsEventProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubProviderState
import ru.telvolin.books.epub.ppc.provider.SettingCommand
import ru.telvolin.books.epub.ppc.provider.SettingsCommandObserveProvider
import ru.telvolin.books.epub.ppc.provider.SettingsEventProvider
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.settings.EpubSettings
import ru.telvolin.books.settings.EpubStylesSettings
import ru.telvolin.books.settings.isCoreParamEquals
import ru.telvolin.books.settings.isOnlyStyleChanged

@StabilityInferred(parameters = 0)
class SettingsController(
    private val scope: EpubCoroutineScope,
    internal val settingsEventProducer: SettingsEventProducer,
    internal val settingsObserveProvider: SettingsObserveProvider,
    internal val settingsEventProvider: SettingsEventProvider,
    private val stylesSettings: EpubStylesSettings,
    private val epubObserveProvider: EpubObserveProvider,
    internal val epubUiNotifierEventProducer: EpubUiNotifierEventProducer,
    internal val currentOrientationEventProducer: CurrentOrientationEventProducer,
    private val settingsCommandObserveProvider: SettingsCommandObserveProvider,
    internal val brightnessEventProducer: BrightnessEventProducer,
) : Controller {

    /**
     * Each call launches a new set of collectors in the same scope, so calling it twice forwards
     * every value twice.
     */
    override fun create(startSessionTime: Long) {
        // Copies every style settings value into the settings event provider.
        scope.launch {
            stylesSettings.settingsFlow.collect {
                settingsEventProvider.emit(it)
            }
        }
        // Re-emits every observed settings value to the settings event producer.
        scope.launch {
            settingsObserveProvider.settingsFlow.collect {
                settingsEventProducer.emit(it)
            }
        }

        val isReadyToChange = MutableStateFlow(true)

        scope.launch {
            epubObserveProvider.state
                .filterIsInstance<EpubProviderState.EpubShowed>()
                .collect {
                    isReadyToChange.value = true
                }
        }

        // Pairs each settings value with a flag that is true when `isOnlyStyleChanged` holds
        // against the previous value, and false when there is no previous value.
        scope.launch {
            settingsObserveProvider
                .settingsFlow
                .mapByPredicate { old, new -> new to (old?.isOnlyStyleChanged(new) ?: false) }
                .drop(1)
                // style-only changes are applied at once, others are debounced
                .debounce { if (it.second) 0 else 500 }
                .map { it.first }
                .distinctUntilChanged(EpubSettings::isCoreParamEquals)
                .collectLatest {
                    epubUiNotifierEventProducer.sendEvent(
                        UiEvent.ChangeSettings(it)
                    )
                }
        }
        scope.launch {
            settingsCommandObserveProvider.commandFlow.collect { command->
                when(command) {
                    SettingCommand.UPDATE -> {
                        // Reads the first value the settings flow yields and sends it without the
                        // drop, debounce and equality filters.
                        val settings = settingsObserveProvider.settingsFlow.first()
                        epubUiNotifierEventProducer.sendEvent(UiEvent.ChangeSettings(settings))
                    }
                    else -> Unit
                }
            }
        }



        // Emits the orientation on every settings value, even when only other fields changed.
        scope.launch {
            settingsObserveProvider.settingsFlow
                .map { it.orientation }
                .collect { emit ->
                    currentOrientationEventProducer.emit(emit)
                }

        }

        // Combines the system-brightness flag and the brightness level into one UI state for each
        // settings value.
        scope.launch {
            settingsObserveProvider.settingsFlow
                .map { BrightnessUiState(it.isSystemBrightnessEnabled, it.brightness) }
                .collect { emit ->
                    brightnessEventProducer.emit(emit)
                }
        }

    }
}
