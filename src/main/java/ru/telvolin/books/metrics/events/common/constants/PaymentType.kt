/*
 * Event subtype for payment types; it adds no members beyond event.
 */
package ru.telvolin.books.metrics.events.common.constants

interface PaymentType : Event
