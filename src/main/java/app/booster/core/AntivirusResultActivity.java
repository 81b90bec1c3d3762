package app.booster.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;

/**
 * 病毒查杀流程结束页面
 *
 **/
public class AntivirusResultActivity extends BaseActivity2 {

    public static final String EXTRA_SOURCE = StringDecoder.decode("");
    public static final String TAG = AntivirusResultActivity.class.getSimpleName();

    private ResultFragment resultFragment;
    private String scanSource;

    @Override
    public void onBackPressed() {
        if (resultFragment != null && resultFragment.handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_antivirus_result);
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_76DC4B));
        if(getIntent() != null){
            scanSource = getIntent().getStringExtra(StringDecoder.decode(""));
        }
        boolean hasVirus = getIntent().hasExtra(StringDecoder.decode(""));
        String virusInfected = "";
        if (getIntent().hasExtra(StringDecoder.decode(""))) {
            virusInfected = "" + getIntent().getIntExtra(StringDecoder.decode(""), 1);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        resultFragment = ResultFragment.newInstance(false, false, true, hasVirus,
                hasVirus ? getString(R.string.fixed_some_risk, virusInfected) : getString(R.string.antivirus_safe),
                virusInfected,
                hasVirus ? getResources().getString(R.string.antivirus_result_subtitle) : getResources().getString(R.string.try_others_functions),
                StringDecoder.decode(""),
                R.drawable.icon_antivirus_result,
                getResources().getString(R.string.antivirus_scan),
                getResources().getColor(R.color.color_76DC4B));
        transaction.add(R.id.result_container, resultFragment);
        transaction.commitAllowingStateLoss();

        if(!BoostApplication.clearUpgradeFlag()){
            if (getIntent().getBooleanExtra(StringDecoder.decode(""), false)) {
                AdLoader.getInstance().requestAd(
                        this, null,
                        ConfigKeys2.getConfig().getSid(), StringDecoder.decode(""));
            } else {
                // 获取广告数据并填写给结果页的广告视图
                AdLoader.getInstance().loadAdForView(this,
                        ConfigKeys2.getConfig().getSid(), null, false,
                        StringDecoder.decode(""), null);
            }
        }

        // 查毒完成时上报结果 .
        Analytics.getInstance(getApplicationContext()).recordValue(StringDecoder.decode(""), EXTRA_SOURCE);
        Analytics.reportPair(StringDecoder.decode(""), scanSource);
    }
}
