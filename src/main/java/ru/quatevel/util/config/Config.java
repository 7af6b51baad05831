package ru.quatevel.util.config;

import java.util.Arrays;
import java.util.logging.Level;

/**
 * Обеспечивает работу с конфигурационными параметрами, передаваемыми через системные свойства.
 */
public final class Config
{
	/**
	 * Возвращает строковый конфигурационный параметр.
	 *
	 * @param param имя параметра
	 * @param defaultValue значение параметра по умолчанию
	 * @return значение параметра
	 * @throws MandatoryParameterException  возникает в случае, если параметр с именем param
	 *    не определен, при этом не предоставлено значение defaultValue
	 */
	public static String getStringParam(final String param, final String defaultValue)
		throws MandatoryParameterException
	{
		assert param != null;

		// Only an absent property falls back to defaultValue; a set property is returned
		// unchanged.
		final String value = System.getProperty(param);
		if (value == null && defaultValue == null) {
			// параметр отсутствует, при этом не предоставлено
			// значение по-умолчанию
			throw new MandatoryParameterException(String.format(
				"mandatory configuration parameter '%s' not specified", param));
		}

		return value == null ? defaultValue : value;
	}

	/**
	 * Возвращает целочисленный конфигурационный параметр.
	 *
	 * @param param имя параметра
	 * @param defaultValue значение параметра по умолчанию
	 * @return значение параметра
	 * @throws MandatoryParameterException  возникает в случае, если параметр с именем param
	 *    не определен, при этом не предоставлено значение defaultValue
	 * @throws ParseParameterException  возникает в случае, если параметр не содержит целочисленного
	 *    значения
	 */
	public static int getIntegerParam(final String param, final Integer defaultValue)
		throws MandatoryParameterException, ParseParameterException
	{
		// The default is turned into text and parsed again, so it takes the same path as a set
		// property.
		final String value = getStringParam(param, (defaultValue == null ? null : defaultValue.toString()));
		assert value != null;

		try {
			return Integer.parseInt(value);
		}
		catch (final NumberFormatException e)
		{
			throw new ParseParameterException(String.format(
				"invalid value '%s' for integer configuration parameter '%s'", value, param), e);
		}
	}

