/*
 * Event subtype for content, implemented here by an enum, a string wrapper and a part-joining
 * interface.
 */
package ru.telvolin.books.metrics.events.common.constants

interface EventContent : Event
