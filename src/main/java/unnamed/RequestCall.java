package unnamed;

/** A request HttpCallback is told about. */
public interface RequestCall {
}
