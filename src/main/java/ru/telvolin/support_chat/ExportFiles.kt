/*
 * Holds one text file and one zip file together.
 */
package ru.telvolin.support_chat

import java.io.File

internal class ExportFiles(
    val txtFile: File,
    val zipFile: File,
)
