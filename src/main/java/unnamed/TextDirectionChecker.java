package unnamed;

public interface TextDirectionChecker {
    /** Whether the text from start to end reads right to left. */
    boolean isRtlText(CharSequence text, int start, int end);
}
