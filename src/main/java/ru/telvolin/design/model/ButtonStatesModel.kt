/*
 * Declares an empty type with no fields or behaviour.
 */
package ru.telvolin.design.model

class ButtonStatesModel
