/*
 * Builds a tuple as a linked chain: each node holds one head value and a tail tuple, and the chain
 * ends in a Unit. Arity, equality and string output all recurse down the tail, so a Triple reports
 * arity 1 + 1 + 1 + 0 = 3.
 */
package ru.quatevel.util.tuple;

import java.util.List;

public class HeadTail<Head, Tail extends Tuple> extends Tuple {

    private final Head hd;
    private final Tail tl;

    public HeadTail(Head hd, Tail tl) {
        // The tail is rejected when null because getArity, isEqualsTo and appendStrings all call
        // into it; the head may be null.
        if (tl == null) {
            throw new NullPointerException("tail must not be null");
        }
        this.hd = hd;
        this.tl = tl;
    }

    public Head getHead() {
        return this.hd;
    }

    public Tail getTail() {
        return this.tl;
    }

    @Override
    public final int getArity() {
        return 1 + tl.getArity();
    }

    @Override
    protected final boolean isEqualsTo(Tuple obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof HeadTail<?, ?>)) {
            return false;
        }
        HeadTail<?, ?> other = (HeadTail<?, ?>) obj;
        // Heads match only when both are null or equal by equals, and only then does the
        // comparison go on to the tails.
        if (this.hd == null && other.hd != null) {
            return false;
        }
        if (this.hd != null && other.hd == null) {
            return false;
        }
        if (this.hd != null && !this.hd.equals(other.hd)) {
            return false;
        }
        return this.tl.isEqualsTo(other.tl);
    }

    @Override
    protected final void appendStrings(List<String> strings) {
        strings.add(String.valueOf(hd));
        this.tl.appendStrings(strings);
    }
}
