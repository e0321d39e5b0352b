/*
 * Internal split action that carries a vararg list of inner screens.
 */
package ru.telvolin.clew.modo

internal class SplitMenuForward(vararg val screens: InnerScreen) : SplitAction
