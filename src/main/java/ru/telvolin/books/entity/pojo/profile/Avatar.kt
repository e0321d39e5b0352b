/*
 * Wraps an avatar path string; the companion holds one shared Empty instance.
 */
package ru.telvolin.books.entity.pojo.profile

class Avatar(val path: String) {

    companion object {
        val Empty = Avatar("")
    }
}
