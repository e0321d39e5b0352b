/*
 * Action that ClewReducer reduces to only the first screen, or to nothing.
 */
package ru.telvolin.clew.modo

object BackToRoot : NavigationAction
