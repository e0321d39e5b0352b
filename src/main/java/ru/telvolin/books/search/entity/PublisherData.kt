package ru.telvolin.books.search.entity

/**
 * UI состояние данных издательства
 */
interface PublisherData {
    /**
     * PublisherDataImpl.PlaceHolder reports -1, an empty name and unchecked.
     */
    val id: Int
    val name: String
    val checked: Boolean
}
