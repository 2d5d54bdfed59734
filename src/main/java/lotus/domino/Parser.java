/*
 * Builds a DOM document from a SAX InputSource using a fresh JAXP DocumentBuilderFactory per call,
 * validating or not as set at construction.
 */
package lotus.domino;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML into a DOM document through the JDK's JAXP parser.
 */
public class Parser {

    private final boolean validate;

    public Parser(boolean validate) {
        this.validate = validate;
    }

    public org.w3c.dom.Document parse(Session session, InputSource source)
                    throws IOException, SAXException
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(validate);
        try {
            return factory.newDocumentBuilder().parse(source);
        } catch (ParserConfigurationException e) {
            // ParserConfigurationException is wrapped in SAXException, so parse declares only
            // IOException and SAXException.
            throw new SAXException(e);
        }
    }
}
