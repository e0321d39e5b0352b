package ru.telvolin.books.octopus.network.entity.request.theme

/**
 * Вид темы приложения.
 */
enum class AppThemeNet(val value: String) {
    /** Светлая. */
    LIGHT("light"),

    /** Темная. */
    DARK("dark")
}
