package ru.telvolin.paysdkuikit.mask

/**
 * Inclusive range of raw text positions; -1 marks an unset end.
 */
class Range(var start: Int = -1, var end: Int = -1)
