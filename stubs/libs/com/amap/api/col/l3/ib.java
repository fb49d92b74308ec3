// Stand-in for the AMap SDK's internal database-creator interface (database name, version, create, upgrade) that the app's com.amap.api.col.l3.ll implements.
package com.amap.api.col.l3;

import android.database.sqlite.SQLiteDatabase;

public interface ib {
    String b();

    int c();

    void a(SQLiteDatabase database);

    void a(SQLiteDatabase database, int version);
}
