package com.sap.tc.logging;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.IThrowableProxy;
import ch.qos.logback.core.read.ListAppender;

/**
 * Reads back what logback was given, through a ListAppender on the root logger. A test class
 * holds one, so that it listens before the test writes.
 */
class Written {

	private static final ListAppender<ILoggingEvent> appender = new ListAppender<ILoggingEvent>();

	static {
		appender.start();
		((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).addAppender(appender);
	}

	/**
	 * The lines of one logger, as "LEVEL message", with " | class: message" of a throwable.
	 */
	List<String> lines(String loggerName) {
		List<String> lines = new ArrayList<String>();
		for (ILoggingEvent event : appender.list) {
			if (event.getLoggerName().equals(loggerName)) {
				IThrowableProxy exc = event.getThrowableProxy();
				lines.add(event.getLevel() + " " + event.getFormattedMessage()
						+ (exc == null ? "" : " | " + exc.getClassName() + ": " + exc.getMessage()));
			}
		}
		return lines;
	}
}
