/*
 * Event subtype for actions; CommonEventAction supplies the shared constants.
 */
package ru.telvolin.books.metrics.events.common.constants

interface EventAction : Event
