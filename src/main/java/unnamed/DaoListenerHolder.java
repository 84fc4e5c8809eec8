/*
 * Database listener that keeps a final reference to the Database it was created for.
 */
package unnamed;

public class DaoListenerHolder implements Database.DatabaseListener
{

    public final Database owner;

    public DaoListenerHolder(Database owner) {
        super();
        this.owner = owner;
    }

}
