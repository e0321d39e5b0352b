/*
 * Names the three screen zones that a tap can land in.
 */
package ru.telvolin.books.reader.service.ppc.controllers

enum class TapPosition {
    START,
    CENTER,
    END
}
