/*
 * Creates a fresh Hasher for each digest call and feeds it the whole array.
 */
package com.soywiz.krypto

open class HasherFactory(private val name: String, private val create: () -> Hasher) {
    fun digest(data: ByteArray): Hash = create().apply { update(data, 0, data.size) }.digest()

    override fun toString(): String = "HasherFactory($name)"
}
