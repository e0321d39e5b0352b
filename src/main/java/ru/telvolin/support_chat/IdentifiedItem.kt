/*
 * Plain holder of an item's order, string id and optional name.
 */
package ru.telvolin.support_chat

class IdentifiedItem(val order: Int, val id: String, val name: String?)
