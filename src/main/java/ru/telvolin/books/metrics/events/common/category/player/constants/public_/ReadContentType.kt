/*
 * Public enum of five content kinds with no properties or behaviour.
 */
package ru.telvolin.books.metrics.events.common.category.player.constants.public_

enum class ReadContentType {
    Book, Press, Summary, Comics, School
}
