/*
 * Registers this content module as an app initializer, identified by the fixed code 3001 and a
 * name decoded on each call.
 */
package com.talratra.guang.content.base;

import unnamed.AppInfo;
import unnamed.AppInitializer;
import unnamed.StringDecoder;

public final class ContentBaseModule extends AppInitializer implements AppInfo {

    @Override
    public int getCode() {
        return 3001;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
