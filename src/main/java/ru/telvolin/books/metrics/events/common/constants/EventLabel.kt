/*
 * Event subtype for labels; it adds no members beyond event.
 */
package ru.telvolin.books.metrics.events.common.constants

interface EventLabel : Event
