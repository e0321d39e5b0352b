/*
 * ClewReducer has no case for this action, so it returns the state unchanged.
 */
package ru.telvolin.clew.modo

object BackToLocalRoot : NavigationAction
