package lotus.domino;

import java.io.Writer;

/**
 * Where a transformation writes its result.
 */
public class XSLTResultTarget {

    private final Writer writer;

    public XSLTResultTarget(Writer writer) {
        this.writer = writer;
    }

    public Writer getWriter() {
        return writer;
    }
}
