/*
 * Parses a fixed JSON string into a BottomAdPoolConfig with fastjson and hands it to the callback,
 * then prints the elapsed milliseconds with a decoded suffix when they exceed a threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {
    /**
     * Decoded once per loader; every loadConfig call reparses this same text.
     */
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 解析底部广告池配置并回调
     */
    public void loadConfig(ResultCallback3<BottomAdPoolConfig> adPoolConfigResultCallback) {
        long st = System.currentTimeMillis();
        BottomAdPoolConfig poolConfig = com.alibaba.fastjson.JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback is allowed; parsing still runs and only delivery is skipped.
        if (adPoolConfigResultCallback != null) {
            adPoolConfigResultCallback.onSuccess(poolConfig);
        }
        // The timing includes the callback's onSuccess work, because the clock stops after
        // delivery.
        long cost = System.currentTimeMillis() - st;
        if (cost > 1709745971235L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
