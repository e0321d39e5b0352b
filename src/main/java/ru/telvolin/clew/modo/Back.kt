/*
 * Action that ClewReducer handles by dropping the last screen.
 */
package ru.telvolin.clew.modo

object Back : NavigationAction
