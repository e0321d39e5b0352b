/*
 * Declares an empty interface with no members; the absorber accepts one optionally.
 */
package ru.telvolin.books.core.manager.image

interface GlideAbsorberLogger
