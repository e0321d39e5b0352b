/*
 * Event subtype for product catalogs, built from Ints by toProductCatalog.
 */
package ru.telvolin.books.metrics.events.common.constants

interface ProductCatalog : Event
