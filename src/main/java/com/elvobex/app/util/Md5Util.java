/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, logging both
 * the input and the result through Logger.
 */
package com.elvobex.app.util;

import android.text.TextUtils;

import com.elvobex.app.component.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 utils
 *
 */

public class Md5Util {
    public static String md5(String text){
        // Both null and "" return null rather than a digest.
        if(TextUtils.isEmpty(text)){
            return null;
        }
        Logger.debug("text: " + text);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for(byte b : bytes){
                // Masking with 0xFF makes the byte unsigned, so -1 becomes "ff" instead of a
                // sign-extended value.
                String s = Integer.toHexString(b & 0xFF);
                // Single-digit values are padded to keep two characters per byte. For example,
                // 0x0a gives "a", which is written as "0a".
                if(s.length() == 1){
                    sb.append("0").append(s);
                }else{
                    sb.append(s);
                }
            }
            String md5 = sb.toString();
            Logger.debug("md5: " + md5);
            return md5;
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        // Also reached when either caught exception occurs, so callers must handle null.
        return null;
    }
}
