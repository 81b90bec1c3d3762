package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils2 {
    private static final String LOG_TAG = "";

    public static final long FIVE_MINUTES = 5 * 60 * 1000;

    public static final long TEN_MINUTES = 10 * 60 * 1000;

    public static final long ONE_DAY = 24 * 60 * 60 * 1000;

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed;
        PackageManager packageManager = context.getPackageManager();

        try {
            installed = packageManager.getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    public static long sumMillis(long a, long b) {
        return a + b;
    }

    public static String getCurrentDateString() {
        long currentTimeMillis = System.currentTimeMillis();
        String pattern = StringDecoder.decode("");
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(new Date(currentTimeMillis));
    }

    public static String getPackageNameFromApk(Context context, String apk_path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;

        try {
            info = pm.getPackageArchiveInfo(apk_path, 0);
        } catch (Exception e) {
            // Some problems with the package stuff
        }

        if (info == null) {
            return null;
        }
        ApplicationInfo appInfo = info.applicationInfo;
        if (Build.VERSION.SDK_INT >= 8) {
            appInfo.sourceDir = apk_path;
            appInfo.publicSourceDir = apk_path;
        }
        // 从包信息得到应用包名
        String packageName = info.packageName;

        return packageName;

    }

    public static void installApk(Context context, String apk_path) {

        if (TextUtils.isEmpty(apk_path)) {
            return;
        }

        Intent intent = new Intent(StringDecoder.decode(""));
        File apkFile = new File(apk_path);

        if (!apkFile.exists()) {
            return;
        }

        Uri data = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // get file provider
            final String authority = context.getPackageName() + StringDecoder.decode("");
            data = FileProvider.getUriForFile(context, authority, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        } else {
            data = Uri.fromFile(apkFile);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setDataAndType(data, StringDecoder.decode(""));
        context.startActivity(intent);
    }

    public static void setSecureWindow(Activity activity) {
        // FLAG_SECURE禁止截屏,录屏。预览时黑屏，需要在显示界面前设置
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static int daysSince(long date) {
        Date firstDate = new Date(date);
        Date secondDate = new Date(System.currentTimeMillis());
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(firstDate);
        Calendar cal2 =Calendar.getInstance();
        cal2.setTime(secondDate);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1=cal1.get(Calendar.YEAR);
        int year2=cal2.get(Calendar.YEAR);
        if(year1 != year2){
            //不同年
            int timeDistance = 0;
            for (int i = year1 ; i < year2 ; i ++)
            {
                if(i%4==0 && i%100!=0 || i%400==0)    //闰年
                {
                    timeDistance += 366;
                }
                else    //不是闰年
                {
                    timeDistance += 365;
                }
            }
            int num = timeDistance + (day2-day1) ;
            return num;
        }
        else{
            //同一年
            System.out.println(StringDecoder.decode("")+(day2-day1));
            return day2-day1;
        }
    }

    public static boolean isDaysSinceAtLeast(long lastShownTime, int days) {
        return daysSince(lastShownTime) >= days;
    }
}
