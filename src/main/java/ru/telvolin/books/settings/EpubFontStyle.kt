/*
 * Lists the book fonts. Each font pairs an internal font name with the label shown to users.
 */
package ru.telvolin.books.settings

enum class EpubFontStyle(val fontName: String, val uiText: String) {
    LAVA("Lava", "Lava"),
    IBM("IBM", "Plex Sans"),
    LORA("Lora", "Lora"),
    LATO("Lato", "Lato"),
    LATO_BOLD("LatoBold", "Lato Bold"),
    LITERATA("Literata", "Literata"),
    PT_MONO("Mono", "PT Mono"),
}
