/*
 * Enumerates two lifecycle events, launch and dispose.
 */
package ru.telvolin.books.core.utils

enum class LifecycleEvent {
  ON_LAUNCH,
  ON_DISPOSE
}
