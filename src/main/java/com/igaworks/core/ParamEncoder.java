package com.igaworks.core;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Encrypts request parameters for the conversion server: AES with the MD5 of the key (the app's
 * hash key), as Base64.
 */
public class ParamEncoder {

    public static String encode(JSONObject params, String key) throws Exception {
        byte[] secret = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"));
        return Base64.encodeToString(cipher.doFinal(params.toString().getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
