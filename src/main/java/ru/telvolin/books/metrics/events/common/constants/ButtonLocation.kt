/*
 * Marks an Event as a button location; implementers supply the event string.
 */
package ru.telvolin.books.metrics.events.common.constants

interface ButtonLocation : Event
