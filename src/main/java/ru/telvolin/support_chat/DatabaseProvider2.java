package ru.telvolin.support_chat;

public interface DatabaseProvider2 {
    /**
     * Single accessor; implementations supply the MultiplePermissionsContract.
     */
    MultiplePermissionsContract getDao();
}
