package app.booster.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sends the folder names the residual-file scan could not match (batched in ExclusionStore)
 * to the junk-rule service and hands back the rules it returns for them.
 */
public class UploadScheduler {
    private static final String SERVICE_URL = "http://127.0.0.1/junk-rules";
    private static final int TIMEOUT_MS = 15000;
    private static volatile UploadScheduler instance;

    /** Outcome of one upload. onComplete() always comes last. */
    public interface SyncCallback {
        void onStart();

        void onError(int code);

        void onDataSynced(List<String> names, List<PackageRecord> items);

        void onComplete();
    }

    public static UploadScheduler getInstance() {
        if (instance == null) {
            synchronized (UploadScheduler.class) {
                if (instance == null) {
                    instance = new UploadScheduler();
                }
            }
        }
        return instance;
    }

    /** Uploads the pending batches on a background thread and reports through the callback. */
    public void scanAndUpload(final SyncCallback callback) {
        callback.onStart();
        ThreadManager.executeBackground(() -> upload(callback));
    }

    private void upload(SyncCallback callback) {
        ExclusionStore store = ExclusionStore.getInstance();
        List<ExclusionStore.Record> pathRecords = store.pollBatch();
        List<ExclusionStore.Record> appRecords = store.pollReportBatch();
        String body = SyncProtocol.encodeChangeSets(pathRecords, appRecords);
        if (body == null) {
            callback.onComplete();
            return;
        }
        List<String> names = new ArrayList<>();
        for (ExclusionStore.Record record : pathRecords) {
            names.add(record.category);
        }
        for (ExclusionStore.Record record : appRecords) {
            names.add(record.category);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(SERVICE_URL).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onError(code);
                callback.onComplete();
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            String response = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            List<PackageRecord> items = SyncProtocol.loadItems(response, Locale.getDefault().getCountry());
            callback.onDataSynced(names, items);
        } catch (Exception e) {
            callback.onError(-1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        callback.onComplete();
    }
}
