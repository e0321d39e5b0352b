/*
 * Two concrete DivinationModel variants: Data carries a real quote, and the Placeholder singleton
 * returns empty strings and no New Year theme.
 */
package ru.telvolin.books.divination.entity

/**
 * Специализация для предсказаний.
 */
internal sealed class DivinationModelUi : DivinationModel {

    /**
     * Derived from the runtime type, so only the Placeholder object reports true.
     */
    override val isPlaceholder: Boolean
        get() = this is Placeholder

    internal data class Data(
        override val quote: String,
        override val name: String,
        override val author: String,
        override val isNewYearTheme: Boolean,
    ) : DivinationModelUi()

    internal object Placeholder : DivinationModelUi() {
        override val quote: String get() = ""
        override val name: String get() = ""
        override val author: String get() = ""
        override val isNewYearTheme: Boolean get() = false
    }
}
