/*
 * Pairs each setting with a fixed string key, including a NONE entry that has its own key.
 */
package ru.telvolin.books.reader.service.ppc.controllers

internal enum class SettingsNames(val settingName: String) {
    READING_MODE("readingMode"),
    BRIGHTNESS("brightness"),
    SCROLL("scroll"),
    NONE("none"),
    VOLUME_SCROLL("volumeScroll"),
}
