/*
 * Maps each RequestType variant to the matching Ktor HttpMethod; the when has no else branch, so a
 * new subclass fails to compile until it gets a branch.
 */
package ru.telvolin.books.octopus.network.tools

import io.ktor.http.HttpMethod

public fun RequestType.toHttpMethod(): HttpMethod = when (this) {
    RequestType.Get -> HttpMethod.Get
    is RequestType.Post -> HttpMethod.Post
    is RequestType.Delete -> HttpMethod.Delete
    is RequestType.Put -> HttpMethod.Put
    is RequestType.Head -> HttpMethod.Head
    is RequestType.Options -> HttpMethod.Options
    is RequestType.Patch -> HttpMethod.Patch
}
