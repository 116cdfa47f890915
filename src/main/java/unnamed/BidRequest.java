/*
 * Defines the bid request for ad slots as plain public-field objects that fastjson writes under
 * the short JSON keys given by @JSONField, not under the Java field names. A request holds an id,
 * a list of Imp entries (each with optional Video size and duration limits), one App, one Device
 * with its DeviceExt identifiers and Geo, an SdkInfo under "ext", and an optional currency list.
 * Optional numbers and flags are boxed Integer and Boolean, so an unset value stays null, while
 * primitive ints such as w, h and connectiontype read 0 until assigned. Device.os is set from
 * StringDecoder.decode whenever a Device is constructed.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 广告请求协议定义
 */
public class BidRequest {

    /**
     *
     * 广告位请求id
     */
    @JSONField(name = "id")
    public String requestId;

    /**
     * 广告信息
     */
    @JSONField(name = "imp")
    public List<Imp> imps;

    /**
     * app信息
     */
    @JSONField(name = "app")
    public App app;

    /**
     * Device对象
     */
    @JSONField(name = "device")
    public Device device;

    /**
     * sdk私有信息
     */
    @JSONField(name = "ext")
    public SdkInfo ext;



    /**
     * 货币类型列表。如["RMB"]、["USD"]、["RMB","USD"]
     */
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;

    /**
     * 广告信息
     *
     */
    public static class Imp {
        /**
         * Imp Id
         */
        @JSONField(name = "id")
        public String impId;

        /**
         * 广告位id
         */
        @JSONField(name = "tagid")
        public String tagId;

        /**
         * 出价的货币类型
         */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        /**
         * 视频 Video对象
         */
        @Nullable
        @JSONField(name = "video")
        public Video video;

        /**
         * 视频广告的约束限制
         */
        public static class Video {
            /**
             * 视频宽度（整数）
             */
            @JSONField(name = "w")
            public int videoWidth;
            /**
             * 视频高度（整数）
             */
            @JSONField(name = "h")
            public int videoHeight;


            /**
             * 视频最小时长
             */
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;

            /**
             * 视频最大时长
             */
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
        }
    }

    /**
     * app信息
     */
    public static class App {
        /**
         * app id
         */
        @JSONField(name = "id")
        public String appId;

        /**
         * app包名
         */
        @JSONField(name = "bundle")
        public String bundle;

        /**
         * App 名字
         */
        @Nullable
        @JSONField(name = "name")
        public String name;
    }

    /**
     * Device对象
     */
    public static class Device {
        /**
         * 设备扩展信息
         */
        @JSONField(name = "ext")
        public DeviceExt deviceExt;
        /**
         * 设备型号
         */
        @Nullable
        @JSONField(name = "model")
        public String model;

        /**
         * 品牌
         */
        @Nullable
        @JSONField(name = "make")
        public String make;

        /**
         * 设备类型
         */
        @Nullable
        @JSONField(name = "devicetype")
        public String deviceType;

        /**
         * 操作系统类型
         */
        @Nullable
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{},
                new byte[]{});

        /**
         * 系统版本号
         */
        @Nullable
        @JSONField(name = "osv")
        public String osVersion;

        /**
         * 设备屏幕宽度
         */
        @JSONField(name = "w")
        public int width;

        /**
         * 设备屏幕高度
         */
        @JSONField(name = "h")
        public int height;

        /**
         * 连接类型
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        /**
         * ipv4地址
         */
        @JSONField(name = "ip")
        public String ip;

        /**
         * ipv6 地址
         */
        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * ua 信息
         */
        @JSONField(name = "ua")
        public String userAgent;

        /**
         * 设备id md5
         */
        @JSONField(name = "didmd5")
        public String didMd5;

        /**
         * 广告标识
         */
        @JSONField(name = "ifa")
        public String ifa;

        /**
         * 语言
         */
        @Nullable
        @JSONField(name = "language")
        public String language;

        /**
         * 地域对象
         */
        @Nullable
        @JSONField(name = "geo")
        public Geo geo;

        /**
         * device ext
         */
        public static class DeviceExt {
            /**
             * oaid
             */
            @JSONField(name = "oaid")
            public String oaid;

            /**
             * android id
             */
            @JSONField(name = "android_id")
            public String androidId;

            /**
             * timezone
             */
            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
        }

        public static class Geo {
            /**
             * 纬度
             */
            @JSONField(name = "lat")
            public String lat;

            /**
             * 经度
             */
            @JSONField(name = "long")
            public String lon;

            /**
             * 地域码（国家码）
             */
            @JSONField(name = "country")
            public String country;
        }
    }

    /**
     * 内部定义的私有协议
     */
    public static class SdkInfo {
        /**
         * 微信是否安装
         */
        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        /**
         * 是否支持 h265 视频
         */
        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportsH265;

        /**
         * 是否支持开屏缩放
         */
        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportsSplashZoomout;

        /**
         * Open SDK 版本信息
         */
        @Nullable
        @JSONField(name = "opensdk_ver")
        public String opensdkVersion;

        /**
         * 买量标识
         */
        @JSONField(name = "buyer_id")
        public String buyerId;
    }

}
