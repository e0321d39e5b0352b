/*
 * A ContentMarker holding a file's uri string and its name.
 */
package ru.telvolin.support_chat

class FileAttachment(val uri: String, val fileName: String) : ContentMarker
