package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;

public final class CpuNotificationBinding implements ViewBinding {
    @NonNull
    public final TextView cpuNotificationBtn;
    @NonNull
    public final TextView cpuNotificationContentDes;
    @NonNull
    public final TextView cpuNotificationTempNum;
    @NonNull
    public final TextView cpuNotificationTempUnit;
    @NonNull
    public final TextView cpuNotificationTitleDes;
    @NonNull
    public final LinearLayout notificationLayout;
    @NonNull
    private final LinearLayout rootView;

    private CpuNotificationBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.cpuNotificationBtn = textView;
        this.cpuNotificationContentDes = textView2;
        this.cpuNotificationTempNum = textView3;
        this.cpuNotificationTempUnit = textView4;
        this.cpuNotificationTitleDes = textView5;
        this.notificationLayout = linearLayout2;
    }

    @NonNull
    public static CpuNotificationBinding bind(@NonNull View view) {
        int i = R.id.cpu_notification_btn;
        TextView textView = (TextView) view.findViewById(R.id.cpu_notification_btn);
        if (textView != null) {
            i = R.id.cpu_notification_content_des;
            TextView textView2 = (TextView) view.findViewById(R.id.cpu_notification_content_des);
            if (textView2 != null) {
                i = R.id.cpu_notification_temp_num;
                TextView textView3 = (TextView) view.findViewById(R.id.cpu_notification_temp_num);
                if (textView3 != null) {
                    i = R.id.cpu_notification_temp_unit;
                    TextView textView4 = (TextView) view.findViewById(R.id.cpu_notification_temp_unit);
                    if (textView4 != null) {
                        i = R.id.cpu_notification_title_des;
                        TextView textView5 = (TextView) view.findViewById(R.id.cpu_notification_title_des);
                        if (textView5 != null) {
                            LinearLayout linearLayout = (LinearLayout) view;
                            return new CpuNotificationBinding(linearLayout, textView, textView2, textView3, textView4, textView5, linearLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("") + view.getResources().getResourceName(i));
    }

    @NonNull
    public static CpuNotificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CpuNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.mem_notification_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
