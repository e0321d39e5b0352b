/*
 * Lists the roles a person can have on a card: author, narrator or translator.
 */
package ru.telvolin.books.multicard.mappers.common

enum class PersonType {
    AUTHOR, NARRATOR, TRANSLATOR
}
