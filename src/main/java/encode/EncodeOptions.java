/*
 * Options type with no members, passed to writeStreamToFile; the tests pass null.
 */
package encode;

public class EncodeOptions {
}
