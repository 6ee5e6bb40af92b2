/*
 * Tests LatestEmitter through Source. Each requester is an Observable whose create block
 * subscribes to a Source, stores the returned Subscription in the field, and unwraps each Box to
 * its value. The tests cover asking before and after a value is offered, a zero request, an error,
 * and a second offer after the hand-off, which goes to the RxJavaPlugins error handler.
 */
package com.tapsdk.tapad.internal.reactive.sources.latest;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class LatestEmitterTest {

    private final Source<String> source = new Source<>();
    /**
     * Each requester() call overwrites this, so a test that needs an earlier handle must copy it
     * first.
     */
    private Subscription subscription;

    private TestObserver<String> requester() {
        return Observable.<LatestEmitter.Box<String>>create(emitter -> subscription = source.subscribe(emitter))
                .map(box -> box.value)
                .test();
    }

    /**
     * Clears any error handler that a test installed, so it cannot catch errors from later tests.
     */
    @After
    public void resetPlugins() {
        RxJavaPlugins.reset();
    }

    @Test
    public void offerThenRequestAndRequestThenOfferEachDeliverOnce() {
        TestObserver<String> early = requester();
        Subscription earlySubscription = subscription;
        earlySubscription.request(1);
        early.assertEmpty();

        source.onNext("first");
        // assertResult also checks completion, so the requester ends after its single value.
        early.assertResult("first");

        // A second Source is used so that "second" cannot reach the early requester, which is
        // still registered on the first one.
        Source<String> other = new Source<>();
        TestObserver<String> late = Observable.<LatestEmitter.Box<String>>create(emitter -> subscription = other.subscribe(emitter))
                .map(box -> box.value)
                .test();
        other.onNext("second");
        late.assertEmpty();
        subscription.request(1);
        late.assertResult("second");
        // A further request after the hand-off must not deliver the same value again.
        subscription.request(1);
        late.assertValueCount(1);
    }

    @Test
    public void zeroRequestChangesNothing() {
        TestObserver<String> observer = requester();
        // A request of zero must not count as a demand, so the offer that follows is held back.
        subscription.request(0);
        source.onNext("value");
        observer.assertEmpty();
        subscription.request(1);
        observer.assertResult("value");
    }

    @Test
    public void failureReachesRequester() {
        TestObserver<String> observer = requester();
        IllegalStateException error = new IllegalStateException("broken");
        source.onError(error);
        observer.assertError(error);
    }

    @Test
    public void secondOfferAfterHandOffFails() {
        List<Throwable> undelivered = new ArrayList<>();
        // Errors that a finished requester cannot receive go to this handler instead of being
        // thrown, and the list collects them.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        TestObserver<String> observer = requester();
        subscription.request(1);
        source.onNext("once");
        source.onNext("twice");
        observer.assertResult("once");
        assertEquals(1, undelivered.size());
        // The second offer shows up as an undeliverable error whose cause carries the status
        // message.
        assertEquals("unexpected error status", undelivered.get(0).getCause().getMessage());
    }
}
