/*
 * Styles a TextView, either by rewriting regex matches into text parsed by Html.fromHtml with
 * highlightTag, or by painting the text with a vertical linear gradient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

public class TextStyleUtils {
    public static String highlightTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 设置带有高亮效果的文本内容。
     *
     * @param regexStr  需要高亮显示的内容（正则表达式）。
     * @param targetStr 原始文本内容。
     * @param textView  需要设置标签文本的 TextView。
     */
    public static void highlightText(String regexStr, String targetStr, TextView textView) {
        // Each match becomes decoded pieces around highlightTag and regexStr itself, so the
        // pattern text is inserted rather than the matched text. A '$' or '\' in regexStr is read
        // by replaceAll as a group reference or escape.
        textView.setText(Html.fromHtml(targetStr.replaceAll(regexStr, StringDecoder.decode(new byte[]{}, new byte[]{}) + highlightTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + regexStr + StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    /**
     * 应用渐变文本效果到指定的 TextView。
     *
     * @param textView   要设置渐变文本效果的 TextView。
     * @param startColor 渐变开始的颜色值，格式为十六进制颜色值字符串。
     * @param endColor   渐变结束的颜色值，格式为十六进制颜色值字符串。
     */
    public static void applyGradientText(TextView textView, String startColor, String endColor) {
        // The gradient runs from y=0 to y=textSize, e.g. 48px for 48px text. CLAMP paints
        // everything below in endColor, and Color.parseColor throws on a malformed color string.
        LinearGradient gradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(), Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }
}
