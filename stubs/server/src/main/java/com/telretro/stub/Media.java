// Stand-in media for the stub backend (the app's backend and its template media cannot be had):
// a one-colour PNG and a one-frame H.264 MP4 (uncompressed I_PCM macroblocks), made in code.
package com.telretro.stub;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class Media {
    static final int PNG_W = 96, PNG_H = 160, MP4_W = 48, MP4_H = 80;

    private Media() {
    }

    static Color color(String seed) {
        return Color.getHSBColor((seed.hashCode() & 0xffff) / 65536f, 0.6f, 0.9f);
    }

    static byte[] png(Color c) {
        BufferedImage img = new BufferedImage(PNG_W, PNG_H, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, PNG_W, PNG_H);
        g.setColor(c.darker());
        g.fillOval(PNG_W / 4, PNG_H / 4, PNG_W / 2, PNG_W / 2);
        g.dispose();
        var out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Writes bits most significant first, with Exp-Golomb codes as H.264 uses them. */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur, n;

        Bits u(int count, int v) {
            for (int i = count - 1; i >= 0; i--) {
                cur = (cur << 1) | ((v >>> i) & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = 0;
                    n = 0;
                }
            }
            return this;
        }

        Bits ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            return u(len - 1, 0).u(len, v + 1);
        }

        Bits align() {
            while (n != 0) u(1, 0);
            return this;
        }

        /** rbsp_trailing_bits, then the NAL unit with emulation prevention bytes. */
        byte[] nal(int header) {
            u(1, 1).align();
            var nal = new ByteArrayOutputStream();
            nal.write(header);
            int zeros = 0;
            for (byte b : out.toByteArray()) {
                if (zeros == 2 && (b & 0xff) <= 3) {
                    nal.write(3);
                    zeros = 0;
                }
                nal.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
    }

    static byte[] mp4(Color c) {
        int mbW = MP4_W / 16, mbH = MP4_H / 16;
        byte[] sps = new Bits().u(8, 66).u(8, 0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(mbW - 1).ue(mbH - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0).nal(0x67);
        byte[] pps = new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .ue(0).ue(0).ue(0).u(1, 1).u(1, 0).u(1, 0).nal(0x68);
        int r = c.getRed(), g = c.getGreen(), b = c.getBlue();
        int y = clamp(16 + (66 * r + 129 * g + 25 * b) / 256);
        int cb = clamp(128 + (-38 * r - 74 * g + 112 * b) / 256);
        int cr = clamp(128 + (112 * r - 94 * g - 18 * b) / 256);
        // IDR I slice: first_mb 0, type 7, pps 0, frame_num 0, idr_pic_id 0, marking 0 0,
        // qp delta 0, deblocking off; then every macroblock as I_PCM (mb_type 25).
        Bits s = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).ue(0).ue(1);
        for (int mb = 0; mb < mbW * mbH; mb++) {
            s.ue(25).align();
            for (int i = 0; i < 384; i++) s.u(8, i < 256 ? y : i < 320 ? cb : cr);
        }
        byte[] slice = s.nal(0x65);
        byte[] mdat = box("mdat", slice.length, slice);
        byte[] ftyp = box("ftyp", "isom", 512, "isomiso2avc1mp41");
        int dur = 1000;
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] avcC = box("avcC", (byte) 1, (byte) 66, (byte) 0, (byte) 10, (byte) 0xff, (byte) 0xe1,
                (short) sps.length, sps, (byte) 1, (short) pps.length, pps);
        byte[] avc1 = box("avc1", new byte[6], (short) 1, new byte[16], (short) MP4_W, (short) MP4_H,
                0x480000, 0x480000, 0, (short) 1, new byte[32], (short) 0x18, (short) -1, avcC);
        byte[] stbl = box("stbl", box("stsd", 0, 1, avc1), box("stts", 0, 1, 1, dur),
                box("stsc", 0, 1, 1, 1, 1), box("stsz", 0, 0, 1, slice.length + 4),
                box("stco", 0, 1, ftyp.length + 8));
        byte[] minf = box("minf", box("vmhd", 1, new byte[8]),
                box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 1000, dur, (short) 0x55c4, (short) 0),
                box("hdlr", 0, 0, "vide", 0, 0, 0, "VideoHandler", (byte) 0), minf);
        byte[] tkhd = box("tkhd", 3, 0, 0, 1, 0, dur, 0, 0, (short) 0, (short) 0, (short) 0, (short) 0,
                matrix, MP4_W << 16, MP4_H << 16);
        byte[] mvhd = box("mvhd", 0, 0, 0, 1000, dur, 0x10000, (short) 0x100, new byte[10], matrix,
                new byte[24], 2);
        return cat(ftyp, mdat, box("moov", mvhd, box("trak", tkhd, mdia)));
    }

    private static int clamp(int v) {
        return Math.max(16, Math.min(235, v));
    }

    /** A box: its size, its type, then the parts (int 4 bytes, short 2, byte 1, text, arrays). */
    private static byte[] box(String type, Object... parts) {
        byte[] body = cat(parts);
        return cat(body.length + 8, type, body);
    }

    private static byte[] cat(Object... parts) {
        var out = new ByteArrayOutputStream();
        for (Object p : parts) {
            if (p instanceof Integer v) out.writeBytes(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) (int) v});
            else if (p instanceof Short v) out.writeBytes(new byte[]{(byte) (v >> 8), (byte) (short) v});
            else if (p instanceof Byte v) out.write(v);
            else if (p instanceof String v) out.writeBytes(v.getBytes(StandardCharsets.US_ASCII));
            else if (p instanceof int[] v) for (int i : v) out.writeBytes(cat(i));
            else out.writeBytes((byte[]) p);
        }
        return out.toByteArray();
    }
}
