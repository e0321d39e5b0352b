/*
 * Extends Event without adding members, so implementers only supply the event string.
 */
package ru.telvolin.books.metrics.events.common.constants

interface CD1 : Event
