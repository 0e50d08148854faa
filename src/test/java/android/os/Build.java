package android.os;

/**
 * Seen only by the JVM's system class loader, never inside Robolectric's sandbox: RxJava 1 reads
 * Build.VERSION.SDK_INT through the system class loader, where android-all's own Build cannot start.
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = 35;
    }
}
