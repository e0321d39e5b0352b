/*
 * Wraps a guid string; as a plain class, equality compares references, not guids.
 */
package ru.telvolin.support_chat.publicapi.id

class UserId(val guid: String)
