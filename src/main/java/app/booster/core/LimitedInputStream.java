package app.booster.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {

    public long mLimit = 0;
    public long mCounter = 0;

    public LimitedInputStream(InputStream istr, long limit) {
        super(istr);
        mLimit = limit;
        mCounter = 0;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        if (mLimit <= mCounter) {
            return -1;
        }
        mCounter++;
        return in.read();
    }

    @Override
    public int read(byte[] buf, int offset, int length) throws IOException {
        if (mLimit <= mCounter) {
            return -1;
        }
        int bytesRead = 0;

        length = (int) Math.min((long) length, mLimit - mCounter);
        try {
            bytesRead = in.read(buf, offset, length);

        } finally {
            if (bytesRead > 0) {
                mCounter += bytesRead;
            }
        }
        return bytesRead;
    }
}
