/*
 * Event subtype for values; toEventValue builds them from normalized strings.
 */
package ru.telvolin.books.metrics.events.common.constants

interface EventValue : Event
