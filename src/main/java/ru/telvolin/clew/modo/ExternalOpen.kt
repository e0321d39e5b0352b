/*
 * Navigation action that Clew.externalOpen dispatches, holding a single screen.
 */
package ru.telvolin.clew.modo

class ExternalOpen(
	val screen: InnerScreen
) : NavigationAction
