/*
 * Gives named log locations and routes their message calls to the inherited logInt, which writes
 * to a log4j logger picked by the location name. The getLocation variants turn an object, a class,
 * a parent location or a raw string into a name. Only the single-string form cleans the name
 * through correctLocationName before a new instance is built. Each per-level family (log, debug,
 * path, info, warning, error, fatal and their T text forms) fixes a severity number, fills {n}
 * placeholders through replaceArguments when an array is given, and ignores any subloc argument.
 * The tracing methods build fixed entering, exiting, assertion, throwing and catching texts and
 * pass them on the same way.
 */
package com.sap.tc.logging;

// ##################################################
//
// The class "Location"
//
// ##################################################

public class Location extends LogController{
	
    /**
     * Fixed texts for the tracing methods; the _WITH_ forms are followed by the argument list or
     * the result when written.
     */
    static final String MSG_ENTERING = "Entering method";
	static final String MSG_ENTERING_WITH_PARS = "Entering method with (";
	static final String MSG_EXITING = "Exiting method";
	static final String MSG_EXITING_WITH_RES = "Exiting method with ";

    /**
     * Empty name used for the root; correctLocationName returns it for blank input, and
     * getLocation(Location, String) compares against it.
     */
    public static final String ROOT_NAME = "";
    public static final char SEPARATOR = '.';
	public static final char SPACE = ' ';
	public static final char SINGLE_QUOTE = '\'';
	protected String vendor = "com.sap.";

    protected Location ( String name) {
        super ( name );
    }

    /**
     * The parent is handed to LogController, which does not store it.
     */
    protected Location ( String name, Location parent ) {
        super ( name, parent);
    }

    /**
     * Each call builds a new Location under the empty root name, by way of getLocation(String).
     */
    public static Location getRoot() {
        return Location.getLocation(ROOT_NAME) ;
    }

    /**
     * Trims the name, drops '/', single quotes and any character at or below space, collapses runs
     * of '.' to one, then cuts one leading and one trailing '.'; e.g. " /a..b. " becomes "a.b".
     */
    private static String correctLocationName ( String locationName ) {
	// Starts true, so a leading '.' is kept at first and removed by the end cuts below.
	boolean lastNotSeparator = true;
	locationName = locationName.trim();
	// Blank input yields the root name.
	if ( locationName.length() == 0 ) return ROOT_NAME;
	StringBuffer correctName = new StringBuffer(locationName.length());
	for ( int i = 0; i < locationName.length(); ++i ) {
	     char currentChar = locationName.charAt(i);
	     if ( currentChar == '/' || currentChar <= SPACE || currentChar == SINGLE_QUOTE ) {
		 // ignore the character
	     } else if ( currentChar == SEPARATOR ) {
		 // Only the first '.' of a run is kept: "a...b" gives "a.b".
		 if ( lastNotSeparator ) correctName.append(currentChar);
		 lastNotSeparator = false;
	     } else {
		 correctName.append(currentChar);
		 lastNotSeparator = true;
	    }
	}
        String finalName = correctName.toString();
	// len is taken before the trailing cut and is not updated, so for ".a." (len 3) both ends go,
	// giving "a", while a lone "." (len 1) stays as it is.
	int len = finalName.length();
	if ( len > 1 && finalName.charAt(len-1) == SEPARATOR ) finalName = finalName.substring(0, len-1);
	if ( len > 1 && finalName.charAt(0) == SEPARATOR ) finalName = finalName.substring(1);
        return finalName;
    }

    /**
     * Only this overload cleans the name; the two- and three-argument forms use the name as given.
     */
    public static Location getLocation ( String name ) {
        name = Location.correctLocationName(name);
        // The called overload does not read the null vendor and builds a new instance each time,
        // so two lookups of one name give distinct objects.
        return Location.getLocation ( name, null);
    }

    /**
     * vendor is not read and no name cleaning happens here.
     */
    public static Location getLocation (String name, String vendor) {
        return new Location(name);
    }

    /**
     * dcName and csnComponent are not read.
     */
    public static Location getLocation (String name, String dcName, String csnComponent){
        return new Location(name);
    }

    /**
     * Uses the runtime class, so a subclass instance maps to the subclass name; null gives null.
     */
    public static Location getLocation ( Object instance ) {
        if ( instance != null )
            return Location.getLocation ( instance.getClass() );
        else
            return null;
    }

