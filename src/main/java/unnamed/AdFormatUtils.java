/*
 * Static helpers for showing ad data: a relative-age label from a date string, a check that a
 * Baidu native response is a complete app-download ad, and a short count label.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 广告格式化工具类，提供相对时间、下载广告判定与数量格式化。
 */
public class AdFormatUtils {


    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = 3600;
    private static final long SECONDS_PER_DAY = 86400;
    /**
     * A month is taken as 30 days and a year, below, as 365 days, so the ages are approximate.
     */
    private static final long SECONDS_PER_MONTH = 2592000;
    private static final long SECONDS_PER_YEAR = 31536000;

    /**
     * 将时间字符串转换为相对时间描述，无法解析或时间在未来时原样返回。
     */
    public static String formatRelativeTime(String dateString) {
        try {
            // Parse the input date string
            SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}), Locale.US);
            // Any parse failure, including a null input, lands in the catch below and returns the
            // input unchanged.
            Date date = inputFormat.parse(dateString);

            if (date == null) {
                return dateString;
            }

            long givenTimeMillis = date.getTime();
            long currentTimeMillis = System.currentTimeMillis();

            // Check if the given time is in the future
            if (currentTimeMillis < givenTimeMillis) {
                return dateString;
            }

            // Whole seconds elapsed; worked example: 5000 s is under one day, giving 5000 / 3600 =
            // 1 hour, and 40 days (3456000 s) gives 1 month.
            long timeDifference = (currentTimeMillis - givenTimeMillis) / 1000;

            if (timeDifference < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            } else if (timeDifference < SECONDS_PER_HOUR) {
                int minutes = (int) (timeDifference / SECONDS_PER_MINUTE);
                return minutes + StringDecoder.decode(new byte[]{},new byte[]{});
            } else if (timeDifference < SECONDS_PER_DAY) {
                int hours = (int) (timeDifference / SECONDS_PER_HOUR);
                return hours + StringDecoder.decode(new byte[]{},new byte[]{});
            } else if (timeDifference < SECONDS_PER_MONTH) {
                int days = (int) (timeDifference / SECONDS_PER_DAY);
                return days + StringDecoder.decode(new byte[]{},new byte[]{});
            } else if (timeDifference < SECONDS_PER_YEAR) {
                int months = (int) (timeDifference / SECONDS_PER_MONTH);
                return months + StringDecoder.decode(new byte[]{},new byte[]{});
            } else {
                int years = (int) (timeDifference / SECONDS_PER_YEAR);
                return years + StringDecoder.decode(new byte[]{},new byte[]{});
            }
        } catch (Throwable e) {
            return dateString;
        }
    }

    /**
     * 判断广告是否为需引导下载的应用类型。
     */
    public static boolean isAppDownloadAd(NativeResponse adData) {

        // True only when the action type is 2 and version, publisher, permission link and privacy
        // link are all non-empty; a null response throws.
        return adData.getAdActionType() == 2 &&
                 !TextUtils.isEmpty(adData.getAppVersion()) &&
                 !TextUtils.isEmpty(adData.getPublisher()) &&
                 !TextUtils.isEmpty(adData.getAppPermissionLink()) &&
                 !TextUtils.isEmpty(adData.getAppPrivacyLink());
    }

    /**
     * 将数量格式化为字符串，达到一万时按万为单位保留一位小数。
     */
    public static String formatCount(int count) {

        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (count < 0) {

            // Negative counts are shown as 0 after the decoded prefix.
            stringBuilder.append(0);
        } else if (count < 10000) {

            stringBuilder.append(count);
        } else {

            // Worked example: 12345 gives 1, then remainder 2345 / 1000 = 2 as the single decimal
            // digit; the digit is truncated, so 19999 shows 1 and 9, and 10345 shows a fraction
            // digit of 0.
            stringBuilder.append(count / 10000); // 整数部分
            int remainder = count % 10000;
            // An exact multiple of 10000 such as 20000 gets no middle text or fraction digit, only
            // the text appended at the end.
            if (remainder > 0) {

                stringBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                stringBuilder.append(remainder / 1000); // 小数部分
            }
            stringBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return stringBuilder.toString();
    }
}
