/*
 * Wraps the session's productId in a ProductConfig, or returns null when productId is null.
 */
package ru.telvolin.support_chat

public class TokenLambda(private val session: ChatSdkSettings) : Function0<ProductConfig?> {
    public override fun invoke(): ProductConfig? = session.productId?.let(::ProductConfig)
}