    /**
     * Class.getName gives the binary name, e.g. Outer$Inner for an inner class, and the cleaning
     * keeps the '$'.
     */
    public static Location getLocation ( Class< ? > forClass ) {
        if ( forClass != null )
            return Location.getLocation ( forClass.getName() );
        else
            return null;
    }

    /**
     * Joins the parent name and the trimmed child with '.', then cleans the result through
     * getLocation(String); a parent named like the root gives the child alone.
     */
    public static Location getLocation ( Location loc, String name ) {
        // A null loc or name throws NullPointerException here.
        if ( ! loc.getName().equals(ROOT_NAME) )
            return Location.getLocation ( loc.getName() + '.' + name.trim() );
        else
            return Location.getLocation(name);
    }

    // LOG OBJECTS
    
    public LogRecord log (int severity, MsgObject msgObject){
	// Only the message text is used; logInt maps the severity by range, e.g. 350 writes at WARN.
	return logInt(severity, msgObject.getMsgText());
    }

    /**
     * subloc is not read, so this behaves like the form without it.
     */
    public LogRecord log (int severity, String subloc, MsgObject msgObject) {
	return logInt(severity, msgObject.getMsgText());
    }

    public LogRecord log (int severity, MsgObject msgObject, Object[] args){
	// {0}, {1}, ... in the text are filled from args by position; a null args leaves the text
	// unchanged.
	return logInt(severity, replaceArguments(msgObject.getMsgText(), args));
    }

    public LogRecord log (int severity, String subloc, MsgObject msgObject, Object[] args){
	return logInt(severity, replaceArguments(msgObject.getMsgText(), args));
    }


    // LOG TEXT

    public LogRecord logT (int severity, String msg){
	return logInt(severity, msg);
    }

    public LogRecord logT (int severity, String subloc, String msg){
	return logInt(severity, msg);
    }

    public LogRecord logT (int severity, String msg, Object[] args){
	return logInt(severity, replaceArguments(msg, args));
    }

    public LogRecord logT (int severity, String subloc, String msg, Object[] args){
	return logInt(severity, replaceArguments(msg, args));
    }

    // DEBUG OBJECTS

    public LogRecord debug (MsgObject msgObject){
	// 100 falls in logInt's 100-200 range and writes at log4j DEBUG.
	return logInt(100, msgObject.getMsgText());
    }

    public LogRecord debug (String subloc, MsgObject msgObject){
	return logInt(100, msgObject.getMsgText());
    }

    public LogRecord debug (MsgObject msgObject, Object[] args){
	return logInt(100, replaceArguments(msgObject.getMsgText(), args));
    }

    public LogRecord debug (String subloc, MsgObject msgObject, Object[] args){
	return logInt(100, replaceArguments(msgObject.getMsgText(), args));
    }


    // DEBUG TEXT

    public LogRecord debugT (String msg){
	return logInt(100, msg);
    }

    public LogRecord debugT (String subloc, String msg){
	return logInt(100, msg);
    }

    public LogRecord debugT (String msg, Object[] args){
	return logInt(100, replaceArguments(msg, args));
    }

    public LogRecord debugT (String subloc, String msg, Object[] args){
	return logInt(100, replaceArguments(msg, args));
    }

    // PATH OBJECTS

    public LogRecord path (MsgObject msgObject){
	// 200 is the top of the debug range, so path output goes to log4j DEBUG, the same level as
	// debug.
	return logInt(200, msgObject.getMsgText());
    }

    public LogRecord path (String subloc, MsgObject msgObject){
	return logInt(200, msgObject.getMsgText());
    }

    public LogRecord path (MsgObject msgObject, Object[] args){
	return logInt(200, replaceArguments(msgObject.getMsgText(), args));
    }

    public LogRecord path (String subloc, MsgObject msgObject, Object[] args){
	return logInt(200, replaceArguments(msgObject.getMsgText(), args));
    }


    // PATH TEXT

    public LogRecord pathT (String msg){
	return logInt(200, msg);
    }

    public LogRecord pathT (String subloc, String msg){
	return logInt(200, msg);
    }

    public LogRecord pathT (String msg, Object[] args){
	return logInt(200, replaceArguments(msg, args));
    }

