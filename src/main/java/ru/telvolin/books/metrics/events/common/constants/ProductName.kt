/*
 * Event subtype for product names, built from strings by toProductName.
 */
package ru.telvolin.books.metrics.events.common.constants

interface ProductName : Event
