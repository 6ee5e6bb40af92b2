/*
 * Hands one boxed value to an RxJava ObservableEmitter, whichever of request and offer arrives
 * first, and uses the inherited AtomicInteger as a four-state switch. A request on the empty state
 * marks it requested, so the later offer emits directly. An offer on the empty state parks the
 * value, so the later request emits it. Both paths reach the done state by compare-and-set before
 * emitting, so the value is emitted at most once, followed by onComplete.
 */
package com.tapsdk.tapad.internal.reactive.sources.latest;

import io.reactivex.ObservableEmitter;

import java.util.concurrent.atomic.AtomicInteger;

public class LatestEmitter<T> extends AtomicInteger implements Subscription {
    private static final int STATE_EMPTY = 0;
    private static final int STATE_REQUESTED = 1;
    private static final int STATE_VALUE = 2;
    private static final int STATE_DONE = 3;

    private final Source<T> source;
    private final ObservableEmitter<Box<T>> emitter;
    private volatile Box<T> value;

    public LatestEmitter(Source<T> source, ObservableEmitter<Box<T>> emitter) {
        this.source = source;
        this.emitter = emitter;
    }

    /**
     * Emits the value and then completes; if onNext throws, the exception is dropped and
     * onComplete is skipped.
     */
    private void emit(Box<T> value) {
        try {
            emitter.onNext(value);
        } catch (final Exception e) {
            return;
        }
        try {
            emitter.onComplete();
        } catch (final Exception e) {
        }
    }

    @Override
    public void request(long n) {
        // A zero request asks for nothing, so the state is left unchanged.
        if (n == 0) {
            return;
        }

        // Rereads the state and retries whenever a compare-and-set loses a race with offer.
        for (; ; ) {
            final int state = get();
            switch (state) {
                case STATE_EMPTY:
                    if (compareAndSet(STATE_EMPTY, STATE_REQUESTED)) {
                        return;
                    }
                    break;
                case STATE_VALUE:
                    if (compareAndSet(STATE_VALUE, STATE_DONE)) {
                        emit(value);
                        return;
                    }
                    break;
                // Once requested or finished, any further request is ignored.
                case STATE_REQUESTED:
                case STATE_DONE:
                    return;
                default:
                    throw new IllegalStateException("Unknown state: " + state);
            }
        }
    }

    /**
     * Forces the done state before signalling, so a later request returns without emitting.
     */
    void fail(Throwable th) {
        set(STATE_DONE);
        try {
            emitter.onError(th);
        } catch (final Exception e) {
        }
    }

    void offer(Box<T> value) {
        int i = 0;
        for (; ; ) {
            final int state = get();
            if (state == STATE_EMPTY) {
                // The value is written before the compare-and-set, so a request that sees
                // STATE_VALUE reads this value.
                this.value = value;
                if (compareAndSet(STATE_EMPTY, STATE_VALUE)) {
                    return;
                }
            } else if (state == STATE_REQUESTED && compareAndSet(STATE_REQUESTED, STATE_DONE)) {
                emit(value);
                return;
            }
            // Gives up after a few retries that could not hand over the value
            if (i >= 10) {
                // The counter starts at zero, so the eleventh unsuccessful pass reports the error.
                // An offer arriving after a value is parked or the state is done also ends here,
                // because neither branch matches those states.
                fail(new Throwable("unexpected error status"));
                return;
            }
            i++;
        }
    }

    /**
     * Wraps the payload so that a null result can still pass through onNext; the no-argument
     * constructor carries null.
     */
    public static class Box<T> {
        public final T value;

        public Box() {
            this(null);
        }

        public Box(T value) {
            this.value = value;
        }
    }
}
