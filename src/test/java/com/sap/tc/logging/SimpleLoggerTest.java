/*
 * Tests the static SimpleLogger calls, which write through a given Location and are read back with
 * Written. The expected lines show a message id written as "ID#" before the text, nothing written
 * for a null id, a null argument shown as "null", and a throwable added as the event's exception.
 */
package com.sap.tc.logging;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SimpleLoggerTest {

	private final Written written = new Written();

	@Test
	public void writesWithMessageIdsAndArguments() {
		Location location = Location.getLocation("test.ids");
		Exception exc = new IllegalStateException("boom");
		SimpleLogger.trace(300, location, "ID1", "text {0}", "a");
		SimpleLogger.trace(300, location, null, "no id");
		// Without an id, the text is the first string and the null that follows is its only
		// argument.
		SimpleLogger.trace(400, location, "only {0}", (Object) null);
		SimpleLogger.trace(400, location, "{10}!", 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, "ten");
		SimpleLogger.traceThrowable(500, location, exc, "ID2", "failed {0}", "b");
		SimpleLogger.log(500, new Category(), location, "ID3", "logged {0}", 3);
		// The "dc" and "csn" strings do not appear in the written line; only the id, the text and
		// the throwable do.
		SimpleLogger.trace(400, location, "dc", "csn", "ID4", "long {0}", exc, "c");
		assertEquals(asList("INFO ID1# text a", "INFO no id", "WARN only null", "WARN ten!",
				"ERROR ID2# failed b | java.lang.IllegalStateException: boom", "ERROR ID3# logged 3",
				"WARN ID4# long c | java.lang.IllegalStateException: boom"), written.lines("test.ids"));
	}

	@Test
	public void answersWhetherASeverityIsWritten() {
		Location location = Location.getLocation("test.writable");
		// isWritable answers from this location's severity: 300 falls below 400, 500 passes.
		location.setEffectiveSeverity(400);
		assertFalse(SimpleLogger.isWritable(300, location));
		assertTrue(SimpleLogger.isWritable(500, location));
	}
}
