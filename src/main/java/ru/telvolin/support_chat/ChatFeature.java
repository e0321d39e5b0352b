/*
 * Enumerates four chat feature constants: sending files, logs or messages, and UNKNOWN_FEATURE.
 */
package ru.telvolin.support_chat;

public enum ChatFeature {
    SEND_FILE,
    SEND_LOGS,
    SEND_MESSAGE,
    UNKNOWN_FEATURE
}
