/*
 * Creates a new SupportRoutesFactory on every invocation.
 */
package ru.telvolin.support_chat

object SupportRoutesFactoryProvider : Function0<SupportRoutesFactory> {

    override fun invoke() = SupportRoutesFactory()
}
