/*
 * Marks plain text as ContentMarker content, keeping the string read-only.
 */
package ru.telvolin.support_chat

public class TextContent(public val text: String) : ContentMarker
