package ru.telvolin.books.search.entity

/**
 * When isPlaceholder is true, both lists contain only PublisherDataImpl.PlaceHolder items.
 */
interface PublisherGroupsData {
    /**
     * Популрные издательства
     */
    val top: List<PublisherData>
    /**
     * Остальные издательства
     */
    val other: List<PublisherData>
    /**
     * Placeholder или нет
     */
    val isPlaceholder: Boolean
}
