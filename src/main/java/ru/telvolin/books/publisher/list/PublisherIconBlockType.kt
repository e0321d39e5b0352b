/*
 * Lists the kinds of publisher icon blocks, and series is the only one.
 */
package ru.telvolin.books.publisher.list

enum class PublisherIconBlockType {

    SERIES
}
