package app.booster.core;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import org.jetbrains.annotations.NotNull;

public class FileLogger2 extends PageTracker.BaseLogger {
    public static final String LOG_FILE_NAME = StringDecoder.decode("");
    private final SimpleDateFormat dateFormat;
    private File logFile;
    private final ExecutorService executor;

    public FileLogger2(Context context) {
        this.logFile = new File(context.getExternalFilesDir(null), StringDecoder.decode(""));
        this.dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        this.executor = Executors.newSingleThreadExecutor();
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                FileLogger2.this.appendToFile(FileLogger2.this.logFile, StringDecoder.decode("") + FileLogger2.this.dateFormat.format(new Date()) + StringDecoder.decode(""));
            }
        });
    }

    private void appendToFile(File file, String str) {
        try (Sink sink = Okio.appendingSink(file);
             BufferedSink buffer = Okio.buffer(sink)) {
            String property = System.getProperty(StringDecoder.decode(""));
            buffer.writeUtf8(property);
            buffer.writeUtf8(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String levelToName(int level) {
        switch (level) {
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    @Override
    public boolean isLoggable(String str, int i) {
        return i > 3 && StringDecoder.decode("").equals(str);
    }

    @Override
    public void log(int level, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        final String threadName = Thread.currentThread().getName();
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                FileLogger2.this.appendToFile(FileLogger2.this.logFile, String.format(Locale.US, StringDecoder.decode(""), FileLogger2.this.levelToName(level), FileLogger2.this.dateFormat.format(new Date()), threadName, tag, message));
            }
        });
    }
}
