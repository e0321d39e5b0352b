/*
 * Publisher UI state is either a fixed placeholder object or a data class with real values.
 */
package ru.telvolin.books.search.entity

/**
 * UI состояние данных издательства
 */
internal sealed class PublisherDataImpl : PublisherData {

    object PlaceHolder : PublisherDataImpl() {

        /**
         * Placeholder id is -1, never checked.
         */
        override val id: Int get() = -1

        override val name: String get() = ""

        override val checked: Boolean get() = false
    }

    data class Data(
        override val id: Int,
        override val name: String,
        override val checked: Boolean,
    ) : PublisherDataImpl()
}
