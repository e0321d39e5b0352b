/*
 * Supplies the integer id that the int enum adapters match on.
 */
package ru.telvolin.books.octopus.network.tools

interface EnumIntValue {

    val id: Int
}
