/*
 * Declares the certificate manager that the poll feature needs its host to supply.
 */
package ru.telvolin.books.poll

import ru.telvolin.certificates.CertificateManager

interface PollDependencies {
    val certificateManager: CertificateManager
}
