/*
 * Decides whether a span of text should be laid out right-to-left. A TextHeuristic scans
 * characters and answers 0 for right-to-left, 1 for left-to-right or 2 for undecided.
 * BaseHeuristic turns that answer into a boolean and falls back to a fixed default on 2 or when no
 * heuristic is set. LTR and RTL always return their default, while the FIRST_STRONG pair let the
 * first strongly directional character decide, with classes from Character.getDirectionality
 * mapped by toHeuristicResult and toFirstStrongResult.
 */
package unnamed;

public final class TextDirectionHeuristics {
    public static final TextDirectionChecker LTR;
    public static final TextDirectionChecker RTL;
    public static final TextDirectionChecker FIRST_STRONG_LTR = new FixedHeuristic(FirstStrong.INSTANCE, false);
    public static final TextDirectionChecker FIRST_STRONG_RTL = new FixedHeuristic(FirstStrong.INSTANCE, true);

    public interface TextHeuristic {
        int checkText(CharSequence text, int start, int length);
    }

    static {
        AnyStrong anyStrong = AnyStrong.ANY_STRONG_RTL;
        LTR = new FixedHeuristic(null, false);
        RTL = new FixedHeuristic(null, true);
    }

    public static abstract class BaseHeuristic implements TextDirectionChecker {
        public final TextHeuristic heuristic;

        public abstract boolean isRtlDefault();

        public BaseHeuristic(TextHeuristic checker) {
            this.heuristic = checker;
        }

        public boolean isRtlText(CharSequence text, int start, int end) {
            // The third argument is a count, not an end index, since the check demands start +
            // count ≤ length: "abc" with start 1 and count 2 passes, while start 2 and count 2
            // throws. Validation runs even for LTR and RTL, which never read the text.
            if (text == null || start < 0 || end < 0 || text.length() - end < start) {
                throw new IllegalArgumentException();
            }
            TextHeuristic textHeuristic = this.heuristic;
            if (textHeuristic == null) {
                return isRtlDefault();
            }
            return doCheck(text, start, end, textHeuristic);
        }

        private boolean doCheck(CharSequence text, int start, int end, TextHeuristic heuristic) {
            int checkResult = heuristic.checkText(text, start, end);
            // An answer of 0 gives true, 1 gives false, and anything else gives the default.
            return checkResult != 0 ? checkResult != 1 ? isRtlDefault() : false : true;
        }
    }

    public static class FixedHeuristic extends BaseHeuristic {
        public final boolean isRtl;

        public FixedHeuristic(TextHeuristic heuristic, boolean isRtl) {
            super(heuristic);
            this.isRtl = isRtl;
        }

        @Override
        public boolean isRtlDefault() {
            return this.isRtl;
        }
    }

    public static class AnyStrong implements TextHeuristic {
        public static final AnyStrong ANY_STRONG_RTL = new AnyStrong(true);
        public final boolean isRtl;

        public AnyStrong(boolean isRtl) {
            this.isRtl = isRtl;
        }

        @Override
        public int checkText(CharSequence text, int start, int length) {
            int end = length + start;
            boolean hasStrong = false;
            for (int i = start; i < end; i++) {
                int result = TextDirectionHeuristics.toHeuristicResult(Character.getDirectionality(text.charAt(i)));
                if (result != 0) {
                    if (result != 1) {
                        continue;
                    }
                    if (!this.isRtl) {
                        return 1;
                    }
                } else if (this.isRtl) {
                    return 0;
                }
                hasStrong = true;
            }
            if (hasStrong) {
                return this.isRtl ? 1 : 0;
            }
            return 2;
        }
    }

    public static class FirstStrong implements TextHeuristic {
        public static final FirstStrong INSTANCE = new FirstStrong();

        @Override
        public int checkText(CharSequence text, int start, int length) {
            int end = length + start;
            int result = 2;
            // Stops at the first character whose class maps to something other than 2, so leading
            // digits and spaces are skipped; an all-neutral span returns 2.
            for (int i = start; i < end && result == 2; i++) {
                result = TextDirectionHeuristics.toFirstStrongResult(Character.getDirectionality(text.charAt(i)));
            }
            return result;
        }
    }

    /**
     * Maps Character.DIRECTIONALITY_LEFT_TO_RIGHT (0) to 1, the two right-to-left classes (1 and
     * 2) to 0, and every other class to 2.
     */
    public static int toHeuristicResult(int direction) {
        if (direction != 0) {
            if (direction == 1 || direction == 2) {
                return 0;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Works like toHeuristicResult but also counts explicit embeddings and overrides: the
     * left-to-right ones (14, 15) give 1, and the right-to-left ones (16, 17) break out to return
     * 0.
     */
    public static int toFirstStrongResult(int direction) {
        if (direction != 0) {
            if (direction != 1 && direction != 2) {
                switch (direction) {
                    case 14:
                    case 15:
                        return 1;
                    case 16:
                    case 17:
                        break;
                    default:
                        return 2;
                }
            }
            return 0;
        }
        return 1;
    }
}
