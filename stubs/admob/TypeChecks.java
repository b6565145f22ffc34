// Stand-in for the ad SDK's internal null check (not served here).
package admob;

public class TypeChecks {
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
