package lotus.domino;

import java.util.ResourceBundle;

/**
 * The library's messages, looked up by key in the JavaString.properties bundle.
 */
public class JavaString {

    private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("lotus.domino.JavaString");

    public static String getString(String key) {
        return MESSAGES.getString(key);
    }
}
