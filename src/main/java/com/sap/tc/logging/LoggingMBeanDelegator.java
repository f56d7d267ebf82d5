/*
 * Sets a logger's level by invoking the setLoggerLevel operation, with two String arguments, on an
 * MBean registered under a fixed name in the platform MBean server. Any failure, such as a missing
 * MBean, is logged at ERROR and not rethrown.
 */
package com.sap.tc.logging;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.log4j.Logger;

public class LoggingMBeanDelegator {

	private final MBeanServer mbeanServer = ManagementFactory.getPlatformMBeanServer();

	private static final String LOGBACK_MBEAN_NAME = "com.sap.js:name=Logging,type=Logging";
	private static final String SET_LOGGER_LEVEL = "setLoggerLevel";
	private Logger logger = Logger.getLogger(getClass());

	public void setLoggerLevel(String loggerName, String level) {
    	try {
    		ObjectName loggingMBean = new ObjectName( LOGBACK_MBEAN_NAME );
    		// The signature array must match the operation's two String parameters for invoke to
    		// find it.
    		mbeanServer.invoke(loggingMBean, SET_LOGGER_LEVEL, new Object[]{ loggerName, level}, new String[]{String.class.getName(), String.class.getName()} );
    	  } catch ( Exception e ) {
    		  logger.error("Cannot invoke operation " + SET_LOGGER_LEVEL +" of MBean [" + LOGBACK_MBEAN_NAME + "]", e);
    	 }
    }
}
