package app.booster.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.activity.JGSAntivirusResultActivity;
import com.app.booster.ui.activity.JGSScanAntivirusRiskActivity;
import com.app.booster.view.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Antivirus scan screen: scans privacy items, then app icons, then network items.
 */
public class AntivirusScanActivity extends BaseActivity2 implements BatchCleaner.Listener2 {

    // Privacy items scanned in the first step
    public String[] privacyItems =
            BoostApplication.getInstance().getResources().getStringArray(R.array.privacy_item);
    public RecyclerView recyclerView;
    public CustomTextView progressText;
    // Network items scanned after the app icon step
    public String[] netItems =
            BoostApplication.getInstance().getResources().getStringArray(R.array.net_item);
    public List<Drawable> iconDrawables;
    public List<Candidate> networkItems;
    public BatchCleaner scanner;
    private LinearLayout contentLayout;
    private String sourceExtra;

    private void applyStateTheme(int state) {
        if (state == 0) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_3CA6FE));
        } else if (state == 1) {
            animateThemeColors(
                    getResources().getColor(R.color.color_3CA6FE),
                    getResources().getColor(R.color.color_E7482C)
            );
        }
    }

    private String toJson(List<Candidate> items) throws JSONException {
        JSONArray arr = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            arr.put(i, items.get(i).label);
        }
        return arr.toString();
    }

    private void openResultPage(java.util.ArrayList firstRisks, java.util.ArrayList secondRisks) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(""), toJson(firstRisks));
            payload.put(StringDecoder.decode(""), toJson(secondRisks));
            AppSettings2.getInstance().putString(StringDecoder.decode(""), payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppSettings2.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());

        if (firstRisks.size() > 0 || secondRisks.size() > 0) {
            AppSettings2.getInstance().putInt(StringDecoder.decode(""), firstRisks.size() + secondRisks.size());
            Intent intent = new Intent(this, JGSScanAntivirusRiskActivity.class);
            intent.putExtra(StringDecoder.decode(""), sourceExtra);
            intent.putExtra(StringDecoder.decode(""), firstRisks);
            intent.putExtra(StringDecoder.decode(""), secondRisks);
            startActivity(intent);
            finish();
        } else {
            AppSettings2.getInstance().putInt(StringDecoder.decode(""), 0);
            if (!BoostApplication.clearUpgradeFlag()) {
                AdLoader.getInstance()
                        .loadAdNoCallback(this, ConfigKeys2.getInstance().getAdPlacementId(), null, StringDecoder.decode(""), true);
            }
            Intent intent = new Intent(this, JGSAntivirusResultActivity.class);
            intent.putExtra(StringDecoder.decode(""), sourceExtra);
            intent.putExtra(StringDecoder.decode(""), true);
            startActivity(intent);
            finish();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void playScanAnimation(List items, LottieAnimationView laa) {
        scanner.submitBatch(items, 30, true);
        laa.playAnimation();
    }

    private void setProgressValue(int v) {
        progressText.setText(String.valueOf(v));
    }

    private void completeScan() throws Exception {
        scanner.stop();
        AdLoader.getInstance()
                .requestAd(this, null, ConfigKeys2.getInstance().getAdPlacementId(), StringDecoder.decode(""));
        AppPrefs3.getInstance().setScanExited(true);
        finish();
    }

    private void showScanIcons(List list) {
        ((ImageView) findViewById(R.id.iv_antivirus)).setImageTintList(null);
        List<AppEntry> picked;
        if (list.size() > 10) {
            Random random = new Random();
            picked = new ArrayList(10);
            for (int i = 0; i < 10; i++) {
                AppEntry res = (AppEntry) list.get(random.nextInt(list.size()));
                if (picked.contains(res)) {
                    do {
                        res = (AppEntry) list.get(random.nextInt(list.size()));
                    } while (picked.contains(res));
                    picked.add(res);
                } else {
                    picked.add(res);
                }
            }
        } else {
            picked = new ArrayList<>();
            picked.addAll(list);
        }
        ArrayList
                <Drawable> icons = new ArrayList(picked.size());
        for (
                AppEntry apkPackage : picked) {
            icons.add(apkPackage.icon);
        }
        if (this.iconDrawables == null) {
            this.iconDrawables = icons;
        } else {
            this.iconDrawables.clear();
            this.iconDrawables.addAll(icons);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull
            @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                outRect.bottom = AntivirusScanActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_18);
            }
        };
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(new IconAdapter(this, this.iconDrawables));
        ObjectAnimator valueAnimator = ObjectAnimator.ofInt(progressText, StringDecoder.decode(""), 30, 60);
        valueAnimator.setDuration(2000L);
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AntivirusScanActivity.this.recyclerView.removeItemDecoration(decoration);
                // Start the network item step once the icon animation ends
                List<Candidate> netList = Collections
                        .synchronizedList(new ArrayList<>(AntivirusScanActivity.this.netItems.length));
                for (String hit : AntivirusScanActivity.this.netItems) {
                    netList.add(new Candidate(hit));
                }
                ((ImageView) AntivirusScanActivity.this.findViewById(R.id.iv_network)).setImageTintList(null);
                AntivirusScanActivity.this.scanner.submitBatch(netList, 40, false);
            }
        });
    }

    private void applyRiskTheme() {
        applyStateTheme(1);
    }

    private void showNetworkItems(List list) {
        List<Candidate> baseL = this.networkItems;
        if (baseL == null) {
            this.networkItems = new ArrayList<>();
            this.networkItems.addAll(list);
        } else {
            baseL.clear();
            this.networkItems.addAll(list);
        }
        if (recyclerView.getAdapter() == null || !(recyclerView
                .getAdapter() instanceof NetworkAdapter)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new NetworkAdapter(this, this.networkItems));
            return;
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void animateThemeColors(int from, int to) {
        ObjectAnimator anim = ObjectAnimator.ofArgb(this.contentLayout, StringDecoder.decode(""), new int[]{from, to});
        anim.setDuration(1000);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();

        ObjectAnimator animator = ObjectAnimator.ofArgb(getWindow(), StringDecoder.decode(""), new int[]{from, to});
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    public void showExitDialog() {
        DialogConfig dc = new DialogConfig();
        dc.setContext(this);
        dc.setTitle(getResources().getString(R.string.exit_scan));
        dc.setMessage(getResources().getString(R.string.exit_scan_desc));
        dc.setPositiveText(getResources().getString(R.string.exit_hint_goon));
        dc.setNegativeText(getResources().getString(R.string.exit_hint_stop));
        dc.setPositiveAction(null);
        dc.setNegativeAction(() -> {
            try {
                completeScan();
            } catch (Exception e) {

            }
        });

        try {
            DialogFactory.showCancelDialog(dc).show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onFirstItem() {
        runOnUiThread(this::applyRiskTheme);
    }

    @Override
    public void onProgress(int progress) {
        runOnUiThread(() -> setProgressValue(progress));
    }

    @Override
    public void onFinished(java.util.ArrayList<Candidate> firstRisks, java.util.ArrayList<Candidate> secondRisks) {
        runOnUiThread(() -> openResultPage(firstRisks, secondRisks));
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_antivirus);

        applyStateTheme(0);

        findViewById(R.id.back_btn).setOnClickListener(v -> onBackClicked(v));
        contentLayout = (LinearLayout) findViewById(R.id.ll_contanier);

        ((TextView) findViewById(R.id.title_text)).setText(R.string.antivirus_scan);
        LottieAnimationView laa =
                (LottieAnimationView) findViewById(R.id.lad_antivirus_scan);

        List<Candidate> item = Collections
                .synchronizedList(new ArrayList<Candidate>(privacyItems.length));
        for (String privacyItem : privacyItems) {
            item.add(new Candidate(privacyItem));
        }
        Intent intent = getIntent();
        if (intent != null) {
            sourceExtra = intent.getStringExtra(StringDecoder.decode(""));
        }
        progressText = ((CustomTextView) findViewById(R.id.tv_progress));
        recyclerView = (RecyclerView) findViewById(R.id.rv_antivirus);
        scanner = new BatchCleaner();
        scanner.listener = this;

        new Handler(Looper.getMainLooper()).postDelayed(() -> playScanAnimation(item, laa), 500);
    }

    @Override
    public void onResult(List<AppEntry> icons) {
        runOnUiThread(() -> showScanIcons(icons));
    }

    @Override
    public void onBatch(List<Candidate> results) {
        runOnUiThread(() -> showNetworkItems(results));
    }
}
