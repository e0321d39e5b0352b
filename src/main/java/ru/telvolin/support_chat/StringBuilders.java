package ru.telvolin.support_chat;

public abstract class StringBuilders {

    /**
     * Append a boolean and a character to a StringBuilder, returning its String form.
     */
    public static String appendToString(StringBuilder builder, boolean isLast, char closingBrace) {
        // Mutates builder as well as returning its full text.
        return builder.append(isLast).append(closingBrace).toString();
    }
}
