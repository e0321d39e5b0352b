/*
 * Names the two places a comics subscribe button can appear.
 */
package ru.telvolin.books.reader.entity

enum class ComicsSubscribeButtonPlace {
    FragmentEndDialog,
    GetFullAccess
}
