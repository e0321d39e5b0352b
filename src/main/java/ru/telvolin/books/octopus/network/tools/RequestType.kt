/*
 * Sealed set of HTTP request kinds, each carrying an optional body; Get is a single object with a
 * null body, while every other kind takes a body that defaults to null.
 */
package ru.telvolin.books.octopus.network.tools

public sealed class RequestType(public val requestBody: Any?) {
    public object Get : RequestType(null)
    public class Post(requestBody: Any? = null) : RequestType(requestBody)
    public class Delete(requestBody: Any? = null) : RequestType(requestBody)
    public class Put(requestBody: Any? = null) : RequestType(requestBody)
    public class Head(requestBody: Any? = null) : RequestType(requestBody)
    public class Options(requestBody: Any? = null) : RequestType(requestBody)
    public class Patch(requestBody: Any? = null) : RequestType(requestBody)
}
