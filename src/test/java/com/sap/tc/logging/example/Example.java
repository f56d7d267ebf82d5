/*
 * Runs as an application that uses the library through one Location named after this class. It
 * writes debug, info and warning lines, traces a method's entry and exit, logs a caught parse
 * failure with its exception, and writes one line with a message id. Last, it raises the severity
 * to 400, so the final info line is left out and the warning still appears.
 */
package com.sap.tc.logging.example;

import com.sap.tc.logging.Location;
import com.sap.tc.logging.MsgObject;
import com.sap.tc.logging.SimpleLogger;

/**
 * Plays the part of an application that uses the library; the README gives the command that
 * starts it.
 */
public class Example {

	private static final Location LOCATION = Location.getLocation(Example.class);

	public static void main(String[] args) {
		LOCATION.debugT("Started with {0} arguments", new Object[] {args.length});
		LOCATION.infoT("Loaded {0} orders for {1}", new Object[] {3, "ACME"});
		LOCATION.warning(new MsgObject("Stock is low"));
		total(12, 3);
		try {
			Integer.parseInt("twelve");
		} catch (NumberFormatException e) {
			LOCATION.traceThrowableT(500, "Cannot read the price {0}", new Object[] {"twelve"}, e);
		}
		SimpleLogger.trace(300, LOCATION, "ORD001", "Order {0} shipped", 42);
		// From here on only lines of severity 400 and above reach the log.
		LOCATION.setEffectiveSeverity(400);
		LOCATION.infoT("This info is left out");
		LOCATION.warningT("This warning is written");
	}

	private static int total(int price, int count) {
		// Entry and exit wrap the work, so the trace shows the arguments 12 and 3 and the result
		// 36.
		LOCATION.entering(new Object[] {price, count});
		int total = price * count;
		LOCATION.exiting(total);
		return total;
	}
}
