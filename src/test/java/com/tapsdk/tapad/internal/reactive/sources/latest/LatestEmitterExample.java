package com.tapsdk.tapad.internal.reactive.sources.latest;

import io.reactivex.Observable;

import org.junit.Test;

/**
 * A requester asks a Source for one value, once before the value is offered and once after.
 * Not part of the tests: run it with `mvn -q test -Dtest=LatestEmitterExample`.
 */
public class LatestEmitterExample {

    @Test
    public void run() {
        Source<String> early = new Source<>();
        Observable.<LatestEmitter.Box<String>>create(emitter -> early.subscribe(emitter).request(1))
                .subscribe(box -> System.out.println("asked first, got: " + box.value),
                        Throwable::printStackTrace, () -> System.out.println("done"));
        System.out.println("offering \"hello\"");
        early.onNext("hello");

        Source<String> late = new Source<>();
        Subscription[] subscription = new Subscription[1];
        Observable.<LatestEmitter.Box<String>>create(emitter -> subscription[0] = late.subscribe(emitter))
                .subscribe(box -> System.out.println("offered first, got: " + box.value),
                        Throwable::printStackTrace, () -> System.out.println("done"));
        System.out.println("offering \"world\", then asking");
        late.onNext("world");
        subscription[0].request(1);
    }
}
