/*
 * Event kinds; Gson matches them to JSON by constant name, PUSH or UPDATE.
 */
package ru.telvolin.support_chat.data.network.dto

enum class EventType {
    PUSH,
    UPDATE,
}
