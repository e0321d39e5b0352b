/*
 * A cookie identified by name, domain and path, with a constant url.
 */
package ru.telvolin.sso.utils

data class SSOCookie(
    val name: String,
    val domain: String? = null,
    val path: String? = null,
) {
    /**
     * As a body property, url is left out of equals. It is constant, so equal cookies still hash
     * alike.
     */
    val url: String = "https://login.sso.example"

    override fun hashCode(): Int =
        ((name.hashCode() * 31 + url.hashCode()) * 31 + (domain?.hashCode() ?: 0)) * 31 + (path?.hashCode() ?: 0)

    override fun toString(): String = "SSOCookie(name=$name, url=$url, domain=$domain, path=$path)"
}
