/*
 * Supplies the database as a prebuilt SQLite file shipped in the app's assets: SQLiteAssetHelper
 * copies desisdbv2.db into place on first open, at version 1.
 */
package com.brinorel.desis.teacher.offdao.core;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper  extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "desisdbv2.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
