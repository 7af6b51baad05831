/*
 * Tests the typed readers of Config against one system property, which each test sets as needed.
 * When the property is absent, the default argument is parsed in its place, so defaults use the
 * same unit and word rules as set values.
 */
package ru.quatevel.util.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.logging.Level;

import org.junit.After;
import org.junit.Test;

public class ConfigTest
{
	private static final String P = "configtest.param";

	/**
	 * Clears the property after each test so a value left by one test cannot change the next,
	 * since JUnit sets no fixed test order.
	 */
	@After
	public void clearProperty()
	{
		System.clearProperty(P);
	}

	@Test
	public void readsSetPropertyOrDefault()
	{
		assertEquals("dflt", Config.getStringParam(P, "dflt"));
		// With no property and a null default, the parameter counts as mandatory and reading it
		// throws.
		assertThrows(MandatoryParameterException.class, () -> Config.getStringParam(P, null));
		System.setProperty(P, "value");
		assertEquals("value", Config.getStringParam(P, "dflt"));
	}

	@Test
	public void parsesIntegers()
	{
		assertEquals(7, Config.getIntegerParam(P, 7));
		System.setProperty(P, "42");
		assertEquals(42, Config.getIntegerParam(P, 7));
		// A partly numeric value such as "4x" must be refused, not read as 4.
		System.setProperty(P, "4x");
		assertThrows(ParseParameterException.class, () -> Config.getIntegerParam(P, 7));
	}

	@Test
	public void parsesBooleanWordsInAnyCase()
	{
		for (final String yes: new String[] {"Y", "yes", "ON", "True", "1"}) {
			System.setProperty(P, yes);
			// The word is passed as the assertion message so a failure names the value that broke.
			assertEquals(yes, true, Config.getBooleanParam(P, false));
		}
		for (final String no: new String[] {"n", "NO", "Off", "FALSE", "0"}) {
			System.setProperty(P, no);
			assertEquals(no, false, Config.getBooleanParam(P, true));
		}
		System.setProperty(P, "maybe");
		assertThrows(ParseParameterException.class, () -> Config.getBooleanParam(P, true));
	}

	@Test
	public void parsesTimeoutsInMilliseconds()
	{
		// A bare number counts as milliseconds; s or sec multiply by 1000 and m or min by 60000,
		// in any case; an hour suffix is refused.
		assertEquals(15, Config.getTimeoutParam(P, "15"));
		assertEquals(15, Config.getTimeoutParam(P, "15ms"));
		assertEquals(2000, Config.getTimeoutParam(P, "2s"));
		assertEquals(30000, Config.getTimeoutParam(P, "30SEC"));
		assertEquals(120000, Config.getTimeoutParam(P, "2m"));
		assertEquals(60000, Config.getTimeoutParam(P, "1min"));
		assertThrows(ParseParameterException.class, () -> Config.getTimeoutParam(P, "5h"));
	}

	@Test
	public void parsesSizesInBytes()
	{
		assertEquals(3, Config.getBytesParam(P, "3b"));
		// Here k and KB multiply by 1024, so 2k gives 2048; a unit with no number fails.
		assertEquals(2048, Config.getBytesParam(P, "2k"));
		assertEquals(1024, Config.getBytesParam(P, "1KB"));
		assertEquals(2097152, Config.getBytesParam(P, "2m"));
		assertEquals(1048576, Config.getBytesParam(P, "1mb"));
		assertThrows(ParseParameterException.class, () -> Config.getBytesParam(P, "kb"));
	}

	@Test
	public void parsesLoggingLevels()
	{
		assertEquals(Level.FINE, Config.getLoggingLevelParam(P, "fine"));
		// A number is read as a level value, and 800 is the value of Level.INFO.
		assertEquals(Level.INFO, Config.getLoggingLevelParam(P, "800"));
		assertThrows(ParseParameterException.class, () -> Config.getLoggingLevelParam(P, "loud"));
	}

	@Test
	public void acceptsOnlyListedValues()
	{
		System.setProperty(P, "FAST");
		// The value is matched ignoring case, and the listed spelling is returned.
		assertEquals("fast", Config.getStringOneOf(P, null, "slow", "fast"));
		System.setProperty(P, "medium");
		assertThrows(ParseParameterException.class, () -> Config.getStringOneOf(P, null, "slow", "fast"));
	}
}
