package ru.quatevel.util;

import ru.quatevel.util.tuple.HeadTail;
import ru.quatevel.util.tuple.Triple;

/**
 * Представляет номер версии из мажорной, минорной компонент и ревизии.
 */
public final class Version implements Comparable<Version>
{
	/** Номер версии. */
	private final Triple<Integer, Integer, Integer> ver;

	/** Возвращает мажорную компоненту версии. */
	public int getMajor()
	{
		return HeadTail.first(ver);
	}

	/** Возвращает минорную компоненту версии. */
	public int getMinor()
	{
		return HeadTail.second(ver);
	}

	/** Возвращает ревизию номера версии. */
	public int getRevision()
	{
		return HeadTail.third(ver);
	}

	/**
	 * Создает объект версии на основе компонентов версии.
	 *
	 * @param major  мажорный компонент номера версии
	 * @param minor  минорный компонент номера версии
	 * @param revision  ревизия номера версии
	 */
	public Version(final int major, final int minor, final int revision)
	{
		// All three components must be non-negative. The check runs before the tuple is built, so
		// no instance holds a negative part.
		if (major < 0 || minor < 0 || revision < 0) {
			throw new IllegalArgumentException("negative version component");
		}

		ver = HeadTail.makeTuple(major, minor, revision);
	}

	@Override
	public String toString()
	{
		return ver.toString(null, ".", null);
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof Version)) {
			return false;
		}

		// Two versions are equal when their tuples are equal, that is, when all three components
		// match.
		return ver.equals(((Version) obj).ver);
	}

	@Override
	public int hashCode()
	{
		// Хеш берется от того же кортежа, что сравнивает equals.
		return ver.hashCode();
	}

	@Override
	public int compareTo(final Version other)
	{
		if (other == null) {
			throw new NullPointerException("attempt to compare version-object with null");
		}

		// Components compare numerically: major first, then minor, then revision. 1.10.0 is
		// greater than 1.9.5 because 10 > 9 decides before the revision is looked at.
		if (this.getMajor() < other.getMajor()) {
			return -1;
		}
		if (this.getMajor() > other.getMajor()) {
			return 1;
		}
		if (this.getMinor() < other.getMinor()) {
			return -1;
		}
		if (this.getMinor() > other.getMinor()) {
			return 1;
		}
		if (this.getRevision() < other.getRevision()) {
			return -1;
		}
		if (this.getRevision() > other.getRevision()) {
			return 1;
		}

		assert this.getMajor() == other.getMajor() && this.getMinor() == other.getMinor()
			&& this.getRevision() == other.getRevision();

		return 0;
	}
}
