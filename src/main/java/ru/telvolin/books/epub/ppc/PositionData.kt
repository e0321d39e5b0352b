/*
 * Shared contract for saved positions, each exposing its progress as a Float.
 */
package ru.telvolin.books.epub.ppc

interface PositionData {
    val progress: Float
}
