/*
 * Builds one of the database's DAOs on first request: tag 0 the session DAO, tag 1 the run DAO.
 */
package unnamed;

import com.dormemex.tapcopy.data.local.TapCopyDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0<Object> {
    public final TapCopyDatabase_Impl database;
    public final byte tag;

    public DaoFactory(TapCopyDatabase_Impl database, byte tag) {
        this.database = database;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return tag == 0 ? new SessionDao(database) : new RunDao(database);
    }
}
