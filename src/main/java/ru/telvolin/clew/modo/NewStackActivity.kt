/*
 * Navigation action that carries activity screens for a new stack.
 */
package ru.telvolin.clew.modo

import ru.telvolin.clew.modo.android.activity.ActivityScreen

class NewStackActivity(vararg val screens: ActivityScreen) : NavigationAction
