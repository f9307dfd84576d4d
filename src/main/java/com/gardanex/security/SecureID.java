/*
 * Derives a repeatable identifier from an ordered list of strings by feeding them into a
 * MessageDigest, SHA-1 unless another algorithm is set. The result comes back as raw bytes,
 * uppercase hex or a signed decimal string. List inputs are turned into strings with toString
 * before hashing. filterData normalises text first, so differences in case, spacing or punctuation
 * give the same ID. main hashes the same four filtered fields twice to show the ID repeats.
 */
package com.gardanex.security;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SecureID {

    final String DEFAULT_CRYPT = "SHA-1";
    private String cryp_algo_ = null;

    public SecureID() { cryp_algo_ = DEFAULT_CRYPT; }
    /**
     * Unlike setAlgorithmType, this does not check the name. An unknown algorithm shows up as
     * NoSuchAlgorithmException on the first hashing call.
     */
    public SecureID(String algo) throws IllegalArgumentException {
        if (algo == null) { throw new IllegalArgumentException("SecureID()::constructor - null algorithm spec"); }
        cryp_algo_ = algo;
    }

    public String getAlgorithmType() { return cryp_algo_; }
    public void setAlgorithmType(String algo) throws IllegalArgumentException, NoSuchAlgorithmException {
        if (algo == null) { throw new IllegalArgumentException("SecureID()::setAlgorithmType - null algorithm spec"); }
        try {
            // Getting an instance only probes that the name is supported. The digest is discarded,
            // and cryp_algo_ stays unchanged when the probe fails.
            MessageDigest digest = MessageDigest.getInstance(algo);
            digest = null;
        }
        catch (NoSuchAlgorithmException e) {
            throw new NoSuchAlgorithmException("SecureID::setAlgorithmType - Specified algorithm " + algo + " not available");
        }
        cryp_algo_ = algo;
    }

    public String getHexID(String[] data) throws IllegalArgumentException, NoSuchAlgorithmException {
        return getHex(getByteID(data));
    }

    public String getHexID(List<Object> data) throws IllegalArgumentException, NoSuchAlgorithmException {
        return getHex(getByteID(data));
    }

    public String getIntegerID(String[] data) throws IllegalArgumentException, NoSuchAlgorithmException {
        // The digest bytes are read as a signed two's-complement number. A first byte of 0x80 or
        // above therefore gives a negative value with a leading minus sign.
        BigInteger bign = new BigInteger(getByteID(data));
        return bign.toString();
    }

    public String getIntegerID(List<Object> data) throws IllegalArgumentException, NoSuchAlgorithmException {
        BigInteger bign = new BigInteger(getByteID(data));
        return bign.toString();
    }

    private String getHex(byte[] data) {
        // Each byte becomes two uppercase hex characters, high nibble first, so a 20-byte SHA-1
        // digest gives 40 characters.
        char[] clist = new char[(data.length * 2)];
        byte tmpb = 0;
        for (int i = 0; i < data.length; i++) {
            // The shift sign-extends negative bytes, so the mask keeps only the high nibble. For
            // example, 0xA7 (-89) shifts to 0xFA, masks to 10 and becomes 'A', and its low nibble
            // 7 becomes '7'.
            tmpb = (byte) (((int) (data[i] >> 4)) & (int) 0x0f);
            if (tmpb >= 10) { clist[2 * i] = (char) (tmpb - 10 + (int) 'A'); }
            else { clist[2 * i] = (char) (tmpb + (int) '0'); }
            tmpb = (byte) (((int) (data[i]) & (int) 0x0f));
            if (tmpb >= 10) { clist[2 * i + 1] = (char) (tmpb - 10 + (int) 'A'); }
            else { clist[2 * i + 1] = (char) (tmpb + (int) '0'); }
        }
        return new String(clist);
    }

    public byte[] getByteID(List<Object> data) throws IllegalArgumentException, NoSuchAlgorithmException {
        if (data == null) { throw new IllegalArgumentException("SecureID()::setData - null data"); }

        String[] strlist = new String[data.size()];
        // A null element throws NullPointerException from toString.
        for (int i = 0; i < data.size(); i++) { strlist[i] = data.get(i).toString(); }
        return getByteID(strlist);
    }

    public byte[] getByteID(String[] data) throws IllegalArgumentException, NoSuchAlgorithmException {
        if (data == null) { throw new IllegalArgumentException("SecureID()::getByteID - null data"); }

        MessageDigest digest = MessageDigest.getInstance(getAlgorithmType());
        for (int i = 0; i < data.length; i++) {
            // Strings are appended with no separator and encoded in the platform default charset.
            // As a result, ["AB","C"] and ["A","BC"] give the same digest.
            digest.update(data[i].getBytes());
        }
        return digest.digest();
    }

    public byte[] getByteID(String data) throws IllegalArgumentException, NoSuchAlgorithmException {
        if (data == null) { 
            throw new IllegalArgumentException("SecureID()::getByteID - null data");
        }

        MessageDigest digest = MessageDigest.getInstance(getAlgorithmType());
        digest.update(data.getBytes());
        return digest.digest();
    }

    // Keeps only the ASCII digits and upper-case letters of the trimmed, upper-cased input
    public String filterData(String s) {
        StringBuffer sbuf = new StringBuffer();
        byte b_char, bbuf[] = new byte[1];
        // Any byte at or above 0x80 is negative in Java and is dropped along with everything
        // outside 0-9 and A-Z. For example, " ab-1 c " becomes "AB1C".
        for (byte b : s.trim().toUpperCase().getBytes()) {
            if (      (((int) b >= 48) && ((int) b <= 57))
                   || (((int) b >= 65) && ((int) b <= 90))
             ) {
                b_char = (byte) b;
                bbuf[0] = b_char;
                sbuf.append(new String(bbuf));
            }
        }
        return sbuf.toString();
    }

/**
    TEST
**/
    public static void main(String[] args) {
        try {
            SecureID hashid = new SecureID();
            List<Object> hashdata = new java.util.ArrayList<Object>();

                hashdata.add(hashid.filterData("Biofeedback treatment of foot drop after stroke compared with standard rehabilitation technique (part 2): effects on nerve conduction velocity and spasticity."));
                hashdata.add(hashid.filterData("J Doe"));
                hashdata.add(hashid.filterData("Arch Phys Med Rehabil"));
                hashdata.add(hashid.filterData("1976"));
                System.out.println("hashdata - " + hashdata);
                // Hash method 2 hex string
                System.out.println("CN-00013377 ID " + hashid.getHexID(hashdata));

                // The list is rebuilt from identical values, so the second printed ID matches the
                // first.
                hashdata = new java.util.ArrayList<Object>();
                hashdata.add(hashid.filterData("Biofeedback treatment of foot drop after stroke compared with standard rehabilitation technique (part 2): effects on nerve conduction velocity and spasticity."));
                hashdata.add(hashid.filterData("J Doe"));
                hashdata.add(hashid.filterData("Arch Phys Med Rehabil"));
                hashdata.add(hashid.filterData("1976"));
                System.out.println("hashdata - " + hashdata);
                // Hash method 2 hex string
                System.out.println("CN-00013377 ID " + hashid.getHexID(hashdata));
            
        }
        catch (Exception e) { e.printStackTrace(System.out); }
    }

}
