/*
 * Checks how Version prints, its minor getter, its ordering by major then minor then revision, and
 * its equality and hashing. It also checks that a negative component is refused.
 */
package ru.quatevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class VersionTest
{
	@Test
	public void printsItsComponents()
	{
		final Version v = new Version(1, 10, 0);
		assertEquals("1.10.0", v.toString());
		assertEquals(10, v.getMinor());
	}

	@Test
	public void comparesByMajorThenMinorThenRevision()
	{
		// Minor 10 must beat 9 as a number, while compared as text "10" would sort before "9".
		assertTrue(new Version(1, 10, 0).compareTo(new Version(1, 9, 5)) > 0);
		assertTrue(new Version(1, 9, 5).compareTo(new Version(1, 10, 0)) < 0);
		assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 9, 9)) > 0);
		assertTrue(new Version(1, 9, 9).compareTo(new Version(2, 0, 0)) < 0);
		assertTrue(new Version(1, 2, 4).compareTo(new Version(1, 2, 3)) > 0);
		assertTrue(new Version(1, 2, 3).compareTo(new Version(1, 2, 4)) < 0);
		assertEquals(0, new Version(1, 2, 3).compareTo(new Version(1, 2, 3)));
	}

	@Test
	public void equalVersionsAreOneInAHashSet()
	{
		assertEquals(new Version(1, 2, 3), new Version(1, 2, 3));
		assertNotEquals(new Version(1, 2, 3), new Version(1, 3, 2));
		// Equal versions must also hash alike, or the set would keep two entries instead of one.
		assertEquals(1, new HashSet<>(Arrays.asList(new Version(1, 2, 3), new Version(1, 2, 3))).size());
	}

	@Test
	public void refusesNegativeComponents()
	{
		// A negative minor must fail as early as the constructor.
		assertThrows(IllegalArgumentException.class, () -> new Version(1, -1, 0));
	}
}
