/*
 * Each invoke builds a new OperatorTextMessageDataSource, with db and userId resolved from
 * DefaultsHolder.defaults by their parameter types. The companion instance is one shared factory.
 */
package ru.telvolin.support_chat

internal class UserSessionFactory : Function0<OperatorTextMessageDataSource> {
    companion object {
        val instance = UserSessionFactory()
    }

    override fun invoke(): OperatorTextMessageDataSource {
        val container = DefaultsHolder.defaults

        return OperatorTextMessageDataSource(
            db = container.resolve(),
            userId = container.resolve()
        )
    }
}
