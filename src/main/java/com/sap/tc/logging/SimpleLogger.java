/*
 * Static helpers that write a message to a given Location at a given severity through its logInt.
 * Forms with a messageID put it in front as "ID# message". Varargs forms first fill {0}, {1}, ...
 * placeholders from the arguments by position. Category, dcName and csnComponent arguments are not
 * read, and each trace and log method returns null.
 */
package com.sap.tc.logging;

// ##################################################
//
// The class "SimpleLogger"
//
// ##################################################

public class SimpleLogger {

    /**
     * Joins messageID and message, e.g. "E42" and "x" give "E42# x".
     */
    private static final String SEPARATOR = "# ";

    /**
     * Whether the severity is written for the controller.
     */
    public static boolean isWritable (int severity, LogController lc) {
		// Severities outside 100-600 answer false.
		return lc.beLogged(severity);
    }

    public static LogRecord trace (int severity, Location location, String message) {
		location.logInt(severity, message);
		return null;
    }

    public static LogRecord trace (int severity, Location location, String messageID, String message) {
		if (messageID != null){
			message = messageID+SEPARATOR+message;
		}
		location.logInt(severity, message);
		return null;
    }

    public static LogRecord trace (int severity, Location location, String message, Object... args) {
		// Passes a null messageID, so only placeholder filling applies.
		return trace(severity, location, null, message, args );
    }

    public static LogRecord trace (int severity, Location location, String messageID, String message, Object... args) {
	// Only an explicit null array skips this block, since a call with no extra arguments passes an
	// empty array; then neither placeholders nor messageID are applied.
	if (args != null){
	    StringBuilder messageBuilder = new StringBuilder(message);
	    int ind = 0;
	    for (Object o : args) {
		// Example: "{0} of {1}" with 3, 4 and messageID "M" becomes "M# 3 of 4".
		int start = messageBuilder.indexOf("{"+ind+"}");
		if (start>=0) {
		    messageBuilder.replace(start, messageBuilder.indexOf("}", start)+1, (o == null) ? "null" : o.toString());
		}
		ind++;
	    }
	    if (messageID != null){
		message = messageID+SEPARATOR+messageBuilder.toString();
	    } else {
		message = messageBuilder.toString();
	    }
	}
	location.logInt(severity, message);
	return null;
    }

    /**
     * dcName and csnComponent are not read; the throwable is passed on to logInt.
     */
    public static LogRecord trace (int severity, Location location, String dcName, String csnComponent, String messageID, String message, Throwable exc, Object... args) {
	if (args != null){
	    StringBuilder messageBuilder = new StringBuilder(message);
	    int ind = 0;
	    for (Object o : args) {
		int start = messageBuilder.indexOf("{"+ind+"}");
		if (start>=0) {
		    messageBuilder.replace(start, messageBuilder.indexOf("}", start)+1, (o == null) ? "null" : o.toString());
		}
		ind++;
	    }
	    if (messageID != null){
		message = messageID+SEPARATOR+messageBuilder.toString();
	    } else {
		message = messageBuilder.toString();
	    }
	}
	// A null exc makes logInt use its message-only path.
	location.logInt(severity, message, exc);
	return null;
    }


    public static LogRecord traceThrowable (int severity, Location location, String message, Throwable exc) {
		location.logInt(severity, message, exc);
		return null;
    }

    public static LogRecord traceThrowable (int severity, Location location, String messageID, String message, Throwable exc) {
		if (messageID != null){
			message = messageID+SEPARATOR+message;
		}
		location.logInt(severity, message, exc);
		return null;
    }

    public static LogRecord traceThrowable (int severity, Location location, Throwable exc, String messageID, String message, Object... args) {
	// Here the throwable comes before messageID, unlike the trace form that takes a throwable.
	if (args != null){
	    StringBuilder messageBuilder = new StringBuilder(message);
	    int ind = 0;
	    for (Object o : args) {
		int start = messageBuilder.indexOf("{"+ind+"}");
		if (start>=0) {
		    messageBuilder.replace(start, messageBuilder.indexOf("}", start)+1, (o == null) ? "null" : o.toString());
		}
		ind++;
	    }
	    if (messageID != null){
		message = messageID+SEPARATOR+messageBuilder.toString();
	    } else {
		message = messageBuilder.toString();
	    }
	}
	location.logInt(severity, message, exc);
	return null;
    }


    /**
     * category is not read; output goes only to location.
     */
    public static LogRecord log (int severity, Category category, Location location, String messageID, String message, Object... args) {
	if (args != null){
	    StringBuilder messageBuilder = new StringBuilder(message);
	    int ind = 0;
	    for (Object o : args) {
		int start = messageBuilder.indexOf("{"+ind+"}");
		if (start>=0) {
		    messageBuilder.replace(start, messageBuilder.indexOf("}", start)+1, (o == null) ? "null" : o.toString());
		}
		ind++;
	    }
	    if (messageID != null){
		message = messageID+SEPARATOR+messageBuilder.toString();
	    } else {
		message = messageBuilder.toString();
	    }
	}
	location.logInt(severity, message);
	return null;
    }

     public static LogRecord log (int severity, Category category, Location location, String dcName, String csnComponent, String messageID, String message, Object... args){
	if (args != null) {
	    StringBuilder messageBuilder = new StringBuilder(message);
	    int ind = 0;
	    for (Object o : args) {
		int start = messageBuilder.indexOf("{"+ind+"}");
		if (start>=0) {
		    messageBuilder.replace(start, messageBuilder.indexOf("}", start)+1, (o == null) ? "null" : o.toString());
		}
		ind++;
	    }
	    if (messageID != null){
		message = messageID+SEPARATOR+messageBuilder.toString();
	    } else {
		message = messageBuilder.toString();
	    }
	}
	location.logInt(severity, message);
	return null;
    }

    /**
     * No placeholder filling in this form; braces in the message are written as they are.
     */
    public static LogRecord log (int severity, Category category, Location location, String messageID, String message){
			if (messageID != null){
			message = messageID+SEPARATOR+message;
		}
		location.logInt(severity, message);
		return null;
    }

}
