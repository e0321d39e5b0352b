/*
 * Names the two child-mode settings, age and password, as keys.
 */
package ru.telvolin.books.entity.pojo.kids

enum class ChildModeSettingsKey {
    AGE,
    PASSWORD
}
