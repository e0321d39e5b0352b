/*
 * Returns parts of a file name in lower case, or null when that part is missing.
 */
package ru.telvolin.support_chat

/**
 * "a.tar.GZ" gives "gz"; a name with no dot or ending in a dot gives null.
 */
internal fun String.getFileExtension(): String? = substringAfterLast(delimiter = ".", missingDelimiterValue = "").ifEmpty { null }?.lowercase()

/**
 * "Photo.jpg" gives "photo"; a name with no dot or starting with a dot gives null.
 */
internal fun String.getPrefixBeforeDot(): String? = substringBefore(".", "").ifEmpty { null }?.lowercase()
