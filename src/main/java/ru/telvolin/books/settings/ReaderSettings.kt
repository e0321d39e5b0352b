package ru.telvolin.books.settings

internal class ReaderSettings(
    private val pref: Prefs,
    private val getSystemBrightness: () -> Int,
) {

    init {
        // Runs once per instance, before any getter or setter can be called.
        pref.init("READER_SETTINGS")
    }

    var scrollTypePDF: Int
    /**
     * Возвращает тип скрола для pdf книг
     */
        get() = pref.getInt("SCROLL_TYPE_PDF", 0)
    /**
     * Устанавливает тип скрола для pdf книг
     */
        set(scrollType) = pref.save("SCROLL_TYPE_PDF", scrollType)

    /**
     * Возвращает яркость для pdf книг
     */
    fun getBrightnessPDF() : Int {
        // Stays -1 when getSystemBrightness throws, so that becomes the fallback.
        var systemBrightness = -1
        try {
            // Queried on every call, even when a saved value exists.
            systemBrightness = getSystemBrightness.invoke()
        }
        catch (_: Exception) {}
        // A saved value always wins over the system brightness.
        return pref.getInt("BRIGHTNESS_PDF", systemBrightness)
    }

    /**
     * Устанавливает яркость для pdf книг
     */
    fun setBrightnessPDF(value: Int) = pref.save("BRIGHTNESS_PDF", value)

    /**
     * Возвращает true, если можно менять яркость в pdf книге свайпом вверх/вниз
     */
    fun isSwipeBrightnessAllowedPDF(): Boolean = pref.getBoolean("SWIPE_BRIGHTNESS_PDF", false)

    /**
     * Устанавливает разрешение на смены яркости в pdf книге свайпом вверх/вниз
     */
    fun setSwipeBrightnessAllowedPDF(value: Boolean) = pref.save("SWIPE_BRIGHTNESS_PDF", value)

    /**
     * Возвращает true, если нужно делать автояркость в pdf книгах
     */
    fun doUseSystemBrightness(): Boolean = pref.getBoolean("USE_SYSTEM_BRIGHTNESS", true)

    /**
     * Устанавливает, нужно ли использовать системную яркость в pdf книгах
     */
    fun setUseSystemBrightness(value: Boolean) = pref.save("USE_SYSTEM_BRIGHTNESS", value)
}
