/*
 * Three-value tuple whose getters walk the chain from the first node down to the third.
 */
package ru.quatevel.util.tuple;

public final class Triple<T1, T2, T3> extends HeadTail<T1, HeadTail<T2, HeadTail<T3, Unit>>> {

    public Triple(T1 v1, T2 v2, T3 v3) {
        super(v1, new Pair<T2, T3>(v2, v3));
    }

    public T1 getFirst() {
        return super.getHead();
    }

    public T2 getSecond() {
        return super.getTail().getHead();
    }

    /**
     * Two tail steps pass through the Pair and reach its Single, whose head is the third value.
     */
    public T3 getThird() {
        return super.getTail().getTail().getHead();
    }
}
