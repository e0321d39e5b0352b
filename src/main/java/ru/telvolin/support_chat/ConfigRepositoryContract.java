/*
 * Interface with no methods, giving implementers only a shared type.
 */
package ru.telvolin.support_chat;

public interface ConfigRepositoryContract {
}
