/*
 * Singleton API client for the statistics endpoint, built on ApiBase with the application from
 * AppSystemUtils and with "statistics" as its function name. uploadCount sends a JSON POST through
 * the inherited request queue and hands Volley's response or error to the caller's listeners.
 */
package com.syvetor.basis.statistics;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiBase;
import unnamed.AppSystemUtils;

/**
 * 统计数据上报接口
 */
public class StatisticNetModel extends ApiBase {
    private static volatile StatisticNetModel instance;

    private StatisticNetModel() {
        super(AppSystemUtils.getApplication());
    }

    public static StatisticNetModel getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first read see a
        // fully built instance, and the second check inside the lock stops two threads from both
        // constructing one.
        if (instance == null) {
            synchronized (StatisticNetModel.class) {
                if (instance == null) {
                    instance = new StatisticNetModel();
                }
            }
        }
        return instance;
    }

    @Override
    public String getFunName() {
        return "statistics";
    }

    /**
     * 上报累计次数
     */
    public void uploadCount(int count, Response.Listener<JSONObject> success, Response.ErrorListener error) throws JSONException {
        // With count 3 the request body is {"count":3}, sent to the URL that getUrl builds for
        // "count".
        JSONObject body = new JSONObject();
        body.put("count", count);
        mRequestQueue.add(new JsonObjectRequest(Request.Method.POST, getUrl("count"), body, success, error));
    }
}
