package ru.telvolin.support_chat.publicapi.interfaces

/**
 * Raw resource ids of the PEM certificates the chat's TLS connections trust in addition to the
 * system ones.
 */
interface TrustedCertificates {
    val certificates: List<Int>
}
