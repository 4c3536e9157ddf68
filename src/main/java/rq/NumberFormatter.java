/* Counts made short: 999, 1.2K, 3.4M, 2.1B (one decimal, rounded down, no ".0"). */
package rq;

public final class NumberFormatter {
    public static String format(int number) {
        long unit = number >= 1_000_000_000 ? 1_000_000_000 : number >= 1_000_000 ? 1_000_000 : number >= 1000 ? 1000 : 1;
        String suffix = unit == 1 ? "" : unit == 1000 ? "K" : unit == 1_000_000 ? "M" : "B";
        long tenths = number * 10L / unit;
        return tenths / 10 + (tenths % 10 == 0 ? "" : "." + tenths % 10) + suffix;
    }
}
