// Stand-in for WorkManager's database class (not served here): only the type is used.
package androidx.work.impl;

public class WorkDatabase {
}
