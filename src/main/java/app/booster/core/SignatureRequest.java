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

        InstallerClient.getInstance().enqueueSimple(
                AppRegistry.getContext(),
                73728,
                input,
                new DownloadListener() {
                    @Override
                    public void onComplete(@NonNull Context context, @NonNull Task task, @Nullable byte[] result) {
                        if (AppConfig.DEBUG_ENABLED) {
                            AppLogger.debug(StringDecoder.decode("") + (result != null)
                                    + StringDecoder.decode("") + task.taskId);
                        }
                        callback.onResult(task.taskId, result);
                    }

                    @Override
                    public void onProgress(@NonNull Context context, @NonNull Task task, long now) {
                    }

                    @Override
                    public void onCancelled(@NonNull Context context, @NonNull Task task, long now) {
                    }
                }
        );
    }
}