	/**
	 * Возвращает булевский конфигурационный параметр.
	 *
	 * @param param имя параметра
	 * @param defaultValue значение параметра по умолчанию
	 * @return значение параметра
	 * @throws MandatoryParameterException  возникает в случае, если параметр с именем param
	 *    не определен, при этом не предоставлено значение defaultValue
	 * @throws ParseParameterException  возникает в случае, если параметр не содержит валидного
	 *    логического значения
	 */
	public static boolean getBooleanParam(final String param, final Boolean defaultValue)
		throws MandatoryParameterException, ParseParameterException
	{
		// A Boolean default becomes "true" or "false", both of which the checks below accept.
		final String value = getStringParam(param,
			(defaultValue == null ? null : defaultValue ? "true" : "false"));
		assert value != null;

		// Matching ignores case, so "YES" and "On" are accepted too; any other text throws.
		if (value.equalsIgnoreCase("y") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on")
			|| value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1"))
		{
			return true;
		}
		if (value.equalsIgnoreCase("n") || value.equalsIgnoreCase("no") || value.equalsIgnoreCase("off")
			|| value.equalsIgnoreCase("false") || value.equalsIgnoreCase("0"))
		{
			return false;
		}

		throw new ParseParameterException(String.format(
			"invalid value '%s' for boolean configuration parameter '%s'"
			+ " (accepted y/yes/on/true/1 or n/no/off/false/0)", value, param));
	}

	/**
	 * Возвращает таймаут, заданный конфигурационным параметром.
	 *
	 * @param param имя параметра
	 * @param defaultValue значение параметра по умолчанию
	 * @return значение таймаута в миллисекундах
	 * @throws MandatoryParameterException  возникает в случае, если параметр с именем param
	 *    не определен, при этом не предоставлено значение defaultValue
	 * @throws ParseParameterException  возникает в случае, если параметр не содержит валидной
	 *    строковой записи значения валидного таймаута
	 */
	public static int getTimeoutParam(final String param, final String defaultValue)
		throws MandatoryParameterException, ParseParameterException
	{
		final String value = getStringParam(param, defaultValue);
		assert value != null;

		try {
			// Units are ms, s/sec and m/min, with case ignored; no suffix means milliseconds.
			// "30sec" gives 30 * 1000 = 30000, and "2m" gives 120000.
			return parseValueAndSuffix(value, new SuffixProcessor() {
				@Override
				public int getMultiplicatorForSuffix(final String suffix)
				{
					if (suffix.equalsIgnoreCase("ms")) {
						return 1;
					}
					if (suffix.equalsIgnoreCase("s") || suffix.equalsIgnoreCase("sec")) {
						return 1000;
					}
					if (suffix.equalsIgnoreCase("m") || suffix.equalsIgnoreCase("min")) {
						return 60000;
					}

					throw new ParseParameterException(String.format(
						"incorrect suffix '%s' for timeout configuration parameter '%s'"
						+ " (accepted ms, s/sec, m/min)", suffix, param));
				}
			});
		}
		catch (final NumberFormatException e)
		{
			throw new ParseParameterException(String.format(
				"invalid value '%s' for timeout configuration parameter '%s'"
				+ " (accepted format: value[ms/s/sec/m/min])", value, param), e);
		}
	}

	/**
	 * Возвращает объем в байтах, заданный конфигурационным параметром.
	 *
	 * @param param имя параметра
	 * @param defaultValue значение параметра по умолчанию
	 * @return значение объема, в байтах
	 * @throws MandatoryParameterException  возникает в случае, если параметр с именем param
	 *    не определен, при этом не предоставлено значение defaultValue
	 * @throws ParseParameterException  возникает в случае, если параметр не содержит валидной
	 *    строковой записи значения валидного объема
	 */
	public static int getBytesParam(final String param, final String defaultValue)
		throws MandatoryParameterException, ParseParameterException
	{
		final String value = getStringParam(param, defaultValue);
		assert value != null;

		try {
			// Units are b, k/kb and m/mb in powers of 1024, with case ignored; no suffix means
			// bytes. "2m" here is 2 * 1048576 = 2097152, unlike minutes in getTimeoutParam.
			return parseValueAndSuffix(value, new SuffixProcessor() {
				@Override
				public int getMultiplicatorForSuffix(final String suffix)
				{
					if (suffix.equalsIgnoreCase("b")) {
						return 1;
					}
					if (suffix.equalsIgnoreCase("k") || suffix.equalsIgnoreCase("kb")) {
						return 1024;
					}
					if (suffix.equalsIgnoreCase("m") || suffix.equalsIgnoreCase("mb")) {
						return 1024 * 1024;
					}

					throw new ParseParameterException(String.format(
						"incorrect suffix '%s' for size configuration parameter '%s'"
						+ " (accepted b, k/kb, m/mb)", suffix, param));
				}
			});
		}
		catch (final NumberFormatException e) {
			throw new ParseParameterException(String.format(
				"invalid value '%s' for size configuration parameter '%s'"
				+ " (accepted format: value[b/k/kb/m/mb])", value, param), e);
		}
	}

	/**
	 * Возвращает уровень логгирования, заданный конфигурационным параметром.
	 *
	 * @param param имя параметра
	 * @param defaultValue значение параметра по умолчанию
	 * @return значение уровня логгирования
	 * @throws MandatoryParameterException  возникает в случае, если параметр с именем param
	 *    не определен, при этом не предоставлено значение defaultValue
	 * @throws ParseParameterException  возникает в случае, если параметр не содержит валидного
	 *    целочисленного значения или наименования уровня логгирования
	 */
	public static Level getLoggingLevelParam(final String param, final String defaultValue)
		throws MandatoryParameterException, ParseParameterException
	{
		final String value = getStringParam(param, defaultValue);
		assert value != null;

		try {
			// Level.parse matches level names case-sensitively, hence the upper-casing; it also
			// accepts integer level values.
			return Level.parse(value.toUpperCase());
		}
		catch (final IllegalArgumentException e) {
			throw new ParseParameterException(String.format(
				"invalid value '%s' for logging-level configuration parameter '%s'"
				+ " (accepted values: off/severe/warning/info/config/fine/finer/finest/all or integer)",
				value, param), e);
		}
	}

	/**
	 * Возвращает строковое значение параметра. При этом значение должно соответствовать
	 * одному из валидных значений.
	 *
	 * @param param наименование параметра
	 * @param defaultValue значение по умолчанию
	 * @param acceptedValues список допустимых значений
	 * @return валидное значение параметра param
	 *
	 * @throws MandatoryParameterException фатальное исключение, возникающее в случае отсутствия
	 *    параметра и при условии, что не предоставлено значение по умолчанию.
	 * @throws ParseParameterException фатальное исключение, возникающее в случае если
	 *    значение параметра не входит в число допустимых значений.
	 */
	public static String getStringOneOf(final String param, final String defaultValue,
		final String... acceptedValues) throws MandatoryParameterException,
		ParseParameterException
	{
		final String value = getStringParam(param, defaultValue);
		assert value != null;

		// A null or empty list accepts nothing, so the method then always throws.
		if (acceptedValues != null) {
			for (int i = 0; i < acceptedValues.length; ++i)
			{
				// Matching ignores case, but the spelling from acceptedValues is returned, so
				// callers can compare against their own constants.
				if (acceptedValues[i].equalsIgnoreCase(value)) {
					return acceptedValues[i];
				}
			}
		}

		throw new ParseParameterException(String.format(
			"invalid value '%s' for configuration parameter '%s' (accepted values: %s)",
			value, param, Arrays.toString(acceptedValues)));
	}

	/**
	 * Splits str at the first non-digit: the leading digits are the number, and the untrimmed rest
	 * is the suffix. "1.5s" gives 1 and suffix ".5s", which the processor rejects. " 10" or "-10"
	 * give no digits, so Integer.parseInt throws NumberFormatException, which callers turn into
	 * ParseParameterException. Too many digits for an int also throw there, and so does a product
	 * with the suffix's multiplier that does not fit in an int.
	 */
	private static int parseValueAndSuffix(final String str, final SuffixProcessor sp)
		throws NumberFormatException
	{
		assert str != null;
		assert sp != null;

		String valueStr = "";
		String suffix = null;

		for (int i = 0; i < str.length(); ++i) {
			if (Character.isDigit(str.charAt(i))) {
				valueStr += str.charAt(i);
			}
			else {
				suffix = str.substring(i);
				break;
			}
		}

		final int value = Integer.parseInt(valueStr);
		// A value with no suffix is returned as the plain number, in the caller's base unit.
		if (suffix == null) {
			return value;
		}
		else {
			final long result = (long) value * sp.getMultiplicatorForSuffix(suffix);
			if (result != (int) result) {
				throw new NumberFormatException("value out of int range: " + str);
			}
			return (int) result;
		}
	}

	/**
	 * Maps a unit suffix to a multiplier. Unknown suffixes throw ParseParameterException, which
	 * passes unchanged by the NumberFormatException handlers.
	 */
	private interface SuffixProcessor
	{
		/**
		 * Возвращает множитель для суффикса, записанного в конфигурационном параметре.
		 * Предоставляет возможность задавать конфигурационный параметр в различных единицах измерения.
		 */
		int getMultiplicatorForSuffix(final String suffix);
	}
}