    public LogRecord pathT (String subloc, String msg, Object[] args){
	return logInt(200, replaceArguments(msg, args));
    }

    // INFO OBJECTS

    public LogRecord info (MsgObject msgObject){
	// 300 writes at INFO (range 201-300).
	return logInt(300, msgObject.getMsgText());
    }

    public LogRecord info (String subloc, MsgObject msgObject){
	return logInt(300, msgObject.getMsgText());
    }

    public LogRecord info (MsgObject msgObject, Object[] args){
	return logInt(300, replaceArguments(msgObject.getMsgText(), args));
    }

    public LogRecord info (String subloc, MsgObject msgObject, Object[] args){
	return logInt(300, replaceArguments(msgObject.getMsgText(), args));
    }


    // INFO TEXT

    public LogRecord infoT (String msg){
	return logInt(300, msg);
    }

    public LogRecord infoT (String subloc, String msg){
	return logInt(300, msg);
    }

    public LogRecord infoT (String msg, Object[] args){
	return logInt(300, replaceArguments(msg, args));
    }

    public LogRecord infoT (String subloc, String msg, Object[] args){
	return logInt(300, replaceArguments(msg, args));
    }

    // WARNING OBJECTS

    public LogRecord warning (MsgObject msgObject){
	// 400 writes at WARN (range 301-400).
	return logInt(400, msgObject.getMsgText());
    }

    public LogRecord warning (String subloc, MsgObject msgObject){
	return logInt(400, msgObject.getMsgText());
    }

    public LogRecord warning (MsgObject msgObject, Object[] args){
	return logInt(400, replaceArguments(msgObject.getMsgText(), args));
    }

    public LogRecord warning (String subloc, MsgObject msgObject, Object[] args){
	return logInt(400, replaceArguments(msgObject.getMsgText(), args));
    }


    // WARNING TEXT

    public LogRecord warningT (String msg){
	return logInt(400, msg);
    }

    public LogRecord warningT (String subloc, String msg){
	return logInt(400, msg);
    }

    public LogRecord warningT (String msg, Object[] args){
	return logInt(400, replaceArguments(msg, args));
    }

    public LogRecord warningT (String subloc, String msg, Object[] args){
	return logInt(400, replaceArguments(msg, args));
    }

    // ERROR OBJECTS

    public LogRecord error (MsgObject msgObject){
	// 500 writes at ERROR (range 401-500).
	return logInt(500, msgObject.getMsgText());
    }

    public LogRecord error (String subloc, MsgObject msgObject){
	return logInt(500, msgObject.getMsgText());
    }

    public LogRecord error (MsgObject msgObject, Object[] args){
	return logInt(500, replaceArguments(msgObject.getMsgText(), args));
    }

    public LogRecord error (String subloc, MsgObject msgObject, Object[] args){
	return logInt(500, replaceArguments(msgObject.getMsgText(), args));
    }


    // ERROR TEXT

    public LogRecord errorT (String msg){
	return logInt(500, msg);
    }

    public LogRecord errorT (String subloc, String msg){
	return logInt(500, msg);
    }

    public LogRecord errorT (String msg, Object[] args){
	return logInt(500, replaceArguments(msg, args));
    }

    public LogRecord errorT (String subloc, String msg, Object[] args){
	return logInt(500, replaceArguments(msg, args));
    }

    // FATAL OBJECTS

    public LogRecord fatal (MsgObject msgObject){
	// 600 writes at FATAL (range 501-600).
	return logInt(600, msgObject.getMsgText());
    }

    public LogRecord fatal (String subloc, MsgObject msgObject){
	return logInt(600, msgObject.getMsgText());
    }

    public LogRecord fatal (MsgObject msgObject, Object[] args){
	return logInt(600, replaceArguments(msgObject.getMsgText(), args));
    }

    public LogRecord fatal (String subloc, MsgObject msgObject, Object[] args){
	return logInt(600, replaceArguments(msgObject.getMsgText(), args));
    }


    // FATAL TEXT

    public LogRecord fatalT (String msg){
	return logInt(600, msg);
    }

    public LogRecord fatalT (String subloc, String msg){
	return logInt(600, msg);
    }

    public LogRecord fatalT (String msg, Object[] args){
	return logInt(600, replaceArguments(msg, args));
    }

    public LogRecord fatalT (String subloc, String msg, Object[] args){
	return logInt(600, replaceArguments(msg, args));
    }

