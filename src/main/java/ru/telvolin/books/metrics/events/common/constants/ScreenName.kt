/*
 * Event subtype for screen names, built from strings by toScreenName.
 */
package ru.telvolin.books.metrics.events.common.constants

interface ScreenName : Event
