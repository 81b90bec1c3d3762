package app.booster.core;

import android.text.TextUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件完整性验证
 */

public class FileChecksumVerifier implements TaskResult {

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getCode(SyncScheduler.TaskMessage taskMessage) {
        if (taskMessage == null || !getName().equals(taskMessage.type)) {
            return 0;
        }
        DownloadTask manager = CoreConfig.getManager(taskMessage.taskId);

        if (null == manager) {
            return 0;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(taskMessage.key);
        } catch (JSONException e) {
            e.printStackTrace();

            return 0;
        }
        String checksum = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(checksum)) {
            return 1;
        }
        String fileName = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(fileName)) {
            return 0;
        }
        String cachePath = CoreConfig.getCachePath(fileName, taskMessage.taskId);
        File file = new File(cachePath);

        String md5 = ApkDigest.hashFile(file.getAbsolutePath());

        boolean isOk = md5 != null && md5.equals(checksum);

        return isOk ? 1 : 0;
    }
}
