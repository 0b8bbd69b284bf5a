/*
 * Checks the checksum helpers against fixed inputs: CRC-32C of a file and of bytes fed in bulk or
 * one at a time, MD5 of a file as uppercase hex and of a string as lowercase hex. Each file is
 * written fresh into a JUnit temporary folder, and a path that was never created must give null
 * rather than throw.
 */
package com.bravaren.tools.core.algo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bravaren.base.core.utils.io.sfile.SFile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A plain Application: these library parts do not need the app's own start-up.
@Config(application = android.app.Application.class)
public class AlgoTest {

    /**
     * The usual CRC check input, shared by the file test and the incremental test so both compare
     * against the same value.
     */
    private static final byte[] CHECK = "123456789".getBytes(StandardCharsets.US_ASCII);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call makes a new uniquely named file in the rule's folder, which JUnit deletes after
     * every test.
     */
    private File file(byte[] content) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), content);
        return f;
    }

    @Test
    public void crc32StringOfFile() throws Exception {
        // CRC-32C("123456789") = 0xE3069283, encoded as Base64 of its big-endian bytes.
        assertEquals("4waSgw==", Crc32c.getCrc32String(new SFile(file(CHECK))));
        assertNull(Crc32c.getCrc32String(new SFile(new File(tmp.getRoot(), "missing"))));
    }

    @Test
    public void crc32cUpdateGetValueReset() {
        Crc32c crc = new Crc32c();
        crc.update(CHECK, 0, CHECK.length);
        assertEquals(0xE3069283L, crc.getValue());
        // After reset the value reads 0, and feeding the same bytes one by one must reach the bulk
        // result, so the single-byte update shares the running state.
        crc.reset();
        assertEquals(0L, crc.getValue());
        for (byte b : CHECK) {
            crc.update(b);
        }
        assertEquals(0xE3069283L, crc.getValue());
    }

    @Test
    public void md5sumOfFile() throws Exception {
        File f = file("abc".getBytes(StandardCharsets.US_ASCII));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5sum.getMd5sum(f.getPath()));
        assertNull(Md5sum.getMd5sum(new File(tmp.getRoot(), "missing").getPath()));
        // Two uppercase digits per byte with a leading zero: 0x0A gives "0A", and the signed byte
        // -1 gives "FF", not a sign-extended value.
        assertEquals("0AFF", Md5sum.toHexString(new byte[]{0x0A, (byte) 0xFF}));
    }

    @Test
    public void md5OfString() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        // An empty input yields an empty string, not a digest.
        assertEquals("", Md5Utils.md5(""));
    }
}
