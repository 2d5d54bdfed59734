package lotus.domino;

import java.io.Reader;

import org.xml.sax.InputSource;

/**
 * Makes the XML input sources that entities and items hand to the parser and the processor.
 */
public class NotesEntityResolver {

    /**
     * An input source reading from the given reader, named by systemId. The document the content
     * comes from may be null.
     */
    public static InputSource newEntityInputSource(Reader reader, Document doc, String systemId) {
        InputSource source = new InputSource(reader);
        source.setSystemId(systemId);
        return source;
    }
}
