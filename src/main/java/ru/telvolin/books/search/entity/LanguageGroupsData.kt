package ru.telvolin.books.search.entity

/**
 * When isPlaceholder is true, top and other contain only placeholder items.
 */
interface LanguageGroupsData {
    /**
     * Популрные языки
     */
    val top: List<LanguageData>
    /**
     * Остальные языки
     */
    val other: List<LanguageData>
    /**
     * Placeholder или нет
     */
    val isPlaceholder: Boolean
}
