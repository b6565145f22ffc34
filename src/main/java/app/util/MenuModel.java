/*
 * Menu type with no members, handed to MenuCallback methods; the tests pass null for it.
 */
package app.util;

public class MenuModel {
}
