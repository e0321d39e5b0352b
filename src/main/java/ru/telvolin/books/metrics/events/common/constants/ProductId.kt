/*
 * Event subtype for product ids, built from Ints or strings by toProductId.
 */
package ru.telvolin.books.metrics.events.common.constants

interface ProductId : Event
