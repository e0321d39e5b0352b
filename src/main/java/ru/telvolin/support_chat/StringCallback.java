/*
 * Callback interface with one method that receives a single string result.
 */
package ru.telvolin.support_chat;

public interface StringCallback {
    public abstract void onResult(String str);
}
