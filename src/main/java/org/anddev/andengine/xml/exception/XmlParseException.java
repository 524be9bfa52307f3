/*
 * SAX exception type for XML parse errors, with the same four constructor forms as SAXException:
 * no arguments, a cause, a message, or both.
 */
package org.anddev.andengine.xml.exception;

import org.xml.sax.SAXException;

public class XmlParseException extends SAXException {

	public XmlParseException() {
		super();
	}

	public XmlParseException(final Exception e) {
		super(e);
	}

	public XmlParseException(final String detailMessage) {
		super(detailMessage);
	}

	public XmlParseException(final String detailMessage, final Exception e) {
		super(detailMessage, e);
	}

}
