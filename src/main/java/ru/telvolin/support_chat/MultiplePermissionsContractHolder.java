/*
 * Interface whose implementers supply a MultiplePermissionsContract through one getter.
 */
package ru.telvolin.support_chat;

public interface MultiplePermissionsContractHolder {
    MultiplePermissionsContract getDao();
}
