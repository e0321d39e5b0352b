/*
 * Base contract for navigation screens: each has an id and a key.
 */
package ru.telvolin.clew.modo

interface Screen {
    val id: String
    val key: String
}
