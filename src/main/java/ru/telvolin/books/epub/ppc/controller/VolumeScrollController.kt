/*
 * Bridges volume-button presses and reader settings to UI-side event producers. Calling create
 * starts two independent coroutines in the supplied scope: one turns each volume click into a
 * scroll-previous or scroll-next UI event, and the other forwards the volume-scroll-enabled flag
 * from each settings emission.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.producer.VolumeEvent
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledEventProducer
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider
import ru.telvolin.books.epub.ppc.provider.VolumeScrollObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class VolumeScrollController(
    private val scope: EpubCoroutineScope,
    private val volumeScrollObserveProvider: VolumeScrollObserveProvider,
    private val epubUiNotifierEventProducer: EpubUiNotifierEventProducer,
    private val settingsObserveProvider: SettingsObserveProvider,
    private val volumeScrollEnabledEventProducer: VolumeScrollEnabledEventProducer,
) : Controller {

    override fun create(startSessionTime: Long) {
        scope.launch {
            volumeScrollObserveProvider.volumeClickFlow.collect { event ->
                epubUiNotifierEventProducer.sendEvent(
                    when (event) {
                        // Up scrolls back and down scrolls forward; because this when is an
                        // expression over the enum, a new VolumeEvent constant must be mapped here
                        // before the code compiles.
                        VolumeEvent.VOLUME_BTN_UP_CLICK -> UiEvent.ScrollPrevious
                        VolumeEvent.VOLUME_BTN_DOWN_CLICK -> UiEvent.ScrollNext
                    },
                )
            }
        }
        // Uses a separate launch because collect suspends until its flow ends, so sharing one
        // coroutine would stall the settings collector.
        scope.launch {
            // Every settings emission is forwarded, even when the flag is unchanged.
            settingsObserveProvider.settingsFlow
                .map { settings ->
                    settings.isVolumeScrollEnabled
                }
                .collect { isVolumeScrollEnabled -> volumeScrollEnabledEventProducer.emit(isVolumeScrollEnabled) }
        }
    }
}
