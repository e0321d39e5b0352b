package ru.telvolin.design.wheel

/**
 * An entry shown on a [ru.telvolin.design.wheel.view.WheelView].
 */
interface WheelItem
