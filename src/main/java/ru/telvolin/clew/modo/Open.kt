/*
 * Navigation action that carries one inner screen to open.
 */
package ru.telvolin.clew.modo

class Open(val screen: InnerScreen) : NavigationAction
