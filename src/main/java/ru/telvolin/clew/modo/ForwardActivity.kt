/*
 * Navigation action that the ActivityScreen overload of Clew.forward dispatches.
 */
package ru.telvolin.clew.modo

import ru.telvolin.clew.modo.android.activity.ActivityScreen

class ForwardActivity(
	val screen: ActivityScreen,
) : NavigationAction
