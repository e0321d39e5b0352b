/*
 * Cuts the chain after the last screen with screenId. Unknown ids change nothing.
 */
package ru.telvolin.clew.modo

class BackTo(val screenId: String) : NavigationAction
