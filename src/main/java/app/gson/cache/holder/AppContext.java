/*
 * Signs data and checks signatures with the java.security Signature API, using the algorithm names
 * held in INSTANCE for KeyFactory and baseUrl for Signature. The String overloads check their
 * arguments, turn the text into bytes with the given charset and AppEnv, and then call the byte[]
 * sign and verify; encrypt is the String form of sign. Null or empty inputs raise
 * IllegalArgumentException, as do unknown algorithms and bad keys, while a SignatureException
 * comes out as IllegalStateException.
 */
package app.gson.cache.holder;

import app.ui.dialog.ByteTextHelper;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class AppContext {

    /**
     * Algorithm name passed to KeyFactory.getInstance; both key decodings depend on it matching
     * the key type.
     */
    public static final String INSTANCE = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    /**
     * Algorithm name passed to Signature.getInstance in both sign and verify, so signer and
     * verifier share it.
     */
    public static final String baseUrl = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    static {
        // The result is discarded; only the call itself runs when the class loads.
        ByteTextHelper.toText(new byte[]{},
                new byte[]{});
    }

    /**
     * The public key bytes must be an X.509 encoding. A well-formed signature that does not match
     * returns false, while a malformed one can raise SignatureException, rethrown as
     * IllegalStateException.
     */
    public static boolean verify(final byte[] srcData,
                                 final byte[] publicKey,
                                 final byte[] sign) {
        if (srcData == null) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        if (publicKey == null) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{},
                    new byte[]{}));
        }
        if (sign == null) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        try {
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKey);
            KeyFactory keyFactory = KeyFactory.getInstance(INSTANCE);
            PublicKey key = keyFactory.generatePublic(x509EncodedKeySpec);

            Signature signature = Signature.getInstance(baseUrl);
            signature.initVerify(key);
            signature.update(srcData);
            return signature.verify(sign);
        } catch (NoSuchAlgorithmException e) {
            // Unknown algorithm, unusable key and bad key encoding all mean the inputs or
            // configuration cannot work, so each is rethrown unchecked as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The private key bytes must be a PKCS#8 encoding; the result is the raw signature bytes from
     * Signature.sign.
     */
    public static byte[] sign(final byte[] srcData, final byte[] privateKey) {
        if (srcData == null) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        if (privateKey == null) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        try {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(privateKey);
            KeyFactory keyFactory = KeyFactory.getInstance(INSTANCE);
            PrivateKey key = keyFactory.generatePrivate(pkcs8EncodedKeySpec);

            Signature signature = Signature.getInstance(baseUrl);
            signature.initSign(key);
            signature.update(srcData);

            return signature.sign();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This signs rather than encrypts: the content is encoded with charset, signed with the key
     * bytes AppEnv.INSTANCE produces from base64PrivateKey, and the signature bytes are turned
     * into a string by AppEnv.baseUrl.
     */
    public static String encrypt(final String inContent,
                                 final Charset charset,
                                 final String base64PrivateKey) {
        // equalsIgnoreCase("") is true only for the empty string, so this rejects null and "" but
        // lets whitespace-only text through.
        if ((inContent == null) || "".equalsIgnoreCase(inContent)) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        if (charset == null) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        if ((base64PrivateKey == null) || "".equalsIgnoreCase(base64PrivateKey)) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }

        byte[] source = inContent.getBytes(charset);

        return AppEnv.baseUrl(sign(source, AppEnv.INSTANCE(base64PrivateKey)));
    }

    /**
     * Both the public key text and the signature text go through AppEnv.INSTANCE to become bytes,
     * so both must be in the form it accepts.
     */
    public static boolean verify(final String inSrcData,
                                 final Charset charset,
                                 final String base64PublicKey,
                                 final String base64Sign) {
        if ((inSrcData == null) || "".equalsIgnoreCase(inSrcData)) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        if (charset == null) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        if ((base64PublicKey == null) || "".equalsIgnoreCase(base64PublicKey)) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        if ((base64Sign == null) || "".equalsIgnoreCase(base64Sign)) {
            throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        // The charset must match the one used when signing, since different encodings of the same
        // text give different bytes and the check fails.
        byte[] sourceData = inSrcData.getBytes(charset);

        return verify(sourceData, AppEnv.INSTANCE(base64PublicKey), AppEnv.INSTANCE(base64Sign));
    }
}
