package app.booster.core;

import android.content.Context;
import android.util.Log;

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

public class FileLogger extends PageTracker.BaseLogger {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final File logFile;
    private SimpleDateFormat dateFormat;

    public FileLogger(Context context) {
        logFile = new File(context.getExternalFilesDir(null), StringDecoder.decode(""));

        dateFormat = new SimpleDateFormat(StringDecoder.decode(""));

        executor.execute(new Runnable() {
            @Override
            public void run() {
                writeToFile(logFile, StringDecoder.decode("") + dateFormat.format(new Date()) + StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void log(final int priority, @Nullable final String tag, @NotNull final String message, @Nullable Throwable throwable) {
        if (priority <= Log.DEBUG) return;

        if (!StringDecoder.decode("").equals(tag)) return;

        final String result = getLevelLabel(priority);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                writeToFile(logFile, String.format(Locale.US, StringDecoder.decode(""), result, dateFormat.format(new Date()), tag, message));
            }
        });
    }

    private void writeToFile(File file, String content) {
        try (Sink sink = Okio.appendingSink(file);
             BufferedSink bufferedSink = Okio.buffer(sink)) {
            String lineSeparator = System.getProperty(StringDecoder.decode(""));
            bufferedSink.writeUtf8(lineSeparator);
            bufferedSink.writeUtf8(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private static String getLevelLabel(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return StringDecoder.decode("");
            case Log.DEBUG:
                return StringDecoder.decode("");
            case Log.INFO:
                return StringDecoder.decode("");
            case Log.WARN:
                return StringDecoder.decode("");
            case Log.ERROR:
                return StringDecoder.decode("");
            case Log.ASSERT:
                return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }
}
