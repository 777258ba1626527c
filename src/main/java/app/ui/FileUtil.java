/*
 * Reads a whole file into a string using FileReader's default platform charset.
 */
package app.ui;

import java.io.FileReader;
import java.io.IOException;

public class FileUtil {

    public static String readFile(String path) throws IOException {
        try (FileReader reader = new FileReader(path)) {
            int token;
            StringBuffer sb = new StringBuffer();
            // read returns -1 at end of stream, and each other value is one UTF-16 char.
            while ((token = reader.read()) != -1) {
                sb.append((char) token);
            }
            return sb.toString();
        }
    }
}
