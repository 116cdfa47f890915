/*
 * Formats JSON text into indented lines with a single character scan, and reads nullable string
 * values from a JSONObject. format tracks whether it is inside a quoted string and keeps an indent
 * depth that opening brackets raise and closing brackets lower; appendIndent writes one tab per
 * level. Each method records its start time and prints the elapsed milliseconds with a decoded
 * suffix only when they exceed a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter {

    /**
     * 对一个json格式的字符串进行格式化
     * @param jsonStr 被格式化的json字符串
     * */
    public static String format(String jsonStr) {
        String ret;

        long startTimer = System.currentTimeMillis();
        // elapsed-time threshold for the diagnostic output
        long thresholdTimer = 1709745971823L;
        try {
            // Null and empty input both return an empty string before any scanning.
            if (jsonStr == null || "".equals(jsonStr)) {
                long duration = System.currentTimeMillis() - startTimer;
                if (duration > thresholdTimer) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            StringBuilder sb = new StringBuilder();
            char last = '\0';
            int indent = 0;
            boolean isInQuotationMarks = false;
            for (int i = 0; i < jsonStr.length(); i++) {
                char current = jsonStr.charAt(i);
                switch (current) {
                    case '"':
                        // A quote preceded by a backslash is taken as escaped and does not flip
                        // the in-string state; only the single previous character is checked.
                        if (last != '\\'){
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        // Commas inside strings are copied without a line break.
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    case '{':
                    case '[':
                        sb.append(current);
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // The line break and reduced indent come before the closing bracket, so it
                        // lines up with the line that opened its block. Example: {"a":[1,2]}
                        // becomes {, tab "a":[, two tabs 1,, two tabs 2, tab ], } on separate
                        // lines.
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            // Unbalanced closers can drive indent negative; appendIndent then
                            // writes no tabs.
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    default:
                        // Existing whitespace is copied unchanged, so input that is already
                        // formatted gains extra line breaks.
                        sb.append(current);
                }
                last = current;
            }

            ret = sb.toString();
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - startTimer;
            if (duration > thresholdTimer) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return "";
        }
        long duration = System.currentTimeMillis() - startTimer;
        if (duration > thresholdTimer) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * 从json对象中获取指定Key的String值
     * 如果获取不到,结果为空
     * @param jsonObject 操作json对象
     * @param key Key值
     * */
    public static String getStringOrNull(JSONObject jsonObject, String key) throws JSONException {
        long startTimer = System.currentTimeMillis();
        long thresholdTimer = 1709745971823L;
        // A missing key and an explicit JSON null both give null, so getString below runs only for
        // a present, non-null value.
        if (!jsonObject.has(key) || jsonObject.isNull(key)) {
            long duration = System.currentTimeMillis() - startTimer;
            if (duration > thresholdTimer) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String value = jsonObject.getString(key);
        long duration = System.currentTimeMillis() - startTimer;
        if (duration > thresholdTimer) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes one tab per indent level; zero or negative levels write nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long startTimer = System.currentTimeMillis();
        long thresholdTimer = 1709745971823L;
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - startTimer;
            if (duration > thresholdTimer) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - startTimer;
        if (duration > thresholdTimer) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
