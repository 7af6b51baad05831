package ru.quatevel.util.config;

/**
 * Фатальное исключение, возникающее в случае ошибочного значения конфигурационного параметра.
 */
public final class ParseParameterException extends RuntimeException
{
	public ParseParameterException(final String msg)
	{
		super(msg);
	}

	/**
	 * Keeps the underlying parse error as the cause.
	 */
	public ParseParameterException(final String msg, final Throwable cause)
	{
		super(msg, cause);
	}
}
