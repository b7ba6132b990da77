/*
 * Wraps javax.crypto RSA with PKCS#1 padding into static string helpers: the text is UTF-8
 * encoded, run through a Cipher built from the embedded keys, and the ciphertext is carried as
 * Base64 text. Public-key operations rebuild a PublicKey from the X.509 Base64 constant on each
 * call via getPublicKeyFromX509. Private-key operations rebuild a PrivateKey from the PKCS#8
 * constant via loadPrivateKey. encryptByPublicKey and decryptByPrivateKey split long data into
 * blocks, while the other helpers handle a single block, and each failure is logged and returned
 * as null.
 */
package com.teldera.FengRuiNong.utils;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class Rsa {

    public static final String KEY_PAIR = "RSA";
    public static final String CIPHER = "RSA/ECB/PKCS1Padding";                                        //加密填充方式
    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
    public static final String RSA_PUBLICE = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvt12ETfF1Q385Ixx+m8f\nffrWJntl/VS2Hy5TDIqlDikT0G/tG7gxZKbp9sHdyqMIghBcPHU7MLTPEYfwemfs\nlVf+yhaSG4nlRj0yXv8axP2hpWG1mQ7fXempMaS4wLj32Yw+6i0uWD0VblBqgzo1\nnA9w3EFSgy8u1k6tCd319UIATPgyj2POzE3NE4jUKPV7ZvCUJh7XWiTjZ7PraHg1\nGK8ti+qiIknN4b78EQ5Ic1FnoTSxyLcJx3w6lo1jEmsb2pFKiQeKIHBFLXRtTlPc\nxSAPHS4PAchL/2G9oGQ9w7nKUJhi167ahu5OfTYb/x5VluulGEXg2uXm3EUAllMF\nrwIDAQAB";
    /**
     * Ciphertext block size for decryptByPrivateKey; every chunk handed to doFinal has this many
     * bytes except a shorter final one.
     */
    private static final int MAX_DECRYPT_BLOCK = 256;

    /**
     * The whole UTF-8 input goes to one doFinal, so input longer than the padding allows fails and
     * yields null.
     */
    public static String encryptPublic(String str) {
        Cipher rsa;
        PublicKey pubKey;
        byte[] encot=null;
        try {
            pubKey = getPublicKeyFromX509( KEY_PAIR,RSA_PUBLICE);
            rsa = Cipher.getInstance(CIPHER);
            rsa.init(Cipher.ENCRYPT_MODE, pubKey);
            encot=rsa.doFinal((str).getBytes("UTF-8"));
        } catch (Exception e) {
            Log.e("sub",e+"|加密");
            return  null;
        }

        // Flag 0 is Base64.DEFAULT, which wraps output lines and appends a newline.
        return new String(Base64.encode(encot, 0));


    }

    /**
     *        公钥加密
     * */
    public static String encryptByPublicKey(String data) {
        // Stays null unless every block encrypts, so any failure returns null.
        String out=null;
        try {
            byte[] brray=data.getBytes("UTF-8");
            Cipher rsa = Cipher.getInstance(CIPHER);
            PublicKey pubKey = getPublicKeyFromX509( KEY_PAIR,RSA_PUBLICE);
            rsa.init(Cipher.ENCRYPT_MODE, pubKey);
            byte[] outdata=null;
            byte[] rawdata=brray;


            int inputLen = rawdata.length;
            ByteArrayOutputStream out1 = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            // i counts finished blocks, and offSet is recomputed from it as i * 117 rather than
            // advanced by the bytes consumed.
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {
                // PKCS#1 v1.5 padding caps each block at the key length in bytes minus 11. For
                // example, 300 bytes go out as 117, 117 and 66 at offsets 0, 117 and 234, after
                // which offSet becomes 351 and the loop stops.
                if (inputLen - offSet > 117) {
                    // doFinal returns the cipher to its initialized state, so the same Cipher
                    // takes the next block without another init.
                    cache = rsa.doFinal(rawdata, offSet, 117);
                } else {
                    cache = rsa.doFinal(rawdata, offSet, inputLen - offSet);
                }
                // Block ciphertexts are concatenated in input order before the single Base64
                // encoding.
                out1.write(cache, 0, cache.length);
                i++;
                offSet = i * 117;
            }
            outdata=out1.toByteArray();

            out1.close();
            out=new String(Base64.encode(outdata, 0));
        } catch (Exception e) {
            Log.e("sub",e+"加密异常||||||");
        }

        return out;
    }
    /**
     *       公钥解密
     *
     */
    public static String decryptByPublic(String data){
        Cipher rsa;
        byte[] decodStr=null;
        PublicKey pubKey;
        try {
            pubKey = getPublicKeyFromX509(KEY_PAIR,RSA_PUBLICE);
            rsa = Cipher.getInstance(CIPHER);
            rsa.init(Cipher.DECRYPT_MODE, pubKey);
            // Decodes the Base64 text and decrypts it as one block with the public key.
            decodStr = rsa.doFinal(Base64.decode(data, 0));
        }catch (Exception e) {
            Log.e("sub",e+"|解密异常||||||");
            return  null;
        }
        // Bytes are turned into text with the platform default charset.
        return new String(decodStr);
    }

    /**
     *       私钥解密
     *
     */
    public static String decryptByPrivate(String str) {
        Cipher rsa;
        PrivateKey pubKey;
        byte[] decodStr=null;
        try {
            // The private key is rebuilt from RSA_PRIVATE on every call, and a key that fails to
            // parse ends in the catch and a null return.
            pubKey = loadPrivateKey( RSA_PRIVATE);
            rsa = Cipher.getInstance(CIPHER);
            rsa.init(Cipher.DECRYPT_MODE, pubKey);
             decodStr = rsa.doFinal(Base64.decode(str, 0));
            // Unlike decryptByPublic, the plaintext is decoded as UTF-8 explicitly.
            return new String(decodStr,"utf-8");
        } catch (Exception e) {
            Log.e("sub",e+"|解密异常||||||");
            return  null;
        }
    }


    /**
     * 从X509编码的Base64字符串中获取公钥
     */
    private static PublicKey getPublicKeyFromX509(String algorithm, String publicKey) throws NoSuchAlgorithmException, Exception {
        // The Base64 text is decoded to DER bytes and wrapped as an X.509 spec for the KeyFactory
        // of the given algorithm.
        byte[] decodeStr = Base64.decode(publicKey, 0);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodeStr);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(x509);
    }


    /**
     *         私钥加密
     * */
    public static String encryptPrivare(String str) {
        // Same flow as encryptPublic but encrypts with the private key, one block only.
        Cipher rsa;
        PrivateKey pubKey;
        byte[] encot=null;
        try {
            pubKey = loadPrivateKey(RSA_PRIVATE);
            rsa = Cipher.getInstance(CIPHER);
            rsa.init(Cipher.ENCRYPT_MODE, pubKey);
            encot=rsa.doFinal((str).getBytes("UTF-8"));
        } catch (Exception e) {
            Log.e("sub",e+"|加密");
            return  null;
        }

        return new String(Base64.encode(encot, 0));
    }



    /**
     *         私钥解密
     *
     */
    public static String decryptByPrivateKey(String data)   {
        String out=null;
        try {

            byte[] encryptedData = Base64.decode(data, 0);
            Cipher rsa = Cipher.getInstance(CIPHER);
            PrivateKey privateK=loadPrivateKey(RSA_PRIVATE);
            rsa.init(Cipher.DECRYPT_MODE,privateK);
            int inputLen = encryptedData.length;
            ByteArrayOutputStream out1 = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段解密
            while (inputLen - offSet > 0) {
                // A 512-byte ciphertext becomes two doFinal calls at offsets 0 and 256, and the
                // plaintext pieces are joined in order.
                if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                    cache = rsa.doFinal(encryptedData, offSet, MAX_DECRYPT_BLOCK);
                } else {
                    cache = rsa.doFinal(encryptedData, offSet, inputLen - offSet);
                }
                out1.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_DECRYPT_BLOCK;
            }
           byte[]  decryptedData = out1.toByteArray();
            out1.close();
           return new String(decryptedData,"utf-8");
        } catch (Exception e) {
            Log.e("sub",e.getMessage()+"|解密异常||||||");
        }
        // Reached only after an exception, so it returns null.
        return out;
    }



    /**
     * Strips CR and LF line breaks from the PKCS#8 Base64 text, decodes it with Base64Utils and
     * builds an RSA private key; parser failures are rethrown as a plain Exception carrying a
     * message.
     */
    public static PrivateKey loadPrivateKey(String privateKey) throws Exception {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(Base64Utils.decode(privateKey
                                                              .replaceAll("\r\n", "")
                                                              .replaceAll("\r", "")
                                                              .replaceAll("\n", "")));
            PrivateKey priv = keyFactory.generatePrivate(pkcs8EncodedKeySpec);

            return priv;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法" + e);
        } catch (NullPointerException e) {
            // A null privateKey makes replaceAll throw NullPointerException, which is reported
            // here as empty key data.
            throw new Exception("私钥数据为空");
        }
    }





}
