/*
 * Returns the settings object's trustedCertificates value each time it is invoked.
 */
package ru.telvolin.support_chat

private class PropertyXProvider(
    private val owner : ChatSdkSettings
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.trustedCertificates
    }
}
