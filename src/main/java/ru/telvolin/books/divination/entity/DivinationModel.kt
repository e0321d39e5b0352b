/*
 * Sealed quote contract for the UI; isPlaceholder tells the stub entry apart from real quote data.
 */
package ru.telvolin.books.divination.entity

/**
 * Универс. обёртка для предсказаний.
 */
sealed interface DivinationModel {
    val quote: String
    val name: String
    val author: String
    val isNewYearTheme: Boolean

    val isPlaceholder: Boolean
}
