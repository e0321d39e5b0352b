/*
 * Wraps startObserveLifeCycle in an internal suspend extension on ProfileViewModel, returning
 * whatever it returns.
 */
package ru.telvolin.books.profile.screens.main

internal suspend fun ProfileViewModel.observeLifeCycle() = startObserveLifeCycle()
