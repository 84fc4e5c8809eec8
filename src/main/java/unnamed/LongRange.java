/*
 * Mutable pair of long bounds, both zero until set; nothing enforces their order.
 */
package unnamed;

public class LongRange {
    public long minValue;
    public long maxValue;

}
