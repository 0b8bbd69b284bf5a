package com.bravaren.base.core.utils.io.sfile;

import com.bravaren.base.core.utils.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file that is opened, read in chunks and closed again.
 */
public class SFile {

    public enum OpenMode { Read }

    private final File mFile;
    private InputStream mInput;

    public SFile(File file) {
        mFile = file;
    }

    public void open(OpenMode mode) throws FileNotFoundException {
        close();
        mInput = new FileInputStream(mFile);
    }

    /**
     * Same contract as InputStream.read(byte[]): the count read, or -1 at the end.
     */
    public int read(byte[] buffer) throws IOException {
        if (mInput == null) {
            throw new IOException("not opened: " + mFile);
        }
        return mInput.read(buffer);
    }

    /**
     * Safe to call when not opened or already closed.
     */
    public void close() {
        StreamUtils.close(mInput);
        mInput = null;
    }
}
