/*
 * Registers a security provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share
 * one static map from alias to key, so code that creates a key under an alias and later looks it
 * up works on the JVM. Generator takes the alias from the KeyGenParameterSpec given to init and
 * stores a fresh random key under it. Store then reads, lists and deletes entries in that map.
 * Because the map is static, a key made during one start is still found by later starts in the
 * same JVM.
 */
package cn.kk.xyj;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** 替身：设备的 AndroidKeyStore（Robolectric 没有），AES 密钥只存在内存里 */
public class KeyStoreStandIn extends Provider {

	private static final Map<String, Key> KEYS = new HashMap<String, Key>();

	public KeyStoreStandIn() {
		// Lookups that request this provider by name depend on the name matching exactly.
		super("AndroidKeyStore", 1.0, "stand-in");
		put("KeyStore.AndroidKeyStore", Store.class.getName());
		put("KeyGenerator.AES", Generator.class.getName());
	}

	public static class Generator extends KeyGeneratorSpi {
		private String alias;

		protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
			// Only a KeyGenParameterSpec is accepted; any other spec fails the cast.
			alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
		}

		protected void engineInit(SecureRandom random) {}

		protected void engineInit(int keySize, SecureRandom random) {}

		protected SecretKey engineGenerateKey() {
			// 32 random bytes give a 256-bit AES key.
			byte[] bytes = new byte[32];
			new SecureRandom().nextBytes(bytes);
			SecretKey key = new SecretKeySpec(bytes, "AES");
			KEYS.put(alias, key);
			return key;
		}
	}

	/**
	 * Only key entries are kept: the certificate methods return null or false, and load and store
	 * do nothing, so keys live only as long as the process.
	 */
	public static class Store extends KeyStoreSpi {
		public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
		public void engineLoad(InputStream stream, char[] password) {}
		public Certificate[] engineGetCertificateChain(String alias) { return null; }
		public Certificate engineGetCertificate(String alias) { return null; }
		public Date engineGetCreationDate(String alias) { return null; }
		public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
		public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {}
		public void engineSetCertificateEntry(String alias, Certificate cert) {}
		public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
		public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
		public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
		public int engineSize() { return KEYS.size(); }
		public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
		public boolean engineIsCertificateEntry(String alias) { return false; }
		public String engineGetCertificateAlias(Certificate cert) { return null; }
		public void engineStore(OutputStream stream, char[] password) {}
	}
}
