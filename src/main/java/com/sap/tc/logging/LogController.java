/*
 * Wraps one log4j Logger per controller and maps the 100-600 severity scale onto log4j levels:
 * 100-200 DEBUG, 201-300 INFO, 301-400 WARN, 401-500 ERROR, 501-600 FATAL. logInt writes through
 * that logger, and the be* and beLogged checks ask it whether a level is enabled.
 * setEffectiveSeverity changes the level only indirectly, by asking LoggingMBeanDelegator to call
 * an MBean operation with the logger name. Severities outside 100-600 are reported through the
 * same logger at ERROR and are not written.
 */
package com.sap.tc.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class LogController {
	static final String MSG_ASSERT = "Assertion failed: ";
	static final String MSG_THROWING = "Throwing: ";
	static final String MSG_CATCHING = "Caught: ";
	static final String NULL_STRING = "<null>";

	private String lcName;
    private LoggingMBeanDelegator mbeanDelegator = new LoggingMBeanDelegator();
	/**
	 * Both constructors replace this with the logger for the controller's own name.
	 */
	private Logger log4Logger = Logger.getLogger("com.sap.tc.logging.Location");
	LogController (String name) {
		lcName = name;
		log4Logger = Logger.getLogger(name);

	}

	/**
	 * parent is not stored.
	 */
	LogController (String name, LogController parent) {
		lcName = name;
		log4Logger = Logger.getLogger(name);
	}

	/**
	 * Returns the lowest of 100, 200, ..., 600 that is written, on the scale accepted by
	 * setEffectiveSeverity.
	 */
	public int getEffectiveSeverity(){
		// Checks 100 to 500 only; if none of them is enabled, 600 is returned without asking the
		// logger.
		for (int severity = 100; severity < 600; severity += 100){
			if (beLogged(severity)) return severity;
		}
		return 600;
	}

	public synchronized String getName() {
		return lcName;
	}

	/**
	 * Changes only lcName; the log4j logger picked at construction stays the target of all output.
	 */
	public synchronized void setName(String name) {
		lcName = name;
	}

	public boolean beDebug(){

		return log4Logger.isEnabledFor(Level.DEBUG);
	}

	public boolean bePath(){
		// Same level as beDebug, because 100 and 200 both map to DEBUG.
		return log4Logger.isEnabledFor(Level.DEBUG);
	}

	public boolean beInfo(){
		return log4Logger.isEnabledFor(Level.INFO);
	}

	public boolean beWarning(){
		return log4Logger.isEnabledFor(Level.WARN);
	}

	public boolean beError(){
		return log4Logger.isEnabledFor(Level.ERROR);
	}

	public boolean beFatal(){
		return log4Logger.isEnabledFor(Level.FATAL);
	}

	public boolean beLogged(int severity){
		Level traceLevel = getLevel(severity);
		if (traceLevel != null) return log4Logger.isEnabledFor(traceLevel);
		return false;
	}

	/**
	 * For anything outside 100-600 this logs an error and returns null, so beLogged answers false
	 * and setEffectiveSeverity does nothing.
	 */
	private Level getLevel(int severity){
		if (severity > 600){
			log4Logger.error("Severity above FATAL is not allowed.");
		}
		else if (severity > 500){
			return Level.FATAL;
		}
		else if (severity > 400){
			return Level.ERROR;
		}
		else if (severity > 300){
			return Level.WARN;
		}
		else if (severity > 200){
			return Level.INFO;
		}
		else if (severity > 99){
			return Level.DEBUG;
		}
		else if (severity < 100){
			log4Logger.error("Severity below DEBUG is not allowed.");
		}
		return null;
	}

	public void setEffectiveSeverity(int severity){
		Level traceLevel = getLevel(severity);
		if (traceLevel != null){
			// The level goes by its log4j name, e.g. 400 sends "WARN"; whether it takes effect
			// depends on the MBean call.
			mbeanDelegator.setLoggerLevel(log4Logger.getName(), traceLevel.toString());
		}
	}

	/**
	 * copyToSubtree is not read.
	 */
	public void setEffectiveSeverity(int severity, boolean copyToSubtree){
		setEffectiveSeverity(severity);
	}

	public void setEffectiveSeverity(){
		// Sets DEBUG, the lowest level this scale reaches.
		mbeanDelegator.setLoggerLevel(log4Logger.getName(), Level.DEBUG.toString());
	}

	public void setEffectiveSeverity(int severity, boolean copyToSubtree, int originSeverity){
		setEffectiveSeverity(severity);
	}

	LogRecord logInt (int severity, String msg){
		if (severity > 600){
			log4Logger.error("Severity above FATAL is not allowed.");
		}
		else if (severity > 500){
			log4Logger.fatal(msg);
		}
		else if (severity > 400){
			log4Logger.error(msg);
		}
		else if (severity > 300){
			log4Logger.warn(msg);
		}
		else if (severity > 200){
			log4Logger.info(msg);
		}
		else if (severity > 99){
			log4Logger.debug(msg);
		}
		else if (severity < 100){
			log4Logger.error("Severity below DEBUG is not allowed.");
		}
		// Returns null, so callers get no record.
		return null;
	}

	LogRecord logInt (int severity, String msg, Throwable exc){
		if (exc == null){
			// Without a throwable the message-only path is used, so both forms share the same
			// ranges.
			logInt(severity, msg);
		}
		else {
			if (severity > 600){
				log4Logger.error("Severity above FATAL is not allowed.");
			}
			else if (severity > 500){
				log4Logger.fatal(msg, exc);
			}
			else if (severity > 400){
				log4Logger.error(msg, exc);
			}
			else if (severity > 300){
				log4Logger.warn(msg, exc);
			}
			else if (severity > 200){
				log4Logger.info(msg, exc);
			}
			else if (severity > 99){
				log4Logger.debug(msg, exc);
			}
			else if (severity < 100){
				log4Logger.error("Severity below DEBUG is not allowed.");
			}
		}
		return null;
	}

	String replaceArguments(String message, Object[] args){
		if (args != null && message != null) {
			StringBuilder messageBuilder = new StringBuilder(message);
			int ind = 0;
			for (Object o : args) {
				// Each arg replaces only the first {i} for its index, up to that placeholder's
				// '}'; e.g. "a {0} b {1}" with {"x", null} gives "a x b null", and a placeholder
				// with no matching arg stays.
				int start = messageBuilder.indexOf("{"+ind+"}");
				if (start>=0) {
					messageBuilder.replace(start, messageBuilder.indexOf("}", start)+1, (o == null) ? "null" : o.toString());
				}
				ind++;
			}
		   	return messageBuilder.toString();
		}
		return message;
	}
}
