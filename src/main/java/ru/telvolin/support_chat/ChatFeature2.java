/*
 * Interface with no members, so implementing it requires no methods.
 */
package ru.telvolin.support_chat;

public interface ChatFeature2 {
}
