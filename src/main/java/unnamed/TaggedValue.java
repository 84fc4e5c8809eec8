package unnamed;

/**
 * Mutable pair of an int position and a value of any type.
 */
public class TaggedValue<T> {
    public int position;
    public T value;

    public TaggedValue(int position, T value) {
        this.position = position;
        this.value = value;
    }
}
