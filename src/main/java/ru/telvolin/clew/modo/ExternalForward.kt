/*
 * Navigation action that Clew.externalForward dispatches, holding the given screens in order.
 */
package ru.telvolin.clew.modo

class ExternalForward(
	vararg val screens: InnerScreen
) : NavigationAction
