package com.tapsdk.tapad.internal.reactive.sources.latest;

/**
 * A requester's handle: request(n) asks for values.
 */
public interface Subscription {
    void request(long n);
}
