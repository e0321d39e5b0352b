/*
 * Names the two scroll directions, up and down.
 */
package ru.telvolin.books.reader.service.ppc.controllers

enum class ScrollType {
    UP, DOWN
}
