package app.booster.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignatureRequest {

    public interface ResultCallback {
        void onResult(int requestId, byte[] result);
    }

    public static void request(ResultCallback callback) {
        String input = DeviceInfoBuilder.buildSignature();

        RequestDispatcher.getInstance().enqueueSimple(
                AppContextHolder.getContext(),
                73728,
                input,
                new TaskListener() {
                    @Override
                    public void onResult(@NonNull Context context, @NonNull CacheTask task, @Nullable byte[] result) {
                        if (AppConfig.DEBUG_ENABLED) {
                            AppLogger.debug(StringDecoder.decode("") + (result != null)
                                    + StringDecoder.decode("") + task.type);
                        }
                        callback.onResult(task.type, result);
                    }

                    @Override
                    public void onStopped(@NonNull Context context, @NonNull CacheTask task, long now) {
                    }

                    @Override
                    public void onStarted(@NonNull Context context, @NonNull CacheTask task, long now) {
                    }
                }
        );
    }
}
