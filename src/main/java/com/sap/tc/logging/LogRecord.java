package com.sap.tc.logging;

// ##################################################
//
// Implementation of the class "LogRecord"
//
// ##################################################

public class LogRecord {

}
