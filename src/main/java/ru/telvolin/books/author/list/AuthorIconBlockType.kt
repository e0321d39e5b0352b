package ru.telvolin.books.author.list

/**
 * Типы иконочных блоков
 */
enum class AuthorIconBlockType {
    /**
     * Declaration order fixes each entry's ordinal and the order of entries.
     */
    GENRE, SERIES, PUBLISHER
}
