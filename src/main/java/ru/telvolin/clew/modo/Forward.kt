/*
 * Navigation action that Clew.forward dispatches with the given inner screens in order.
 */
package ru.telvolin.clew.modo

class Forward(
	vararg val screens: InnerScreen
) : NavigationAction
