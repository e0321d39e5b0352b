/*
 * Navigation action that carries activity screens meant to replace the current ones.
 */
package ru.telvolin.clew.modo

import ru.telvolin.clew.modo.android.activity.ActivityScreen

class ReplaceActivity(vararg val screens: ActivityScreen) : NavigationAction
