/*
 * Event subtype for positions; Int.toPosition builds one from decimal text.
 */
package ru.telvolin.books.metrics.events.common.constants

interface Position : Event
