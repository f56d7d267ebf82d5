/*
 * Tests Location by writing through it and reading back the logback events with a Written
 * instance, line by line as "LEVEL message". The appender is static and shared by every test, so
 * each test uses its own location name and compares only the lines of that logger. The
 * expectations tie the numeric severities to levels: 100 and path give DEBUG, 300 INFO, 400 WARN,
 * and both 500 and fatal give ERROR.
 */
package com.sap.tc.logging;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LocationTest {

	/**
	 * Creating this field loads Written, whose static block attaches the list appender before any
	 * test method writes.
	 */
	private final Written written = new Written();

	@Test
	public void getsLocationsByNameClassObjectAndParent() {
		// With one string, the name is trimmed, doubled dots are collapsed, and the slash and
		// trailing dot are dropped, so " a..b/c. " becomes "a.bc".
		assertEquals("a.bc", Location.getLocation(" a..b/c. ").getName());
		assertEquals("java.lang.String", Location.getLocation(String.class).getName());
		assertEquals("java.lang.String", Location.getLocation((Object) "x").getName());
		// A null object yields no location rather than a root or empty-named one.
		assertNull(Location.getLocation((Object) null));
		assertEquals("a.b.c", Location.getLocation(Location.getLocation("a.b"), " c ").getName());
		assertEquals("c", Location.getLocation(Location.getRoot(), "c").getName());
		assertEquals("", Location.getRoot().getName());
		// With the extra arguments the name is kept exactly as given, spaces and slash included.
		assertEquals(" a b ", Location.getLocation(" a b ", "vendor").getName());
		assertEquals("a/b", Location.getLocation("a/b", "dc", "csn").getName());
		Location location = Location.getLocation("test.names");
		location.setName("renamed");
		assertEquals("renamed", location.getName());
	}

	@Test
	public void writesTextAtEachSeverityWithArguments() {
		Location location = Location.getLocation("test.text");
		// Placeholders are filled in order, so "log {0} of {1}" with "a" and 2 gives "log a of 2".
		location.logT(300, "log {0} of {1}", new Object[] {"a", 2});
		location.debugT("debug");
		location.pathT("sub", "path {0}", new Object[] {null});
		location.infoT("info");
		location.warningT("sub", "warning");
		location.errorT("error {0}", new Object[] {"e"});
		location.fatalT("fatal");
		// Severities outside 100 to 600 do not write their text; each writes an ERROR line naming
		// the side it left instead.
		location.logT(700, "too high");
		location.logT(99, "sub", "too low");
		// A two-digit index is read whole, so {10} takes the eleventh argument, "ten", not "1"
		// followed by "0".
		location.logT(300, "{10}!", new Object[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, "ten"});
		assertEquals(asList("INFO log a of 2", "DEBUG debug", "DEBUG path null", "INFO info",
				"WARN warning", "ERROR error e", "ERROR fatal",
				"ERROR Severity above FATAL is not allowed.", "ERROR Severity below DEBUG is not allowed.",
				"INFO ten!"),
				written.lines("test.text"));
	}

	@Test
	public void writesMessageObjects() {
		Location location = Location.getLocation("test.objects");
		MsgObject msg = new MsgObject("msg {0}");
		// Without arguments a message object is written as is, leaving "{0}" in the text; with
		// arguments it is formatted.
		location.log(300, msg);
		location.debug(msg, new Object[] {"d"});
		location.path("sub", msg);
		location.info(msg, new Object[] {"i"});
		location.warning("sub", msg, new Object[] {"w"});
		location.error(msg);
		location.fatal(msg, new Object[] {"f"});
		assertEquals(asList("INFO msg {0}", "DEBUG msg d", "DEBUG msg {0}", "INFO msg i", "WARN msg w",
				"ERROR msg {0}", "ERROR msg f"), written.lines("test.objects"));
	}

	@Test
	public void tracesMethodFlow() {
		Location location = Location.getLocation("test.flow");
		Exception exc = new IllegalStateException("boom");
		location.entering();
		// Arguments are listed in parentheses with ", " between them, and a null shows as
		// "<null>".
		location.entering(new Object[] {1, null});
		location.exiting((Object) "done");
		// The message text here is empty after the label, hence the double space, and the
		// exception travels as the event's throwable.
		location.throwing(exc);
		location.catching(exc);
		// A true assertion writes nothing; only the false one below gives an ERROR line.
		location.assertion(true, "holds");
		location.assertion("sub", false, "x > 0");
		assertEquals(asList("DEBUG Entering method", "DEBUG Entering method with (1, <null>)",
				"DEBUG Exiting method with done", "DEBUG Throwing:  | java.lang.IllegalStateException: boom",
				"DEBUG Caught:  | java.lang.IllegalStateException: boom", "ERROR Assertion failed: x > 0"),
				written.lines("test.flow"));
	}

	@Test
	public void writesThrowables() {
		Location location = Location.getLocation("test.throwables");
		Exception exc = new IllegalStateException("boom");
		location.traceThrowableT(500, "failed {0}", new Object[] {"x"}, exc);
		location.traceThrowable(400, "sub", new MsgObject("object"), exc);
		// A null throwable leaves the line without the " | class: message" suffix.
		location.traceThrowableT(300, "no throwable", null);
		assertEquals(asList("ERROR failed x | java.lang.IllegalStateException: boom",
				"WARN object | java.lang.IllegalStateException: boom", "INFO no throwable"),
				written.lines("test.throwables"));
	}

	@Test
	public void answersWhatIsWritten() {
		Location location = Location.getLocation("test.severity");
		// A fresh location starts at 100, so even path output is written.
		assertEquals(100, location.getEffectiveSeverity());
		assertTrue(location.bePath());
		location.setEffectiveSeverity(500, true);
		assertEquals(500, location.getEffectiveSeverity());
		assertFalse(location.beWarning());
		assertTrue(location.beError());
		assertTrue(location.beFatal());
		// At 500, 401 still counts as written while 400 does not, and 99 and 601, being out of
		// range, never do.
		assertTrue(location.beLogged(401));
		assertFalse(location.beLogged(400));
		assertFalse(location.beLogged(99));
		assertFalse(location.beLogged(601));
		// Reading the severity back and setting it again must leave it unchanged at 300.
		location.setEffectiveSeverity(300, false, 100);
		location.setEffectiveSeverity(location.getEffectiveSeverity());
		assertEquals(300, location.getEffectiveSeverity());
	}

	@Test
	public void changesSeverityAtRunTime() {
		Location location = Location.getLocation("test.change");
		location.setEffectiveSeverity(400);
		assertFalse(location.beInfo());
		assertTrue(location.beWarning());
		location.infoT("left out");
		location.warningT("written");
		// The no-argument form opens the location to DEBUG again.
		location.setEffectiveSeverity();
		assertTrue(location.beDebug());
		// 700 is refused: only the error line is written and DEBUG stays in force.
		location.setEffectiveSeverity(700);
		assertTrue(location.beDebug());
		assertEquals(asList("WARN written", "ERROR Severity above FATAL is not allowed."), written.lines("test.change"));
	}
}
