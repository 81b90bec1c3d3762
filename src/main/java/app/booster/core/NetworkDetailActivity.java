package app.booster.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.booster.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class NetworkDetailActivity extends BaseActivity {

    private String downloadSpeed;
    private String uploadSpeed;
    private long bandwidth;
    private long uploadBandwidth;
    private String packetLossPercent;
    private String downloadUnit;
    private String uploadUnit;
    private int latency;
    private String stdDev;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_network_result_detail_info);
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.similar_pic_title_bar_color));

        Intent intent = this.getIntent();
        this.downloadUnit = intent.getStringExtra(StringDecoder.decode(""));
        this.bandwidth = intent.getLongExtra(StringDecoder.decode(""), 0L);
        this.uploadBandwidth = intent.getLongExtra(StringDecoder.decode(""), 0L);
        this.downloadSpeed = intent.getStringExtra(StringDecoder.decode(""));
        this.uploadUnit = intent.getStringExtra(StringDecoder.decode(""));
        this.uploadSpeed = intent.getStringExtra(StringDecoder.decode(""));
        this.latency = intent.getIntExtra(StringDecoder.decode(""), 0);
        this.stdDev = intent.getStringExtra(StringDecoder.decode(""));
        this.packetLossPercent = intent.getStringExtra(StringDecoder.decode(""));

        this.bindResultViews();
        this.loadRemoteInfo();
    }

    @Override
    public void onBackPressed() {
        setResult(39321);
        finish();
    }

    private void bindResultViews() {
        View titleBar = this.findViewById(R.id.expandable_action_bar);
        titleBar.findViewById(R.id.back_btn).setOnClickListener(this::onBackClicked);
        ((TextView) titleBar.findViewById(R.id.title_text)).setText(R.string.network_detect);

        String fullSpeed = CleanTaskFactory.getInstance().createTask(3).format(this.bandwidth);
        int length = fullSpeed.length();
        if (fullSpeed != null) {
            // Rough ranking estimate derived from the measured speed, kept below 100
            int parsedSpeed = (int) Float.parseFloat(fullSpeed.substring(0, length - 1));
            int percent;
            if (parsedSpeed < 20) {
                percent = parsedSpeed * 2;
            } else if (parsedSpeed < 40) {
                percent = (int) (parsedSpeed * 1.5f);
            } else {
                percent = (int) (parsedSpeed * 1.3f);
            }
            if (percent >= 100) {
                percent = 98;
            }
            ((TextView) this.findViewById(R.id.tv_top_percent))
                    .setText(this.getString(R.string.percent_unit, percent));
        }

        ((TextView) this.findViewById(R.id.tv_download_speed))
                .setText(TextUtils.isEmpty(this.downloadSpeed)
                        ? this.getString(R.string.none_divider)
                        : this.downloadSpeed + " " + this.downloadUnit);
        ((TextView) this.findViewById(R.id.tv_upload_speed))
                .setText(TextUtils.isEmpty(this.uploadSpeed)
                        ? this.getString(R.string.none_divider)
                        : this.uploadSpeed + " " + this.uploadUnit);

        View latencyLayout = this.findViewById(R.id.layout_latency);
        ((TextView) latencyLayout.findViewById(R.id.tv_key)).setText(R.string.latency);
        ((TextView) latencyLayout.findViewById(R.id.tv_value)).setText(
                this.getString(R.string.time_unit_million, String.valueOf(this.latency)));

        View stdDevLayout = this.findViewById(R.id.layout_std_dev);
        ((TextView) stdDevLayout.findViewById(R.id.tv_key)).setText(R.string.std_dev);
        ((TextView) stdDevLayout.findViewById(R.id.tv_value)).setText(
                this.getString(R.string.time_unit_million, this.stdDev));

        View lossLayout = this.findViewById(R.id.layout_packets_loss_percent);
        ((TextView) lossLayout.findViewById(R.id.tv_key)).setText(R.string.packets_loss_percent);
        ((TextView) lossLayout.findViewById(R.id.tv_value)).setText(this.packetLossPercent);

        View bandwidthLayout = this.findViewById(R.id.layout_bandwidth);
        ((TextView) bandwidthLayout.findViewById(R.id.tv_key)).setText(R.string.bandwidth);
        ((TextView) bandwidthLayout.findViewById(R.id.tv_value)).setText(
                FormatUtils.formatMegabits(this.bandwidth));

        View ispLayout = this.findViewById(R.id.layout_isp);
        ((TextView) ispLayout.findViewById(R.id.tv_key)).setText(R.string.isp);
        ((TextView) ispLayout.findViewById(R.id.tv_value)).setText(NetworkUtils.getSimOperatorName());

        View internalIpLayout = this.findViewById(R.id.layout_internal_ip);
        ((TextView) internalIpLayout.findViewById(R.id.tv_key)).setText(R.string.internal_ip);
        ((TextView) internalIpLayout.findViewById(R.id.tv_value)).setText(
                NetworkUtils.getLocalIpAddress(this));

        View downloadLayout = this.findViewById(R.id.layout_download_1gb_video);
        ((TextView) downloadLayout.findViewById(R.id.tv_key)).setText(R.string.download_1gb_video);
        ((TextView) downloadLayout.findViewById(R.id.tv_value)).setText(
                FormatUtils.formatRate(1L, this.bandwidth, StringDecoder.decode("")));

        View uploadLayout = this.findViewById(R.id.layout_send_5mb_file);
        ((TextView) uploadLayout.findViewById(R.id.tv_key)).setText(R.string.send_5mb_file);
        ((TextView) uploadLayout.findViewById(R.id.tv_value)).setText(
                FormatUtils.formatRate(5L, this.uploadBandwidth, StringDecoder.decode("")));

        View signalLayout = this.findViewById(R.id.layout_signal_strength);
        ((TextView) signalLayout.findViewById(R.id.tv_key)).setText(R.string.signal_strength);
        ((TextView) signalLayout.findViewById(R.id.tv_value)).setText(
                NetworkUtils.getWifiSignalLevel());

        View interferenceLayout = this.findViewById(R.id.layout_channel_interference);
        ((TextView) interferenceLayout.findViewById(R.id.tv_key)).setText(R.string.channel_interference);
        ((TextView) interferenceLayout.findViewById(R.id.tv_value)).setText(
                String.valueOf(NetworkInfoUtil.countOverlappingNetworks()));
    }

    private void loadRemoteInfo() {
        if (NetworkInfoUtil.getNetworkType() == 2) {
            final View onlineView = this.findViewById(R.id.layout_online_devices);
            ((TextView) onlineView.findViewById(R.id.tv_key)).setText(R.string.online_devices);
            List<ThrottledTask> tasks = new ArrayList<>();
            tasks.add(new DeviceInfoItem(8));
            new ScanEngine(tasks, new ScanListener() {
                @Override
                public void onGroupUpdate(int groupId, final TimedValue group) {
                    if (groupId == 8) {
                        NetworkDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                List records = (List) group.value;
                                ((TextView) onlineView.findViewById(R.id.tv_value))
                                        .setText(String.valueOf(records.size()));
                            }
                        });
                    }
                }

                @Override
                public void onScanStart(int groupId) {
                }

                @Override
                public void onScanStop(int groupId) {
                }

                @Override
                public void onGroupFound(int groupId, TimedValue value) {
                }
            }).start();
        }

        ApiClient.getInstance().getService().fetchPublicIp()
                .enqueue(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onFailure(ResponseCall<ResponseBody> call, Throwable t) {
                        View extLayout = NetworkDetailActivity.this.findViewById(R.id.layout_external_ip);
                        ((TextView) extLayout.findViewById(R.id.tv_key)).setText(R.string.external_ip);
                        ((TextView) extLayout.findViewById(R.id.tv_value)).setText(StringDecoder.decode(""));
                    }

                    @Override
                    public void onResponse(ResponseCall<ResponseBody> call, ApiResponse<ResponseBody> response) {
                        try {
                            View extLayout = NetworkDetailActivity.this.findViewById(R.id.layout_external_ip);
                            ((TextView) extLayout.findViewById(R.id.tv_key)).setText(R.string.external_ip);
                            String body = response.body() != null
                                    ? response.body().string()
                                    : StringDecoder.decode("");
                            ((TextView) extLayout.findViewById(R.id.tv_value)).setText(body);
                        } catch (IOException e) {
                            e.printStackTrace();
                            View extLayout = NetworkDetailActivity.this.findViewById(R.id.layout_external_ip);
                            ((TextView) extLayout.findViewById(R.id.tv_value))
                                    .setText(NetworkDetailActivity.this.getString(R.string.none_divider));
                        }
                    }
                });
    }

    private void onBackClicked(View view) {
        this.finish();
    }
}
