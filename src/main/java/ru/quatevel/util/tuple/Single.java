/*
 * One-value tuple: the value is the head and a new Unit ends the chain.
 */
package ru.quatevel.util.tuple;

public final class Single<T1> extends HeadTail<T1, Unit> {

    public Single(T1 v1) {
        super(v1, new Unit());
    }
}
