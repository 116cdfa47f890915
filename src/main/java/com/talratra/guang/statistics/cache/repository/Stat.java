/*
 * A Room row for one statistics event waiting to be uploaded, with flags for whether upload is
 * allowed and whether it succeeded.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 等待上报的一条统计事件
 */
@Entity
public class Stat {

    @PrimaryKey(autoGenerate = true)
    public int id;

    /** 事件的唯一标识 */
    public String sessionId;

    public String eventName;

    /** 事件属性的 JSON */
    public String content;

    /** 记录时的服务器时间 */
    public long statCacheTime;

    public boolean uploadEnable;

    public boolean uploadSuccess;
}
