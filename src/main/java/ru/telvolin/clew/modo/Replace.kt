/*
 * Navigation action that carries inner screens meant to replace the current ones.
 */
package ru.telvolin.clew.modo

class Replace(vararg val screens: InnerScreen) : NavigationAction
