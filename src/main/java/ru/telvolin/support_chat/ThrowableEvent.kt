/*
 * Wraps a Throwable as a ContentMarker; HistoryFailureReporter emits it on the event channel.
 */
package ru.telvolin.support_chat

class ThrowableEvent(val throwable: Throwable) : ContentMarker
