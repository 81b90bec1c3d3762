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

public class FileLogTree extends PageTracker.BaseLogger {
    public static final String LOG_FILE_NAME = StringDecoder.a("");
    private final File logFile;
    private final SimpleDateFormat dateFormat;
    private final ExecutorService executor;

    public FileLogTree(Context context) {
        this.logFile = new File(context.getExternalFilesDir(null), StringDecoder.a(""));
        this.dateFormat = new SimpleDateFormat(StringDecoder.a(""));
        this.executor = Executors.newSingleThreadExecutor();

        // Write a start marker with the current time
        executor.execute(() -> {
            appendToFile(logFile, StringDecoder.a("") + dateFormat.format(new Date()) + StringDecoder.a(""));
        });
    }

    public static String getLevelName(int i) {
        return levelLabel(i);
    }

    private void appendToFile(File outputFile, String logEntry) {
        try (Sink sink = Okio.appendingSink(outputFile);
             BufferedSink bufferedSink = Okio.buffer(sink)) {
            bufferedSink.writeUtf8(System.getProperty(StringDecoder.a("")));
            bufferedSink.writeUtf8(logEntry);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String levelLabel(int i) {
        switch (i) {
            case 2:
                return StringDecoder.a("");
            case 3:
                return StringDecoder.a("");
            case 4:
                return StringDecoder.a("");
            case 5:
                return StringDecoder.a("");
            case 6:
                return StringDecoder.a("");
            case 7:
                return StringDecoder.a("");
            default:
                return StringDecoder.a("");
        }
    }

    @Override
    public boolean isLoggable(String tag, int priority) {
        // Only messages above debug priority with the matching tag are written
        return priority > 3 && StringDecoder.a("").equals(tag);
    }

    @Override
    public void log(int level, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        String threadName = Thread.currentThread().getName();
        executor.execute(() -> {
            String timestamp = dateFormat.format(new Date());
            String levelName = getLevelName(level);

            String logLine = String.format(Locale.US, StringDecoder.a(""),
                    levelName, timestamp, threadName, tag, message);

            appendToFile(logFile, logLine);
        });
    }
}
