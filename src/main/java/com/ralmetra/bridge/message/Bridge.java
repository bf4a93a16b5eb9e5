package com.ralmetra.bridge.message;

/**
 * Marks the web view that carries the JS bridge; ResponseCallback answers through it.
 */
public interface Bridge {
}
