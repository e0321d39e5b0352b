/*
 * Kind of change requested of StateProcessor; REMOVED is saved as DELETED.
 */
package ru.telvolin.books.octopus.processor.state

enum class StateKmm {
    ADDED, UPDATED, REMOVED
}
