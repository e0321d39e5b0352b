/*
 * Carries a file name and tags it as a SupportMarker.
 */
package ru.telvolin.support_chat

class NamedFileSource(val fileName: String) : SupportMarker
