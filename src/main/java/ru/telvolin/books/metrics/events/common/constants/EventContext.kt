/*
 * Event subtype for context values, built from plain strings through toEventContext.
 */
package ru.telvolin.books.metrics.events.common.constants

interface EventContext : Event
