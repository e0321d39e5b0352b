package ru.telvolin.paysdkuikit.mask.interfaces

/**
 * Интерфейс для обработки масок, где [rawText] — это текст без маскирования.
 */
interface PaySdkUIKitInputMaskI {
    /**
     * Returns the mask pattern; some implementations ignore rawText, others keep the last detected
     * type.
     */
    fun getMask(rawText: String?): String
}
