/*
 * Supplies the string id that the string enum adapter matches without regard to case.
 */
package ru.telvolin.books.octopus.network.tools

interface EnumStringValue {

    val id: String
}
