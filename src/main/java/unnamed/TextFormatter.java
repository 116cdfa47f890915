/*
 * Builds styled and formatted text for Android views. It provides spans that set size, color or
 * strikethrough over parts of a string, number formatting that rounds to two decimals or scales
 * large counts, and manual line wrapping for a TextView. setWrappedText first runs the text
 * through cleanText, then inserts newlines wherever the summed character widths exceed the
 * available width. formatDecimal and formatNonNegative round with BigDecimal and pass the result
 * to formatNumber, which may drop the fractional part.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 文本格式化工具类
 */
public class TextFormatter {

    /**
     * 对CharSequence设置字体大小
     *
     * @param content 原始内容
     * @param size    字体大小
     * @return 应用样式后的文本
     */
    public static SpannableStringBuilder applySizeSpan(CharSequence content, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(content));
        // The span is applied only when the text has at least two characters; empty or
        // one-character input comes back unstyled.
        if (builder.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
            builder.setSpan(sizeSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 对两段文本分别设置不同大小
     *
     * @param textA 第一段文本
     * @param sizeA 第一段大小
     * @param textB 第二段文本
     * @param sizeB 第二段大小
     * @return 处理后的 SpannableStringBuilder
     */
    public static SpannableStringBuilder applyTwoSizeSpans(CharSequence textA, int sizeA,
                                                           CharSequence textB, int sizeB) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(textA))
                .append(SpannableString.valueOf(textB));
        if (builder.length() > 1) {
            AbsoluteSizeSpan spanA = new AbsoluteSizeSpan(sizeA);
            AbsoluteSizeSpan spanB = new AbsoluteSizeSpan(sizeB);
            builder.setSpan(spanA, 0, textA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span starts where textA ends and runs to the end of the combined text;
            // for example, textA "12" and textB ".50" get sizeA on 0 to 2 and sizeB on 2 to 5.
            builder.setSpan(spanB, textA.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 判断字符串是否匹配正则规则
     *
     * @param input 输入字符串
     * @return 是否匹配
     */
    public static boolean matchesPattern(String input) {
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return pattern.matcher(input).matches();
    }

    /**
     * 设置文本自动换行，并根据最大宽度插入换行符
     *
     * @param view     TextView或其子类对象
     * @param text     原始文本
     * @param maxWidth 最大显示宽度（单位px），为 0 时通过测量获取
     */
    public static void setWrappedText(TextView view, String text, int maxWidth) {
        // 清理文本
        String strippedText = cleanText(text);
        Paint paint = view.getPaint();

        // With maxWidth 0, the view is measured unconstrained with the raw text, and the usable
        // width is the measured width minus the left and right padding.
        if (maxWidth == 0) {
            view.setText(text);
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            maxWidth = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
        }

        // A width that is still zero or negative leaves the original, uncleaned text in the view,
        // and no wrapping is done.
        if (maxWidth <= 0) {
            view.setText(text);
            return;
        }

        // 按换行符分割段落
        String[] paragraphs = strippedText.replaceAll("\r", "").split("\n");
        StringBuilder lineBuilder = new StringBuilder();

        // Every paragraph is followed by one newline; a paragraph that fits is copied whole, while
        // a longer one is broken character by character.
        for (String paragraph : paragraphs) {
            float currentWidth = 0;
            if (paint.measureText(paragraph) <= maxWidth) {
                lineBuilder.append(paragraph);
            } else {
                for (int i = 0; i != paragraph.length(); ++i) {
                    char ch = paragraph.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(ch));
                    currentWidth += charWidth;
                    // Widths add up per character; for example, with maxWidth 100 and characters
                    // 40 wide, the first two fit (80) and the third reaches 120, so it triggers a
                    // break.
                    if (currentWidth <= maxWidth) {
                        lineBuilder.append(ch);
                    } else {
                        lineBuilder.append("\n");
                        // Stepping i back makes the character that overflowed be measured again as
                        // the first one on the new line, after the width is reset.
                        --i;
                        currentWidth = 0;
                    }
                }
            }
            lineBuilder.append("\n");
        }

        // 删除末尾多余的换行符
        if (!strippedText.endsWith("\n")) {
            lineBuilder.deleteCharAt(lineBuilder.length() - 1);
        }

        view.setText(lineBuilder.toString());
    }

    /**
     * 保留两位小数，四舍五入
     *
     * @param value 原始double值
     * @return 格式化后的 CharSequence
     */
    public static CharSequence formatDecimal(double value) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 becomes 2.67499 and
        // onward, and rounds to 2.67 rather than 2.68.
        BigDecimal decimal = new BigDecimal(value);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return formatNumber(decimal.doubleValue());
    }

    /**
     * 字符串形式以特定后缀结尾时返回整数形式
     *
     * @param value 原始double值
     * @return 格式化为字符串后的数值
     */
    public static String formatNumber(double value) {
        String strValue = String.valueOf(value);
        // When the string form ends with the suffix, the value is printed again through an int
        // cast, which truncates toward zero and clamps at the int range.
        if (strValue.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            strValue = String.valueOf((int) value);
        }
        return strValue;
    }

    /**
     * 格式化数量
     * 小于 10000 原样返回
     * 大于等于 10000 时按万为单位格式化
     *
     * @param count 原始数字字符串
     * @return 格式化处理后的字符串，解析失败返回空字符串
     */
    public static String formatCount(String count) {
        try {
            // Null, non-numeric or out-of-range input makes parseInt throw; the exception is
            // caught and printed, and the method returns an empty string.
            int num = Integer.parseInt(count);
            // For example, 25000 is divided as a double to give 2.5 before it goes through the
            // format string, while 9999 is returned unchanged.
            if (num >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), num / 10000D);
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 追加一段带删除线的文本到现有文本后
     *
     * @param current 当前已有文本
     * @param append  要追加的文本
     * @return 处理后的 CharSequence
     */
    public static CharSequence appendStrikethrough(CharSequence current, CharSequence append) {
        // String concatenation turns a null argument into the text "null" and drops any spans the
        // inputs carried.
        CharSequence combined = current + "" + append;
        if (combined.length() > 1) {
            SpannableString spannable = new SpannableString(combined);
            StrikethroughSpan strikethrough = new StrikethroughSpan();
            // The strikethrough covers only the appended part, from the end of current to the end
            // of the combined text.
            spannable.setSpan(strikethrough, current.length(), combined.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
        return combined;
    }

    /**
     * 对一段文本，前后部分分别设置两种不同的颜色
     */
    public static SpannableStringBuilder applyTwoColors(CharSequence text, int splitIndex, int color1, int color2) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan span2 = new ForegroundColorSpan(color2);
            // splitIndex must lie between 0 and the text length, or setSpan throws.
            builder.setSpan(span1, 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span2, splitIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 将数值按万或百万为单位格式化
     *
     * @param count 原始数字字符串
     * @return 处理后的字符串，解析失败返回空字符串
     */
    public static String formatCountUnits(String count) {
        try {
            int num = Integer.parseInt(count);
            // The million check comes first, so 2500000 is scaled to 2.5 by the million branch,
            // while 25000 reaches the ten-thousand branch and also becomes 2.5.
            if (num >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), num / 1000000D);
            } else if (num >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), num / 10000D);
            } else {
                return count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 按规则替换文本内容，移除匹配部分并去除首尾空白
     *
     * @param text 原始字符串
     * @return 清理后的字符串
     */
    public static String cleanText(String text) {
        // 依次替换
        String replaced = text.replaceAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The replacements run in sequence, each on the previous result, so their order matters
        // when the output of one can match a later pattern.
        replaced = replaced.replaceAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        replaced = replaced.replaceAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        replaced = replaced.replaceAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 移除所有匹配内容
        Pattern removePattern = Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Every match of the removal pattern is deleted before the leading and trailing whitespace
        // is trimmed.
        replaced = removePattern.matcher(replaced).replaceAll("");

        return replaced.trim();
    }

    /**
     * 简化方法：文本自动换行，宽度通过 View 测量
     *
     * @param view TextView 或其子类
     * @param text 原始文本
     */
    public static void setWrappedTextAuto(TextView view, String text) {
        // Passing 0 makes setWrappedText measure the view to find its width.
        setWrappedText(view, text, 0);
    }

    /**
     * 确保数值非负，并返回两位小数的格式化结果
     *
     * @param value 原始 double 值
     * @return 格式化后的 CharSequence
     */
    public static CharSequence formatNonNegative(double value) {
        // Negative values and NaN both become 0, because value > 0 is false for them; this also
        // keeps NaN away from the BigDecimal constructor, which rejects it.
        double safeValue = value > 0 ? value : 0;
        BigDecimal decimal = new BigDecimal(safeValue)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        return formatNumber(decimal.doubleValue());
    }

}
