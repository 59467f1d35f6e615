package app.bridge2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import app.factory2.ObjectFactory;
import app.payload.PayloadHolder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.30: a cache key digest is SHA-256 over the joined left bytes, then the right part's text (null = one zero byte). */
@RunWith(RobolectricTestRunner.class)
public class AppCallbackAdapterDigestTest {
    private static byte[] sha256(byte[] input) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(input);
    }

    @Test
    public void keyDigestIsSha256OfLeftThenRight() throws Exception {
        byte[][] left = {{1, 2}, {3}};
        byte[] digest = (byte[]) new ObjectFactory(new PayloadHolder(left, "abc"), 27).get();
        byte[] text = "abc".getBytes(Charset.defaultCharset());
        byte[] expected = new byte[3 + text.length];
        expected[0] = 1;
        expected[1] = 2;
        expected[2] = 3;
        System.arraycopy(text, 0, expected, 3, text.length);
        assertArrayEquals(sha256(expected), digest);
    }

    @Test
    public void nullPartsAreOneZeroByteEach() throws Exception {
        byte[] digest = (byte[]) new ObjectFactory(new PayloadHolder(null, null), 27).get();
        assertArrayEquals(sha256(new byte[] {0, 0}), digest);
        assertFalse(Arrays.equals(digest, (byte[]) new ObjectFactory(new PayloadHolder(null, ""), 27).get()));
    }
}
