/*
 * Encodes request and response bodies. Strings and JSON go through CipherHelper with
 * AES/CBC/PKCS5Padding and a fixed key and IV taken from StringDecoder. encodeBody, encrypt and
 * encode(JSONObject) all end in aEn1, and decodeBody ends in aDe1. It also offers an unencrypted
 * Base64 form, MD5 hashing and sorted-key request signing.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.CipherHelper;
import unnamed.StringDecoder;

/**
 * 报文编码：AES/CBC（Base64 文本）加解密、Base64 备用编码与 MD5 签名
 */
public final class Convert {

    private static final String KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String IV = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String ALGORITHM = "AES";

    private Convert() {
    }

    public static String aEn1(String data) throws Exception {
        return CipherHelper.getInstance().encrypt(data, KEY, IV, TRANSFORMATION, ALGORITHM);
    }

    public static String aDe1(String data) throws Exception {
        return CipherHelper.getInstance().decrypt(data, KEY, IV, TRANSFORMATION, ALGORITHM);
    }

    /** 加密失败时为 null */
    public static String encode(String data) {
        try {
            return aEn1(data);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encode(JSONObject data) {
        // If data is null, this throws NullPointerException here, outside the try in
        // encode(String).
        return encode(data.toString());
    }

    public static String decode(String data) {
        try {
            return aDe1(data);
        } catch (Exception e) {
            // Unlike encode, a decryption failure is rethrown unchecked instead of being returned
            // as null.
            throw new IllegalStateException(e);
        }
    }

    public static String encodeBody(String body) {
        return encode(body);
    }

    public static String decodeBody(String body) {
        return decode(body);
    }

    public static String encrypt(JSONObject data) {
        return encode(data);
    }

    public static String toPlainText(JSONObject data) {
        return data.toString();
    }

    /** 不加密的备用编码：Base64 */
    public static String encodeAlternate(JSONObject data) {
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(data.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** 不可逆的标识：MD5 十六进制 */
    public static String convert(String data) {
        return md5(data);
    }

    /** 按键名排序的 key=value&... 串的 MD5 */
    public static String computeSignature(JSONObject params) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        // Sorting makes the signature independent of JSONObject key order, e.g. {"b":2,"a":"x"} is
        // signed as md5("a=x&b=2").
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Values are written in their string form: nested objects as JSON text and
            // JSONObject.NULL as "null". Keys and values are not escaped.
            builder.append(key).append('=').append(params.opt(key));
        }
        return md5(builder.toString());
    }

    private static String md5(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // A Byte formatted with %02x gives two unsigned hex digits (-1 becomes "ff"), so
                // the 16-byte digest yields 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
