/*
 * Event subtype for categories; EventCategoryImpl wraps arbitrary strings as one.
 */
package ru.telvolin.books.metrics.events.common.constants

interface EventCategory : Event
