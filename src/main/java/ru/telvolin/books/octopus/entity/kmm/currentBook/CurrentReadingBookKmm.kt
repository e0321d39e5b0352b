package ru.telvolin.books.octopus.entity.kmm.currentBook

/**
 * Книга, которую пользователь сейчас читает или слушает. Бывает разных типов: App, School (учебники), Serial.
 */
sealed class CurrentReadingBookKmm {
    /**
     * Sealed: a when over App, School and Serial needs no else branch.
     */
    class App(val appContent: CurrentContentWithAuthorsKmm) : CurrentReadingBookKmm()
    class School(val schoolContent: CurrentSchoolBookWithAuthorsKmm) : CurrentReadingBookKmm()
    class Serial(val serialContent: CurrentSerialContentWithAuthorsKmm) : CurrentReadingBookKmm()
}
