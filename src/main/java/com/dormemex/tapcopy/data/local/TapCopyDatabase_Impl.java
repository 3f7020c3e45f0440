/*
 * Implements the database on BaseDatabase, creating each DAO on first request through a Lazy
 * that wraps a DaoFactory; repeated calls return the same DAO. The invalidation tracker watches
 * session_table and active_run and has no shadow or view tables. The database declares no
 * auto-migrations, and neither DAO needs type converters.
 */
package com.dormemex.tapcopy.data.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.ChangeTracker;
import unnamed.DaoFactory;
import unnamed.RunDao;
import unnamed.SchemaDelegate;
import unnamed.SessionDao;
import unnamed.TapCopyOpenDelegate;

public final class TapCopyDatabase_Impl extends TapCopyDatabase {
    public final Lazy sessionDaoLazy;
    public final Lazy runDaoLazy;

    public TapCopyDatabase_Impl() {
        // Factory tag 0 builds the session DAO and tag 1 builds the run DAO; both factories hold
        // this database.
        DaoFactory sessionFactory = new DaoFactory(this, (byte) 0);
        sessionDaoLazy = LazyKt.lazy(sessionFactory);
        DaoFactory runFactory = new DaoFactory(this, (byte) 1);
        runDaoLazy = LazyKt.lazy(runFactory);
    }

    @Override
    public final List autoMigrations(LinkedHashMap specs) {
        return new ArrayList<>();
    }

    @Override
    public final ChangeTracker createInvalidationTracker() {
        LinkedHashMap shadowTables = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // The two table names are the ones the tracker watches for changes.
        return new ChangeTracker(this, shadowTables, viewTables, "session_table", "active_run");
    }

    @Override
    public final SchemaDelegate createOpenDelegate() {
        return new TapCopyOpenDelegate(this);
    }

    @Override
    public final Set autoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap requiredTypeConverters() {
        LinkedHashMap map = new LinkedHashMap<>();
        KClass sessionDaoClass = Reflection.getOrCreateKotlinClass(SessionDao.class);
        List converters = CollectionsKt.emptyList();
        // Both DAO classes map to the same empty list, meaning neither needs any converter.
        map.put(sessionDaoClass, converters);
        map.put(Reflection.getOrCreateKotlinClass(RunDao.class), converters);
        return map;
    }

    @Override
    public final RunDao runDao() {
        return (RunDao) runDaoLazy.getValue();
    }

    @Override
    public final SessionDao sessionDao() {
        return (SessionDao) sessionDaoLazy.getValue();
    }
}
