/*
 * Shows a dialog that edits the PDF reader settings and reports each change to an optional
 * listener. During onCreate, initView copies brightness, swipe brightness, scroll type and the
 * system-brightness flag from settings into the controls. It then attaches listeners that write
 * every change back to settings before notifying the listener. changeDisablers recalculates the
 * overlay views from the current settings, both after setup and after each scroll or
 * system-brightness toggle.
 */
package ru.telvolin.books.pdf

import android.content.Context
import android.os.Bundle
import android.widget.SeekBar

import ru.telvolin.books.pdf.api.PdfReaderSettingsApi
import ru.telvolin.books.pdf.databinding.PdfReaderSettingsBinding
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.books.ui.view.dialog.BaseDialog

/**
 * Диалог для настройки PDF ридера.
 *
 * @param context контекст
 * @param listener слушатель изменений настроек
 * @param settings настройки для текущего ридера, которые можно изменить здесь, в диалоге
 */
internal class SettingsDialog(
    context: Context,
    private val listener: SettingsListener?,
    private val settings: PdfReaderSettingsApi,
    dismissDialogListener: BaseDialog.DismissDialogListener? = null
) : BaseDialog(context, dismissDialogListener) {

    /**
     * Inflated on first access in onCreate; NONE mode takes no lock, so access is expected from a
     * single thread.
     */
    private val binding: PdfReaderSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        PdfReaderSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Интерфейс для внешних слушателей изменений настроек диалога
     */
    interface SettingsListener {

        fun changeBrightness(value: Int)

        fun onSetSystemBrightness(value: Boolean)

        fun onScrollBehaviorChanged(value: Boolean)

        fun onGestureBrightnessChanged(value: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val brightness = settings.brightness
        val swipeBrightnessAllowed = settings.isSwipeBrightnessAllowed
        val scrollType = settings.scrollType

        // Initial values are set before the listeners are attached, so loading them neither writes
        // back to settings nor calls the listener.
        binding.pdfSettingsBrProgress.progress = brightness
        binding.pdfSettingsBrChange.isChecked = swipeBrightnessAllowed
        // Scroll type is stored as an int, where 1 means the direction switch is on; the switch
        // listener writes back 1 or 0.
        binding.pdfSettingsDirection.isChecked = scrollType == 1

        binding.pdfSettingsBrProgress.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // While system brightness is on, seek bar moves are neither stored nor
                    // reported; otherwise only values in 0..255 are kept.
                    if (!settings.doUseSystemBrightness()) {
                        if (progress in 0..255) {
                            settings.brightness = progress
                            listener?.changeBrightness(progress)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // do nothing
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // do nothing
                }
            }
        )

        binding.pdfSettingsBrChange.setOnCheckedChangeListener { _, isChecked: Boolean ->
            settings.isSwipeBrightnessAllowed = isChecked
            listener?.onGestureBrightnessChanged(isChecked)
        }

        binding.pdfSettingsDirection.setOnCheckedChangeListener { _, isChecked: Boolean ->
            settings.scrollType = if (isChecked) 1 else 0
            listener?.onScrollBehaviorChanged(isChecked)
            changeDisablers()
        }
        binding.systemBrightness.setChecked(settings.doUseSystemBrightness())

        binding.systemBrightness.setOnCheckedChangeListener { _, checked ->
            settings.setUseSystemBrightness(checked)
            changeDisablers()

            listener?.onSetSystemBrightness(checked)
            // Turning system brightness off re-sends the stored manual level, so the reader
            // returns to the seek bar's brightness.
            if (!checked) {
                listener?.changeBrightness(settings.brightness)
            }
        }

        changeDisablers()
    }

    /**
     * brightnessDisabler gets true while system brightness is on; gestureDisabler gets true only
     * when scroll type is 1 and system brightness is off. For example, scroll type 1 with system
     * brightness on passes true only to brightnessDisabler.
     */
    private fun changeDisablers() {
        val scrollType = settings.scrollType
        val doUseSystemBrightness = settings.doUseSystemBrightness()

        binding.brightnessDisabler.setVisibility(doUseSystemBrightness)
        binding.gestureDisabler.setVisibility(
            scrollType == 1 && !doUseSystemBrightness
        )
    }
}
