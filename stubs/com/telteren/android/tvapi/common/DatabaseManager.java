// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;

import java.util.HashSet;
import java.util.Set;

public class DatabaseManager {
    /** Tables marked dirty by the application, by table id. */
    public final Set<Short> dirtyTables = new HashSet<>();

    DatabaseManager() {
    }

    public void setDatabaseDirtyByApplication(short tableId) throws TvCommonException {
        dirtyTables.add(tableId);
    }
}
