/*
 * Checks that IxdetecKeys seals bytes so only the same key set opens them, unchanged. It refuses
 * other keys, a flipped byte, and input shorter than the seal's overhead.
 */
package app.backup3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IxdetecKeysTest {

    /**
     * Fills one 32-byte and two 16-byte arrays from a SecureRandom given a one-byte seed; keys(2)
     * serves as the foreign key set.
     */
    private static IxdetecKeys keys(int seed) {
        SecureRandom random = new SecureRandom(new byte[] {(byte) seed});
        byte[] aes = new byte[32];
        byte[] k = new byte[16];
        byte[] r = new byte[16];
        random.nextBytes(aes);
        random.nextBytes(k);
        random.nextBytes(r);
        return new IxdetecKeys(aes, k, r);
    }

    @Test
    public void sealedDataOpensOnlyWithItsKeysAndUnchanged() throws Exception {
        IxdetecKeys keys = keys(1);
        byte[] plain = "{\"version\":2}".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = keys.encrypt(plain, new SecureRandom());
        // Sealing adds 32 bytes here: the 13-byte JSON comes out as 45.
        assertEquals(plain.length + 32, sealed.length);
        assertArrayEquals(plain, keys.decrypt(sealed));

        assertThrows(CryptoException.class, () -> keys(2).decrypt(sealed));
        byte[] damaged = sealed.clone();
        damaged[20] ^= 1;
        assertThrows(CryptoException.class, () -> keys.decrypt(damaged));
        // 31 bytes is one short of the 32 that a sealed output carries beyond its plaintext.
        assertThrows(CryptoException.class, () -> keys.decrypt(new byte[31]));
    }
}
