/*
 * Writes data to a file and returns whether the write succeeded.
 */
package encode;

import java.io.File;

public interface StreamWriter {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