    // TRACING METHODS

    public LogRecord entering (){
	// The no-argument form uses 100 and the argument forms use 200; both land on log4j DEBUG.
	return logInt(100, MSG_ENTERING);
    }

    public LogRecord entering (String subloc){
	return logInt(100, MSG_ENTERING);
    }

	/**
	 * Joins args with ", " and writes <null> for a null element or for one whose toString throws
	 * an Exception; e.g. {1, null} gives "1, <null>", and a null array gives an empty string.
	 */
	private String argumentsPack(Object[] args){
		StringBuffer argList = new StringBuffer();
		if (args != null) {
			for (int i = 0 ;i < args.length; i++) {
				if (i >= 1){
					argList.append(", ");
				}
				if (args[i]!= null){
					try {
						argList.append(args[i].toString());
					}
					catch (Exception e) {
						argList.append(NULL_STRING);
					}
				}
				else argList.append(NULL_STRING);
			}
		}
		return argList.toString();
	}

    public LogRecord entering (Object[] args){
		String argList = argumentsPack(args);
		// For the example above the text reads "Entering method with (1, <null>)".
		return logInt(200, MSG_ENTERING_WITH_PARS+argList+")");

    }

    public LogRecord entering (String subloc, Object[] args){
		String argList = argumentsPack(args);
		return logInt(200, MSG_ENTERING_WITH_PARS+argList+")");
    }

    public LogRecord exiting (){
		return logInt(200, MSG_EXITING);
    }

    /**
     * Returns void, unlike exiting() and exiting(Object).
     */
    public void exiting (String subloc){
		logInt(200, MSG_EXITING);
    }

    public LogRecord exiting (Object res){
		// String concatenation writes a null res as "null".
		return logInt(200, MSG_EXITING_WITH_RES+res);
    }

    public void exiting (String subloc, Object res){
		logInt(200, MSG_EXITING_WITH_RES+res);
    }

    /**
     * The message is written at error level only when the assertion is false.
     */
    public LogRecord assertion (boolean assertion, String desc){
		// A true assertion writes nothing and returns null; a false one writes "Assertion failed:
		// " followed by desc.
		return assertion ? null : logInt(500, MSG_ASSERT+desc);
    }

    public LogRecord assertion (String subloc, boolean assertion, String desc){
		return assertion ? null : logInt(500, MSG_ASSERT+desc);
    }

    public LogRecord throwing (Throwable exc){
		// Written at DEBUG with the throwable attached; a null exc falls back to the message-only
		// logInt.
		return logInt(200, MSG_THROWING, exc);
    }

    public LogRecord throwing (String subloc, Throwable exc){
		return logInt(200, MSG_THROWING, exc);
    }

    public LogRecord catching (Throwable exc){
		return logInt(200, MSG_CATCHING, exc);
    }

    public LogRecord traceThrowable (int severity, MsgObject msgObject, Throwable exc){
		// The caller chooses the severity; values outside 100-600 make logInt write a fixed
		// complaint at ERROR instead of the message.
		return logInt(severity, msgObject.getMsgText(), exc);
    }

    public LogRecord traceThrowable (int severity, String subloc, MsgObject msgObject, Throwable exc){
		return logInt(severity, msgObject.getMsgText(), exc);
    }

    public LogRecord traceThrowable (int severity, MsgObject msgObject, Object[] args, Throwable exc){
	return logInt(severity, replaceArguments(msgObject.getMsgText(), args), exc);
    }

    public LogRecord traceThrowable (int severity, String subloc, MsgObject msgObject, Object[] args, Throwable exc){
		return logInt(severity, replaceArguments(msgObject.getMsgText(), args), exc);
    }

    public LogRecord traceThrowableT (int severity, String msg, Throwable exc){
		return logInt(severity, msg, exc);
    }

    public LogRecord traceThrowableT (int severity, String subloc, String msg, Throwable exc){
		return logInt(severity, msg, exc);
    }

    public LogRecord traceThrowableT (int severity, String msg, Object[] args, Throwable exc){
	return logInt(severity, replaceArguments(msg, args), exc);
    }

    public LogRecord traceThrowableT (int severity, String subloc, String msg, Object[] args, Throwable exc){
		return logInt(severity, replaceArguments(msg, args), exc);
    }

}
