/*
 * Keeps a square table of values addressed by a pair of keys, where one key set serves as both row
 * and column labels. Each key is mapped to an integer index into a two-dimensional array. Adding
 * keys grows the array and keeps the existing cells. Reads and writes by key throw
 * IllegalArgumentException for keys that were never added.
 */
package ru.quatevel.util.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class HashMatrix<K, T>
{
	/**
	 * Cell [r][c] holds the value for the row key with index r and the column key with index c;
	 * its side equals the number of indices handed out.
	 */
	private Object[][] matrix;
	/**
	 * One index per key, used for both rows and columns.
	 */
	private Map<K, Integer> keys;

	public HashMatrix()
	{
		matrix = new Object[0][0];
		keys = new HashMap<K,Integer>();
	}

	/**
	 * Indices 0, 1, 2… are given in the collection's iteration order.
	 */
	public HashMatrix(final Collection<K> keys)
	{
		int counter = 0;
		this.keys = new HashMap<K,Integer>();
		for(final K key: keys){
			this.keys.put(key, counter++);
		}
		matrix = new Object[counter][counter];
	}

	/**
	 * Old cells land in the top-left corner and new cells start as null; newSize below the current
	 * size would overrun the copy.
	 */
	protected void resize(final int newSize)
	{
		final Object[][] newMatrix = new Object[newSize][newSize];
		for (int i = 0; i < matrix.length; ++i) {
			for (int j = 0; j < matrix.length; ++j) {
				newMatrix[i][j] = matrix[i][j];
			}
		}
		matrix = newMatrix;
	}

	public void put(final K row, final K column, final T value)
	{
		final Integer r = keys.get(row);
		final Integer c = keys.get(column);
		if (r == null) {
			throw new IllegalArgumentException("Incorrect row value: " + row);
		}
		if (c == null) {
			throw new IllegalArgumentException("Incorrect column value: " + column);
		}
		matrix[r][c] = value;
	}

	/**
	 * A bad column key throws midway, leaving entries already written in place.
	 */
	public void putRow(final K row, final Map<K, T> values)
	{
		final Integer r = keys.get(row);
		if (r == null) {
			throw new IllegalArgumentException("Incorrect row value");
		}
		for (final Map.Entry<K, T> e: values.entrySet()) {
			final Integer c = keys.get(e.getKey());
			if (c == null) {
				throw new IllegalArgumentException("Incorrect column value: " + e.getKey());
			}
			matrix[r][c] = e.getValue();
		}
	}

	public void putColumn(final K column, final Map<K, T> values)
	{
		final Integer c = keys.get(column);
		if (c == null) {
			throw new IllegalArgumentException("Incorrect column value: " + column);
		}
		for (final Map.Entry<K, T> e: values.entrySet()) {
			final Integer r = keys.get(e.getKey());
			if (r == null) {
				throw new IllegalArgumentException("Incorrect row value: " + e.getKey());
			}
			matrix[r][c] = e.getValue();
		}
	}

	public T get(final K row, final K column)
	{
		final Integer r = keys.get(row);
		final Integer c = keys.get(column);
		if (r == null) {
			throw new IllegalArgumentException("Incorrect row value: " + row);
		}
		if (c == null) {
			throw new IllegalArgumentException("Incorrect column value: " + column);
		}
		return convert(matrix[r][c]);
	}

	/**
	 * Every key gets an entry, null where nothing was put.
	 */
	public Map<K, T> getRow(final K row)
	{
		final HashMap<K, T> result = new HashMap<K, T>(keys.size());
		final Integer r = keys.get(row);
		if (r == null) {
			throw new IllegalArgumentException("Incorrect row value: " + row);
		}
		for (final K key: keys.keySet()) {
			result.put(key, convert(matrix[r][keys.get(key)]));
		}
		return result;
	}

	public Map<K, T> getColumn(final K column)
	{
		final HashMap<K, T> result = new HashMap<K, T>(keys.size());
		final Integer c = keys.get(column);
		if (c == null) {
			throw new IllegalArgumentException("Incorrect column value: " + column);
		}
		for (final K key: keys.keySet()) {
			result.put(key, convert(matrix[keys.get(key)][c]));
		}
		return result;
	}

	public void addKey(final K key)
	{
		// A key already present keeps its index and its cells.
		if (keys.containsKey(key)) {
			return;
		}
		// The new key takes the next index: with a→0 and b→1, c gets 2 and the matrix grows from
		// 2×2 to 3×3.
		keys.put(key, matrix.length);
		resize(matrix.length + 1);
	}

	public void addKeys(final Collection<K> newKeys)
	{
		// All indices are assigned before a single resize; a key repeated in newKeys is skipped
		// because containsKey sees its earlier put.
		int n = matrix.length;
		for (final K k: newKeys) {
			if (!keys.containsKey(k)) {
				keys.put(k, n++);
			}
		}
		resize(n);
	}

	/**
	 * Values reach the array only through T-typed setters.
	 */
	@SuppressWarnings("unchecked")
	private T convert(final Object o)
	{
		return (T) o;
	}

	public Map<K, Map<K, T>> getRows()
	{
		final Map<K, Map<K, T>> result = new HashMap<K, Map<K, T>>();
		for (final K row: keys.keySet()) {
			result.put(row, getRow(row));
		}
		return result;
	}

	public Map<K, Map<K, T>> getColumns()
	{
		final Map<K, Map<K, T>> result = new HashMap<K, Map<K, T>>();
		for (final K col: keys.keySet()) {
			result.put(col, getColumn(col));
		}
		return result;
	}

	/**
	 * The map's own key view, not a copy.
	 */
	public Collection<K> getKeys()
	{
		return keys.keySet();
	}
}
