/*
 * Route that carries a phone string.
 */
package ru.telvolin.support_chat

class PhoneInput(
    val phone: String
) : Route
