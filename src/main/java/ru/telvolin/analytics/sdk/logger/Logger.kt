/*
 * Routes log calls to a replaceable delegate and drops any call whose level falls below the shared
 * logLevel threshold. Both logLevel and delegate are process-wide companion state, so changing
 * either one affects every later call from any caller. A message passes only when the configured
 * level's number is at or below the number of the message's own level.
 */
package ru.telvolin.analytics.sdk.logger

/**
 * Обёртка над системой логирования
 */
public class Logger {

    public companion object {

        public var logLevel: LogLevel2 = LogLevel2.OFF

        /**
         * Вы можете задать свое поведение на логирование
         */
        public var delegate: LoggerDelegate = DefaultLoggerDelegate()

        @JvmStatic
        public fun d(tag: String, msg: String, vararg args: Any) {
            if (logLevel.level <= LogLevel2.DEBUG.level) {
                delegate.d(tag, msg, *args)
            }
        }

        @JvmStatic
        public fun e(tag: String, msg: String, vararg args: Any) {
            if (logLevel.level <= LogLevel2.ERROR.level) {
                delegate.e(tag, msg, *args)
            }
        }

        @JvmStatic
        public fun v(tag: String, msg: String, vararg args: Any) {
            if (logLevel.level <= LogLevel2.VERBOSE.level) {
                delegate.v(tag, msg, *args)
            }
        }

        @JvmStatic
        public fun w(tag: String, msg: String, vararg args: Any) {
            if (logLevel.level <= LogLevel2.WARNING.level) {
                delegate.w(tag, msg, *args)
            }
        }

        /**
         * A Throwable passed as the third argument binds here rather than to the vararg overload,
         * since Throwable? is the more specific parameter type.
         */
        @JvmStatic
        public fun e(tag: String, msg: String, t: Throwable? = null) {
            if (logLevel.level <= LogLevel2.ERROR.level) {
                delegate.e(tag, msg, t)
            }
        }
    }
}
