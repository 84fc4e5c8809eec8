/*
 * Doubles values above 4 and returns 8 for the rest: 5 gives 10, and 4 or less gives 8.
 */
package unnamed;

public final class SizeCalculator {

    public static int calculateSize( int value ) {
        return value > 4 ? value * 2 : 8;
    }
}
