package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * 聚享玩入口展示的模块
 */
public class JuXiangWanLabel {
}
