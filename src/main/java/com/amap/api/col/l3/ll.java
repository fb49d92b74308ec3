/*
 * Supplies a SQLite database file name and a schema version of 1, and its one-argument a creates
 * table c if it is absent, passing any error to lt.a instead of throwing.
 */
package com.amap.api.col.l3;

import android.database.sqlite.SQLiteDatabase;

public class ll implements ib {

    @Override
    public final String b() {
        return "alsn20170807.db";
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final void a(SQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS c (_id integer primary key autoincrement, a2 varchar(100), a4 varchar(2000), a3 LONG );");
        } catch (Throwable e) {
            lt.a(e, "SdCardDbCreator", "onCreate");
        }

    }

    /**
     * Does nothing, so whatever the int argument is, no existing table is changed.
     */
    @Override
    public final void a(SQLiteDatabase database, int i) {
    }
}
