package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * At-rest encryption of the columns the DAO stores as blobs: AES/CBC with a random IV, which is
 * kept in front of the cipher text. The key is generated once and kept in the app's private
 * preferences; loadKey must run before the first call (BaseDAO does it).
 */
public class EncryptorDecryptor {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final String PREFS = "LocalStoreKey";
	private static final int IV_LENGTH = 16;
	private static SecretKey key;

	public static synchronized void loadKey(Context context) {
		if (key != null)
			return;
		try {
			SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			String stored = prefs.getString("key", null);
			if (stored == null) {
				KeyGenerator generator = KeyGenerator.getInstance("AES");
				generator.init(256);
				stored = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
				prefs.edit().putString("key", stored).commit();
			}
			key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static byte[] encryptorMethod(byte[] plain) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			byte[] sealed = cipher.doFinal(plain);
			byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
			System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
			return out;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static byte[] decryptorMethod(byte[] stored) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(stored, 0, IV_LENGTH));
			return cipher.doFinal(stored, IV_LENGTH, stored.length - IV_LENGTH);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
