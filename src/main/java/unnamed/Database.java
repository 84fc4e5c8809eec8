package unnamed;

/** A database that tells a DatabaseListener about itself. */
public class Database {
    public interface DatabaseListener {
    }
}
