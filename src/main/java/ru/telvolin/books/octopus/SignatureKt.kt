/*
 * Re-exports the network tools' String.toSignature extension under the same name, delegating to it
 * directly.
 */
package ru.telvolin.books.octopus

import ru.telvolin.books.octopus.network.tools.toSignature as toSignatureTools

fun String.toSignature(): String = this.toSignatureTools()
