/*
 * Type with no members; the tests wrap one in a ComponentHolder that acts as a StyleReader.
 */
package font;

public class FontSource {
}
