/*
 * Turns strings into lowercase hexadecimal digests. Each method hashes the bytes of
 * String.getBytes(), so the output depends on the platform's default charset.
 */
package com.zentedex.service.utlis;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {

    private static final String TAG = "EncryptionUtils";

    public static String sha256(String base) throws NoSuchAlgorithmException {

        // If the runtime does not recognise this algorithm name, the NoSuchAlgorithmException
        // reaches the caller.
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] hash = digest.digest(base.getBytes());
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < hash.length; i++) {
            String hex = Integer.toHexString(0xff & hash[i]);
            // Each byte is written as exactly two hex digits: 0x0a becomes "0a" instead of "a".
            // That keeps every byte's position fixed.
            if (hex.length() == 1) hexString.append('0');
            hexString.append(hex);
        }
        return hexString.toString();
    }

    public static String getMD5EncodedString(String str) {
        try {
            // Create MessageDigest instance for MD5
            MessageDigest md = MessageDigest.getInstance("MD5");

            //Add input bytes to digest
            md.update(str.getBytes());

            //Get the hash's bytes
            byte[] bytes = md.digest();

            //Convert the bytes to a zero-padded hexadecimal string
            String hashed = new BigInteger(1, bytes).toString(16);
            // BigInteger.toString drops leading zero digits, so the text is left-padded back to 32
            // characters, two per digest byte.
            while (hashed.length() < 32) {
                hashed = "0" + hashed;
            }

            return hashed;
        } catch (NoSuchAlgorithmException e) {
            // The caller gets null, not an exception, when MD5 is unavailable.
            return null;
        }
    }
}
