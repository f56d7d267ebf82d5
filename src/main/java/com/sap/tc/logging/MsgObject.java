/*
 * Holds one message text, set once by the constructor and returned unchanged by its getter.
 */
package com.sap.tc.logging;

// ##################################################
//
// The class "MsgObject"
//
// ##################################################

public class MsgObject {

	private String msgText;

	public MsgObject (String msgText) {
		this.msgText = msgText;
	}

	public String getMsgText() {
		return msgText;
	}
}
