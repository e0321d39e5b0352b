/*
 * Builds a one-off analytics snapshot of the reader settings. It reads the shared controller's
 * brightness-changed flag and the latest value from the controller's settings flow. Boolean
 * settings become the controller's ON/OFF or mode enums.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.first
import ru.telvolin.books.epub.ppc.controller.BaseBottomSheetController.AnalyticSetting
import ru.telvolin.books.epub.ppc.controller.BaseBottomSheetController.HyphensText
import ru.telvolin.books.epub.ppc.controller.BaseBottomSheetController.OrdinalText
import ru.telvolin.books.epub.ppc.controller.BaseBottomSheetController.ScrollMode
import ru.telvolin.books.epub.ppc.controller.BaseBottomSheetController.TwoColumnsMode
import ru.telvolin.books.epub.ppc.controller.BaseBottomSheetController.VolumeScroll
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.settings.EpubSettings

/**
 * Maps current settings snapshot into analytics payload.
 */
internal class AnalyticSettingMapper(
    private val controller: BaseBottomSheetController,
) {

    /**
     * Builds analytics setting payload from the current settings.
     *
     * @param state Current bottom sheet state.
     * @param isBrightnessPage When true, the brightness change flag is reset first.
     *
     * @return Analytic setting payload.
     */
    suspend operator fun invoke(
        state: EpubBottomSheetState,
        isBrightnessPage: Boolean,
    ): AnalyticSetting {
        // The reset comes before the suspending settings read and before the payload, which copies
        // the flag, so on the brightness page the flag's old value is not reported.
        if (isBrightnessPage) {
            controller.isBrightnessChanged = false
        }
        // first() suspends until the flow yields one value and then stops collecting, so later
        // settings changes do not reach this payload.
        val settings: EpubSettings = controller.settingsObserveProvider.settingsFlow.first()
        // Arguments are positional, so their order must match the AnalyticSetting constructor;
        // swapping two of the same type would still compile but mislabel fields.
        return AnalyticSetting(
            settings.fontStyle,
            settings.fontSizePercent,
            settings.theme,
            settings.lineSpacing,
            when (settings.isVertical) {
                // A when on a Boolean with both branches is exhaustive, so no else is needed; for
                // example, a vertical reading setting yields ScrollMode.VERTICAL.
                true -> ScrollMode.VERTICAL
                false -> ScrollMode.HORIZONTAL
            },
            settings.horizontalMargins,
            settings.orientation,
            if (settings.isVolumeScrollEnabled) VolumeScroll.ON else VolumeScroll.OFF,
            settings.textAlignment,
            settings.progressType,
            controller.isBrightnessChanged,
            if (settings.twoColumnsEnabled) TwoColumnsMode.DOUBLE else TwoColumnsMode.SINGLE,
            if (settings.isOriginalStyleEnabled) OrdinalText.ON else OrdinalText.OFF,
            if (settings.hyphensTextEnabled) HyphensText.ON else HyphensText.OFF,
        )
    }
}
