/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, or an empty
 * string when the algorithm or encoding is unavailable.
 */
package com.jalnetor.edu.gardener.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具类
 */

public class Md5Util {

    public static String md5(String plainText){
        //定义一个字节数组
        byte[] secretBytes = null;
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes("UTF-8"));
            // 获得MD5字节数组,16*8=128位
            secretBytes = md.digest();
            // 字节数组转换为16进制字符串
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < secretBytes.length; i++) {
                // Masking with 0xFF turns negative bytes into 0–255 so they print as two digits at
                // most; toHexString drops leading zeros, so byte 0x0a gives "a", which is padded
                // to "0a".
                if(Integer.toHexString(0xFF & secretBytes[i]).length() == 1){
                    buf.append("0").append(Integer.toHexString(0xFF & secretBytes[i]));
                }else{
                    buf.append(Integer.toHexString(0xFF & secretBytes[i]));
                }
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
