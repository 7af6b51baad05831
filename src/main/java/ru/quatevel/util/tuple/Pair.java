/*
 * Two-value tuple: the first value heads a Single holding the second.
 */
package ru.quatevel.util.tuple;

public final class Pair<T1, T2> extends HeadTail<T1, HeadTail<T2, Unit>> {

    public Pair(T1 v1, T2 v2) {
        super(v1, new Single<T2>(v2));
    }
}
