/*
 * Implements the TEA block cipher on 8-byte blocks, along with helpers that convert between bytes
 * and big-endian ints and format bytes as hex. encrypt and decrypt each transform the two ints at
 * a given offset for n rounds, using the first four entries of a key array. encryptByTea prefixes
 * a string with a count-led header and encrypts it block by block under KEY; decryptByTea reverses
 * that and uses the first byte to strip the header.
 */
package com.bn.ddcx.android.bluetooth.bledata;

public class TeaUtil {



    /**
     * Used by encryptByTea and decryptByTea; encrypt and decrypt read only indices 0 to 3 of any
     * key passed to them.
     */
    public static int[] KEY = new int[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};

    public static byte[] encrypt(byte[] inputBytes, int offset, int[] KEY, int n) {

        // Converts every int from offset to the end but changes only the first two, and callers
        // copy just the first 8 bytes of the result. The input length minus offset must be a
        // multiple of 4.
        int[] v = byteToInt(inputBytes, offset);
        int y = v[0], z = v[1], sum = 0, delta = 0x9e3779b9, a = KEY[0], b = KEY[1], c = KEY[2], d = KEY[3];

        for (int i = 0; i < n; i++) {
            sum += delta;
            y += ((z << 4) + a) ^ (z + sum) ^ ((z >> 5) + b);
            z += ((y << 4) + c) ^ (y + sum) ^ ((y >> 5) + d);
        }

        v[0] = y;
        v[1] = z;

        return intToByte(v, 0);
    }

    public static byte[] decrypt(byte[] inputBytes, int offset, int[] KEY, int n) {

        int[] v = byteToInt(inputBytes, offset);
        int y = v[0], z = v[1], sum,  delta = 0x9e3779b9, a = KEY[0], b = KEY[1], c = KEY[2], d = KEY[3];

        // The starting sum must equal the one encrypt reaches after n rounds. Each loop pass then
        // undoes one encrypt round in reverse order and steps sum back by delta.
        if (n == 32) {
            sum = 0xc6ef3720;
        } else if (n == 16) {
            sum = 0xE3779B90;
        } else {
            sum = delta * n;
        }

        for (int i = 0; i < n; i++) {
            z -= ((y << 4) + c) ^ (y + sum) ^ ((y >> 5) + d);
            y -= ((z << 4) + a) ^ (z + sum) ^ ((z >> 5) + b);
            sum -= delta;
        }

        v[0] = y;
        v[1] = z;

        return intToByte(v, 0);
    }

    private static int[] byteToInt(byte[] date, int start) {
        int T[] = new int[date.length >> 2];
        for (int i = 0; start < date.length; i++, start += 4) {
            // Big-endian: the byte at start is the most significant. transform stops the lower
            // bytes from sign-extending into higher bits.
            T[i] = transform(date[start + 3]) | transform(date[start + 2]) << 8
                    | transform(date[start + 1]) << 16 | date[start] << 24;
        }
        return T;
    }

    //转为无符号值
    private static int transform(byte b) {
        // For example, -1 becomes 255.
        return b < 0 ? b + 256 : b;
    }

    public static byte[] intToByte(int T[], int start) {
        byte[] res = new byte[T.length << 2];
        // Inverse of byteToInt: each int is written high byte first.
        for (int i = 0; start < res.length; i++, start += 4) {
            res[start + 3] = (byte) (T[i] & 0xFF);
            res[start + 2] = (byte) ((T[i] >> 8) & 0xFF);
            res[start + 1] = (byte) ((T[i] >> 16) & 0xFF);
            res[start] = (byte) ((T[i] >> 24) & 0xFF);
        }
        return res;
    }

    public static byte[] encryptByTea(String contentString) {
        byte[] contentBytes = contentString.getBytes();
        // The header length is 8 - (length % 8), or a full 8 when already aligned, so the total is
        // a multiple of 8. For example, a 5-byte text gets 3 header bytes: the count 3, then two
        // zeros, then the text.
        byte contentCount = (byte) (contentBytes.length % 8);
        if (contentCount != 0)
            contentCount = (byte) (8 - contentCount);
        else
            contentCount = (byte) 8;
        byte[] sourceBytes = new byte[contentBytes.length + contentCount];
        sourceBytes[0] = contentCount;
        System.arraycopy(contentBytes, 0, sourceBytes, contentCount, contentBytes.length);
        byte[] encryptbyte = new byte[sourceBytes.length];
        byte[] enbyte = null;
        int count = 0;
        while (count < encryptbyte.length) {
            // Each 8-byte block is encrypted with 32 rounds and written back at the same position.
            enbyte = TeaUtil.encrypt(sourceBytes, count, KEY,32);
            System.arraycopy(enbyte, 0, encryptbyte, count, 8);
            count += 8;
        }
        return encryptbyte;
    }

    public static String decryptByTea(byte[] inputBytes) {
        int count = 0;
        byte[] deCode = new byte[inputBytes.length];
        byte[] b = null;
        while (count < deCode.length) {
            b = TeaUtil.decrypt(inputBytes, count, KEY,32);
            System.arraycopy(b, 0, deCode, count, 8);
            count += 8;
        }
        // The first decrypted byte is the header length that encryptByTea wrote, and b.length
        // equals the input length, so the text runs from the end of the header to the end. The
        // input must be a non-empty multiple of 8 bytes.
        int temp = deCode[0];
        return new String(deCode, temp, b.length - temp);
    }
    public static String parseByte2HexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        int i =0;
        for (i = 0; i < buf.length; i++) {
            // Two uppercase hex digits per byte, so {0x0A, -1} gives "0AFF".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }



}
