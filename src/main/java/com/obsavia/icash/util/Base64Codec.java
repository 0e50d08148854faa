package com.obsavia.icash.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * base64的编解码工具类
 */
public class Base64Codec {


    private final static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();


    /**
     * Translates the specified character, which is assumed to be in the
     * "Base 64 Alphabet" into its equivalent 6-bit positive integer.
     *
     * @throws RuntimeException if this character is
     *                          not in the "Base 64 Alphabet."
     */
    private static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z')
            return c - 'A';
        if (c >= 'a' && c <= 'z')
            return c - 'a' + 26;
        if (c >= '0' && c <= '9')
            return c - '0' + 26 + 26;

        switch (c) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + c);
        }
    }

    /**
     * Encodes a byte array into Base64 notation.
     * Does not GZip-compress data.
     *
     * @param ab The data to convert
     */
    public static String encode(byte[] ab) {
        int size = ab.length;
        int lastGroupIndex = 14;
        StringBuffer sb = new StringBuffer(ab.length * 3 / 2);
        // 3-byte to 4-byte conversion
        int i = 0;
        int count = 0;
        while (i <= size - 3) {
            int bits = (ab[i] & 0xFF) << 16 | (ab[i + 1] & 0xFF) << 8
                    | (ab[i + 2] & 0xFF);
            sb.append(ALPHABET[(bits >> 18) & 0x3f]);
            sb.append(ALPHABET[(bits >> 12) & 0x3f]);
            sb.append(ALPHABET[(bits >> 6) & 0x3f]);
            sb.append(ALPHABET[(bits) & 0x3f]);
            i += 3;

            //每输出15组字符后加入一个空格
            if (count >= lastGroupIndex) {
                count = 0;
                sb.append(" ");
            } else {
                count++;
            }
        }
        // handle left-over data
        if (i == size - 2) {
            // 1 byte missing
            int bits = (ab[i] & 0xFF) << 16 | (ab[i + 1] & 0xFF) << 8;
            sb.append(ALPHABET[(bits >> 18) & 0x3f]);
            sb.append(ALPHABET[(bits >> 12) & 0x3f]);
            sb.append(ALPHABET[(bits >> 6) & 0x3f]);
            sb.append("=");
        } else if (i == size - 1) {
            // 2 bytes missing
            int bits = (ab[i] & 0xFF) << 16;
            sb.append(ALPHABET[(bits >> 18) & 0x3f]);
            sb.append(ALPHABET[(bits >> 12) & 0x3f]);
            sb.append("==");
        }
        return sb.toString();
    }


    /**
     * Decodes the base64 encoded string
     *
     * @param s   data to decode
     * @param out output stream
     */
    private static void decodeTo(String s, OutputStream out) throws IOException {
        int i = 0;
        int len = s.length();

        while (true) {
            // skip whitespace before each group of four characters
            while (i < len && s.charAt(i) <= ' ')
                i++;

            if (i == len)
                break;

            int t = (decodeChar(s.charAt(i)) << 18) + (decodeChar(s.charAt(i + 1)) << 12)
                    + (decodeChar(s.charAt(i + 2)) << 6) + decodeChar(s.charAt(i + 3));

            out.write(t >> 16 & 0xFF);
            if (s.charAt(i + 2) == '=')
                break;
            out.write(t >> 8 & 0xFF);
            if (s.charAt(i + 3) == '=')
                break;

            out.write(t & 0xFF);
            i += 4;
        }
    }

    /**
     * Decodes the base64 encoded string(avoid using this function unless necessary)
     *
     * @param s data to decode
     */
    public static byte[] decode(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeTo(s, bos);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte out[] = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return out;
    }
}
