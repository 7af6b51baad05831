/*
 * Four-value tuple: the first value is placed in front of a Triple holding the other three.
 */
package ru.quatevel.util.tuple;

public final class Quad<T1, T2, T3, T4> extends HeadTail<T1, HeadTail<T2, HeadTail<T3, HeadTail<T4, Unit>>>> {

    Quad(T1 v1, T2 v2, T3 v3, T4 v4) {
        super(v1, new Triple<T2, T3, T4>(v2, v3, v4));
    }
}
