package ru.telvolin.design.wheel

/**
 * An empty wheel entry that pads the list so the first and last real items can reach the centre.
 */
object OffsetItem : WheelItem
