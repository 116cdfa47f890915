package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParsedQueryParts {

    private String primaryId;
    private String extraData;
    private String secondaryId;
    // 第一部分
    private String firstPart;
    // 第二部分
    private String secondPart;
    // 第三部分
    private String thirdPart;
    // 第四部分
    private String fourthPart;

    /**
     * Parses the fields from the given parameters.
     * @param parameterMap the parameters, may be null
     * @param needClean whether to strip the surrounding characters of each part
     */
    public ParsedQueryParts(Map<String, String> parameterMap, boolean needClean) {
        if (parameterMap == null) {
            return;
        }

        for (String key : parameterMap.keySet()) {
            if (TextUtils.equals(key, StringDecryptor.decrypt(new byte[] {},
                    new byte[] {}))) {
                this.primaryId = parameterMap.get(key);
            } else if (TextUtils.equals(key, StringDecryptor.decrypt(new byte[] {},
                    new byte[] {}))) {
                this.extraData = parameterMap.get(key);
            } else if (TextUtils.equals(key, StringDecryptor.decrypt(new byte[] {},
                    new byte[] {}))) {
                this.secondaryId = parameterMap.get(key);
            }
        }

        String[] parts = extraData == null ? new String[0] : extraData.split(StringDecryptor.decrypt(new byte[] {23,},
                new byte[] {}));

        for (String part : parts) {
            if (part.startsWith(StringDecryptor.decrypt(new byte[] {},
                    new byte[] {}))) {
                this.firstPart = cleanValue(stripPrefix(StringDecryptor.decrypt(new byte[] {},
                        new byte[] {}), part), needClean);
            } else if (part.startsWith(StringDecryptor.decrypt(new byte[] {},
                    new byte[] {}))) {
                this.secondPart = cleanValue(stripPrefix(StringDecryptor.decrypt(new byte[] {},
                        new byte[] {}), part), needClean);
            } else if (part.startsWith(StringDecryptor.decrypt(new byte[] {},
                    new byte[] {}))) {
                this.thirdPart = cleanValue(stripPrefix(StringDecryptor.decrypt(new byte[] {},
                        new byte[] {}), part), needClean);
            } else if (part.startsWith(StringDecryptor.decrypt(new byte[] {},
                    new byte[] {}))) {
                this.fourthPart = cleanValue(stripPrefix(StringDecryptor.decrypt(new byte[] {},
                        new byte[] {}), part), needClean);
            }
        }
    }

    private String cleanValue(String part, boolean needClean) {
        if (needClean) {
            if (!TextUtils.isEmpty(part)) {
                if (part.startsWith(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
                    part = part.replaceFirst(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), "");
                }

                if (part.endsWith(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
                    part = part.substring(0, part.length() - 1);
                }
            }
        }
        return part;
    }

    private String stripPrefix(String prefix, String part) {
        int len = prefix.length();
        return part.substring(len, part.length());
    }

    public String getFourthPart() {
        return this.fourthPart;
    }

    public String getThirdPart() {
        return this.thirdPart;
    }

    public String getPrimaryId() {
        return this.primaryId;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public String getSecondaryId() {
        return this.secondaryId;
    }

    public String getFirstPart() {
        return this.firstPart;
    }

    public String getSecondPart() {
        return this.secondPart;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[] {},
                new byte[] {})
                + thirdPart
                + StringDecryptor.decrypt(new byte[] {},
                new byte[] {})
                + primaryId
                + StringDecryptor.decrypt(new byte[] {},
                new byte[] {})
                + secondaryId
                + StringDecryptor.decrypt(new byte[] {},
                new byte[] {})
                + extraData
                + StringDecryptor.decrypt(new byte[] {},
                new byte[] {});
    }
}
