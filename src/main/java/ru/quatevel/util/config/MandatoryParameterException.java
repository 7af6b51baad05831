package ru.quatevel.util.config;

/**
 * Фатальное исключение, возникающее в случае отсутствия обязательного конфигурационного параметра.
 */
public final class MandatoryParameterException extends RuntimeException
{
	/**
	 * Unchecked, so callers need not catch it despite the throws clauses.
	 */
	public MandatoryParameterException(final String msg)
	{
		super(msg);
	}
}
