/*
 * Only send is abstract, so a lambda can implement it, and respond and invoke forward the data
 * unchanged.
 */
package com.ralmetra.bridge.message;

/**
 * Answers one JS bridge call. Callers use respond and invoke as other names for send.
 */
public interface Callback2 {
    void send(String data);

    default void respond(String data) {
        send(data);
    }

    default void invoke(String data) {
        send(data);
    }
}
