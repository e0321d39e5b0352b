/*
 * Stateless singleton implementing SharedHolder, reached through its static instance field.
 */
package ru.telvolin.support_chat;

public final class SharedInstanceHolder implements SharedHolder {
	public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
