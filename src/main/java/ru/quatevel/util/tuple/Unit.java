/*
 * Empty tuple that ends the Single, Pair, Triple and Quad chains: arity 0, no strings, and equal
 * to any other Unit.
 */
package ru.quatevel.util.tuple;

import java.util.List;

public final class Unit extends Tuple {

    @Override
    public final int getArity() {
        return 0;
    }

    @Override
    protected final boolean isEqualsTo(Tuple obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Unit)) {
            return false;
        }
        return true;
    }

    /**
     * Adds nothing, so a chain's string list stops after its last head value.
     */
    @Override
    protected void appendStrings(List<String> strings) {
    }

}
