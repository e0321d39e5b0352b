package ru.telvolin.support_chat;

public abstract class BaseModel {

    /**
     * flags is ignored, so this behaves like the no-argument constructor.
     */
    public BaseModel(int flags) {
        this();
    }

    public BaseModel() {
    }
}
