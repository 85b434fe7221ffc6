package com.bn.ddcx.android.bluetooth.bledata;

/**
 * TEA over whole 8-byte blocks with a 16-byte key (the device id followed by the fixed key), as
 * the BLE frames carry their payload. Each block goes through TeaUtil's 32-round cipher.
 */
public class TEA {

    public static byte[] encrypt(byte[] data, byte[] key) {
        return run(data, key, true);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return run(data, key, false);
    }

    private static byte[] run(byte[] data, byte[] key, boolean encrypt) {
        int[] k = new int[4];
        for (int i = 0; i < 16; i++) {
            k[i / 4] = (k[i / 4] << 8) | (i < key.length ? key[i] & 0xFF : 0);
        }
        byte[] out = new byte[data.length];
        for (int off = 0; off + 8 <= data.length; off += 8) {
            byte[] block = encrypt ? TeaUtil.encrypt(data, off, k, 32) : TeaUtil.decrypt(data, off, k, 32);
            System.arraycopy(block, 0, out, off, 8);
        }
        return out;
    }
}
