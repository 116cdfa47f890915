/*
 * Annotation type holding two content-type string constants, each produced by
 * StringDecoder.decode.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 平台内容类型
 */
public @interface ContentPlatformType {
    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
