/*
 * Stateless singleton implementing DefaultHolder, reached through its static instance field.
 */
package ru.telvolin.support_chat;

public final class DefaultInstanceHolder implements DefaultHolder {
	public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();
}
