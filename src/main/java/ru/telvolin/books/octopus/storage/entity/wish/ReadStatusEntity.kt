/*
 * Lists the three read states: reading, done, or none.
 */
package ru.telvolin.books.octopus.storage.entity.wish

enum class ReadStatusEntity {
    READING,
    DONE,
    NONE
}
