package com.ralmetra.network;

/**
 * Receiver of a request's outcome for the requesters' sendWithCallback; the outcome is delivered
 * by the native bodies, so no method is declared here.
 */
public interface ResponseCallback {
}
