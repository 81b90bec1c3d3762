package app.booster.core;

import android.app.Application;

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

/**
 * 日志文件
 */
public class FileLogger3 extends PageTracker.BaseLogger {
    public static final String TAG = StringDecoder.decode("");

    private final File logFile;
    private final SimpleDateFormat dateFormat;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public FileLogger3(Application context) {
        logFile = new File(context.getExternalFilesDir(null), StringDecoder.decode(""));
        dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                writeToFile(logFile, StringDecoder.decode("") + dateFormat.format(new Date()) + StringDecoder.decode(""));
            }
        });

    }

    private void writeToFile(File logFile, String content) {
        try (Sink sink = Okio.appendingSink(logFile);
             BufferedSink bufferedSink = Okio.buffer(sink)) {
            bufferedSink.writeUtf8(System.getProperty(StringDecoder.decode("")));
            bufferedSink.writeUtf8(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void log(final int priority, @Nullable final String tag, @NotNull final String message, @Nullable Throwable t) {
        if (!TAG.equals(tag)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {

                writeToFile(logFile, String.format(Locale.US, StringDecoder.decode(""), priority, tag, message));
            }
        });
    }

}
