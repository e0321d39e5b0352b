/*
 * Event subtype for filter names; it adds no members beyond event.
 */
package ru.telvolin.books.metrics.events.common.constants

interface FilterName : Event
