/*
 * Navigation action that carries inner screens for a new stack.
 */
package ru.telvolin.clew.modo

class NewStack(vararg val screens: InnerScreen) : NavigationAction
