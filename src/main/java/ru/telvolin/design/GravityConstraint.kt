/*
 * Bundles a gravity value with a maximum width and height into one value that compares by content.
 */
package ru.telvolin.design

internal data class GravityConstraint(val gravity: Int, val maxWidth: Int, val maxHeight: Int)
