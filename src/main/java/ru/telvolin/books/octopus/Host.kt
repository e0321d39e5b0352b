/*
 * Lists the selectable server base URLs, and the builder's host(Host) stores the chosen entry's
 * url.
 */
package ru.telvolin.books.octopus

enum class Host(val url: String) {
    PRODUCTION("https://prod.example"),
    PRE_PROD("https://rc.stage.example"),
    STAGE("https://stage.example"),
    DEVELOP("https://dev.example"),
    TEST("http://test2.dev.example:551"),
    ANDROID_EMULATOR("http://10.0.2.2:3001"),
}
