/*
 * Defines how callers load one or several Material objects asynchronously and report click and
 * exposure statistics. Each load gets its result through its own listener, as either onSuccess or
 * onError. FunctionXiaomanEntrance is a do-nothing fallback: its load methods never call the
 * listener, and its stat methods record nothing.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;

@Keep
public interface XiaomanEntrance {

    /**
     * 获取物料的回调
     */
    @Keep
    interface MaterialListener {

        /**
         * 请求成功
         */
        void onSuccess(@NonNull Material material);

        /**
         * 请求失败
         */
        void onError(String code, String msg);
    }

    /**
     * 获取物料的回调
     */
    @Keep
    interface MaterialsListener {

        /**
         * 请求成功
         */
        void onSuccess(@NonNull List<Material> materials);

        /**
         * 请求失败
         */
        void onError(String code, String msg);
    }

    /**
     * 请求单个物料
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 请求多个物料
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 统计用户点击
     */
    void statClick();

    /**
     * 统计用户点击
     */
    void statClick(Material material);

    /**
     * 统计用户曝光
     */
    void statShow();

    /**
     * 统计用户曝光
     */
    void statShow(Material material);

    /**
     * 默认实现
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {
        /**
         * Returns without calling the listener, so a caller waiting for onSuccess or onError is
         * never answered.
         */
        @Override
        public void loadMaterial(MaterialListener listener) {

        }

        @Override
        public void loadMaterials(MaterialsListener listener) {

        }

        @Override
        public void statClick() {

        }

        @Override
        public void statShow() {

        }

        @Override
        public void statClick(Material material) {

        }

        @Override
        public void statShow(Material material) {

        }
    }
}
