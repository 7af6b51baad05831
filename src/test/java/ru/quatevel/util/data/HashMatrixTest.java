/*
 * Exercises HashMatrix over one key set that indexes both rows and columns. It covers single
 * cells, whole rows and columns read back as maps, and growing the key set after cells have been
 * written.
 */
package ru.quatevel.util.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class HashMatrixTest
{
	/**
	 * Expected maps hold all three keys, including null cells, so each comparison checks that a
	 * row or column lists every key.
	 */
	private static Map<String, Integer> map(final Integer a, final Integer b, final Integer c)
	{
		final Map<String, Integer> m = new HashMap<>();
		m.put("a", a);
		m.put("b", b);
		m.put("c", c);
		return m;
	}

	@Test
	public void putsAndGetsCellsByRowAndColumn()
	{
		final HashMatrix<String, Integer> m = new HashMatrix<>(Arrays.asList("a", "b", "c"));
		m.put("a", "b", 1);
		assertEquals(Integer.valueOf(1), m.get("a", "b"));
		// Cells have a direction: setting (a, b) leaves (b, a) empty.
		assertNull(m.get("b", "a"));
		assertThrows(IllegalArgumentException.class, () -> m.get("x", "a"));
		assertThrows(IllegalArgumentException.class, () -> m.put("a", "x", 2));
	}

	@Test
	public void putsAndGetsRowsAndColumns()
	{
		final HashMatrix<String, Integer> m = new HashMatrix<>(Arrays.asList("a", "b", "c"));
		final Map<String, Integer> row = new HashMap<>();
		row.put("a", 1);
		row.put("b", 2);
		m.putRow("a", row);
		final Map<String, Integer> column = new HashMap<>();
		column.put("c", 3);
		m.putColumn("b", column);

		// Row a set (a,a)=1 and (a,b)=2, and column b set (c,b)=3, so column b reads a=2, b=null,
		// c=3.
		assertEquals(map(1, 2, null), m.getRow("a"));
		assertEquals(map(2, null, 3), m.getColumn("b"));
		assertEquals(map(null, 3, null), m.getRows().get("c"));
		assertEquals(map(1, null, null), m.getColumns().get("a"));
	}

	@Test
	public void growsAndKeepsOldCells()
	{
		// The no-argument constructor starts with no keys; cells written before addKeys must
		// survive the growth.
		final HashMatrix<String, Integer> m = new HashMatrix<>();
		m.addKey("a");
		m.put("a", "a", 1);
		m.addKeys(Arrays.asList("b", "c"));
		m.put("c", "b", 2);
		assertEquals(map(1, null, null), m.getRow("a"));
		assertEquals(map(null, 2, null), m.getRow("c"));
	}
}
