/*
 * Holds one string as a value-compared item for a wheel.
 */
package ru.telvolin.design.wheel

data class TextItem(val text: String) : WheelItem
