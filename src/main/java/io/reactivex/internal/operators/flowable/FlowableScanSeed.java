/*
 * Running-fold operator: for each subscriber it gets a fresh seed from seedSupplier, then
 * subscribes upstream with a ScanSeedSubscriber that combines the seed and each item through
 * accumulator. A failing or null seed ends the subscriber with an error before upstream is
 * subscribed.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

import org.reactivestreams.Subscriber;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {
    public final BiFunction<R, ? super T, R> accumulator;
    public final Callable<R> seedSupplier;

    public FlowableScanSeed(Flowable<T> flowable, Callable<R> seedSupplier, BiFunction<R, ? super T, R> accumulator) {
        super(flowable);
        this.accumulator = accumulator;
        this.seedSupplier = seedSupplier;
    }

    @Override
    public final void subscribeActual(Subscriber<? super R> s) {
        R seed;
        try {
            // The supplier is called on every subscription, so each subscriber gets its own seed
            // and a mutable seed is not shared.
            seed = ObjectHelper.requireNonNull(this.seedSupplier.call(), "The seed supplied is null");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptySubscription.error(e, s);
            return;
        }
        this.source.subscribe(new FlowableScanSeed$ScanSeedSubscriber<>(s, this.accumulator, seed, bufferSize()));
    }
}
