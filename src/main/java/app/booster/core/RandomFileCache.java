package app.booster.core;

import com.app.booster.app.BoostApplication;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;

public class RandomFileCache {

    private final Random random = new Random();
    private RandomAccessFile cacheFile;

    public RandomAccessFile getCacheFile() throws IOException {
        RandomAccessFile randomAccessFile = cacheFile;
        if (randomAccessFile != null) {
            return randomAccessFile;
        } else {
            File file = new File(BoostApplication.getInstance().getCacheDir(), StringDecoder.a(""));
            byte[] buffer;
            String mode = StringDecoder.a("");
            if (file.exists()) {
                return this.cacheFile = new RandomAccessFile(file.getAbsolutePath(), mode);
            }
            this.cacheFile = new RandomAccessFile(file.getAbsolutePath(), mode);
            this.cacheFile.setLength(10000000);
            for (int i = 0; i < 156; i++) {
                buffer = new byte[64000];
                this.random.nextBytes(buffer);
                this.cacheFile.write(buffer);
            }
            buffer = new byte[16000];
            this.random.nextBytes(buffer);
            this.cacheFile.write(buffer);
            return this.cacheFile;
        }
    }

}
