/*
 * Static switch for console output. With debugEnabled false, the default, both methods print
 * nothing.
 */
package app.util;

public class Logger {
    public static boolean debugEnabled = false;

    public static void print(Object obj) {
        if (debugEnabled) {
            System.out.println(obj);
        }
    }

    public static void printError(Object obj) {
        if (debugEnabled) {
            System.err.println(obj);
        }
    }
}
