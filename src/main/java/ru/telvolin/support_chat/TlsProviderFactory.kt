package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.TrustedCertificates
import ru.telvolin.tls.TLSProviderImpl

// Возвращает null, если доверенные сертификаты не заданы или список пуст
public object TlsProviderFactory : Function0<TLSProviderImpl?> {
    public override fun invoke(): TLSProviderImpl? {
        val resolver = DefaultsHolder.defaults
        val trustedCertificates =
            resolver
                .resolveOrNull(typeOf<TrustedCertificates>())
                as TrustedCertificates?
        val certificates = trustedCertificates?.certificates

        return if (certificates == null || certificates.isEmpty()) {
            null
        } else {
            // Context and ChatServerAddress are resolved only when certificates are present. The
            // provider receives the server host, not the full URL.
            TLSProviderImpl(
                resolver.resolve(typeOf<Context>()) as Context,
                certificates,
                (resolver.resolve(typeOf<ChatServerAddress>()) as ChatServerAddress).serverUrlHost(),
            )
        }
    }
}
