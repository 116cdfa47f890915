/*
 * Room database of cached statistics events; statDao gives access to the Stat rows.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.RoomDatabase;

import unnamed.StatDao;

/**
 * 统计事件缓存库，实现见 {@link StatDatabase_Impl}
 */
public abstract class StatDatabase extends RoomDatabase {

    public abstract StatDao statDao();
}
