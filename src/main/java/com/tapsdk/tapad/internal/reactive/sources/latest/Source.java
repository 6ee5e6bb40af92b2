package com.tapsdk.tapad.internal.reactive.sources.latest;

import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The producing side: each requester gets a LatestEmitter over its ObservableEmitter, and a value
 * or an error that this source produces is handed to every requester.
 */
public class Source<T> {
    private final List<LatestEmitter<T>> emitters = new CopyOnWriteArrayList<>();

    public Subscription subscribe(ObservableEmitter<LatestEmitter.Box<T>> emitter) {
        LatestEmitter<T> latestEmitter = new LatestEmitter<>(this, emitter);
        emitters.add(latestEmitter);
        return latestEmitter;
    }

    public void onNext(T value) {
        LatestEmitter.Box<T> box = new LatestEmitter.Box<>(value);
        for (LatestEmitter<T> emitter : emitters) {
            emitter.offer(box);
        }
    }

    public void onError(Throwable error) {
        for (LatestEmitter<T> emitter : emitters) {
            emitter.fail(error);
        }
    }
}
