/*
 * Splits LanguageData into real entries and a single placeholder object.
 */
package ru.telvolin.books.search.entity

sealed class LanguageDataImpl : LanguageData {
    data class Data(
        override val id: Int,
        override val name: String,
        override val checked: Boolean
    ) : LanguageDataImpl()

    /**
     * The getters return fixed values, so every read of PlaceHolder gives the same id, an empty
     * name and unchecked.
     */
    object PlaceHolder : LanguageDataImpl() {
        override val id: Int
            get() = -1

        override val name: String
            get() = ""

        override val checked: Boolean
            get() = false
    }
}
