package lotus.domino;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Applies an XSLT stylesheet through the JDK's JAXP processor.
 */
public class Processor {

    /**
     * Transforms source with stylesheet, an org.xml.sax.InputSource, into the target's writer.
     */
    public void process(Session session, InputSource source, Object stylesheet,
                        XSLTResultTarget target) throws SAXException
    {
        try {
            TransformerFactory.newInstance()
                            .newTransformer(new SAXSource((InputSource) stylesheet))
                            .transform(new SAXSource(source), new StreamResult(target.getWriter()));
        } catch (TransformerException e) {
            throw new SAXException(e);
        }
    }
}
