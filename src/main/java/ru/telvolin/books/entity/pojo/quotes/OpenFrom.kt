/*
 * Serializable set of four origins: Base, Own, NoteBookPersonal and NoteBookBase.
 */
package ru.telvolin.books.entity.pojo.quotes

import java.io.Serializable

enum class OpenFrom : Serializable {
    Base,
    Own,
    NoteBookPersonal,
    NoteBookBase
}
