/*
 * Controls the screen brightness of a window while the PDF reader is open. initBrightness picks
 * the saved reader value, or the system's manual level when none is saved, and hands it to
 * setScreenBrightness. That method scales the 0..255 value to the window's 0..1 override and
 * writes it back to the settings. setSystemScreenBrightness removes the override so the system
 * level applies again.
 */
package ru.telvolin.books.pdf.utils

import android.content.Context
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import ru.telvolin.books.logger.throwOnDebug
import ru.telvolin.books.pdf.api.PdfReaderSettingsApi

/**
 * Все связанное с контролем яркости экрана в рамках PDF ридера
 */
@Suppress("ReturnCount")
public object PdfScreenUtils {

    private var screenBrightness = 0f

    public fun initBrightness(context: Context, readerSettings: PdfReaderSettingsApi, window: Window) {
        // A negative saved value means none is stored. The system level is then used, and in
        // automatic mode that level is -1 too, so nothing is applied.
        val brightness = readerSettings.brightness.let { if (it < 0) getStandardBrightness(context) else it }
        if (brightness >= 0) {
            setScreenBrightness(window, brightness, readerSettings)
        }
    }

    public fun setScreenBrightness(window: Window, brightness: Int, readerSettings: PdfReaderSettingsApi) {
        // Out-of-range values, or the setting to use system brightness, leave both the window and
        // the stored settings untouched.
        if (brightness in 0..255 && !readerSettings.doUseSystemBrightness()) {
            // For example, 128 becomes 128/255, about 0.502. The saved value lets the next
            // initBrightness restore it.
            screenBrightness = brightness.toFloat() / 255
            val attr = window.attributes
            attr.screenBrightness = screenBrightness
            window.attributes = attr
            readerSettings.brightness = brightness
        }
    }

    public fun setSystemScreenBrightness(window: Window) {
        val attr = window.attributes
        attr.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        window.attributes = attr
    }

    private fun getStandardBrightness(context: Context): Int {
        return try {
            // Only manual mode gives a usable level; automatic mode yields -1.
            if (Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE
                ) == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            ) {
                Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            } else -1
        } catch (e: Settings.SettingNotFoundException) {
            // A missing setting is passed to throwOnDebug and then treated like automatic mode.
            e.throwOnDebug("onClickBrightnessAuto: Settings.SettingNotFoundException")
            -1
        }
    }
}
