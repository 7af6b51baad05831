/*
 * Tests Tuple's factory for zero to four values, with its positional and head or tail accessors.
 * It checks that equality and hashing depend on values and arity, including null elements. It also
 * checks toString with custom delimiters and the asStrings list.
 */
package ru.quatevel.util.tuple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.junit.Test;

public class TupleTest {

    @Test
    public void makesTuplesOfZeroToFourValues() {
        assertEquals(0, Tuple.makeTuple().getArity());
        assertEquals("a", Tuple.first(Tuple.makeTuple("a")));
        Pair<String, Integer> pair = Tuple.makeTuple("a", 2);
        assertEquals(2, pair.getArity());
        assertEquals(Integer.valueOf(2), Tuple.second(pair));
        assertEquals("a", Tuple.head(pair));
        // The tail of a pair is a one-element tuple of what follows the head.
        assertEquals(Tuple.makeTuple(2), Tuple.tail(pair));
        Triple<String, Integer, Character> triple = Tuple.makeTuple("a", 2, 'c');
        assertEquals(Character.valueOf('c'), Tuple.third(triple));
        assertEquals(Character.valueOf('c'), triple.getThird());
        Quad<String, Integer, Character, Double> quad = Tuple.makeTuple("a", 2, 'c', 4.0);
        assertEquals(4, quad.getArity());
        assertEquals(Double.valueOf(4.0), Tuple.fourth(quad));
    }

    @Test
    public void equalsByValuesAndArity() {
        // A tuple built with prepend must equal, and hash like, one made directly.
        Tuple built = Tuple.makeTuple(2).prepend(1);
        assertEquals(Tuple.makeTuple(1, 2), built);
        assertEquals(Tuple.makeTuple(1, 2).hashCode(), built.hashCode());
        assertEquals(Tuple.makeTuple(null, 2), Tuple.makeTuple(null, 2));
        assertNotEquals(Tuple.makeTuple(1, 2), Tuple.makeTuple(1, 3));
        // A null and a non-null value at the same position make tuples unequal.
        assertNotEquals(Tuple.makeTuple(1, 2), Tuple.makeTuple(null, 2));
        // Both directions are checked so equality stays symmetric across different arities.
        assertNotEquals(Tuple.makeTuple(1, 2), Tuple.makeTuple(1, 2, 3));
        assertNotEquals(Tuple.makeTuple(1, 2, 3), Tuple.makeTuple(1, 2));
    }

    @Test
    public void formatsWithDelimiters() {
        Tuple t = Tuple.makeTuple(1, 2);
        assertEquals("(1, 2)", t.toString());
        assertEquals("<1,2>", t.toString("<", ",", ">"));
        // A null delimiter prints nothing, so with all three null, (1, 2) becomes "12".
        assertEquals("1,2", t.toString(null, ",", null));
        assertEquals("12", t.toString(null, null, null));
        assertEquals("()", Tuple.makeTuple().toString());
        // Each element becomes its own string, in order.
        assertEquals(Arrays.asList("1", "2"), t.asStrings());
    }
}
