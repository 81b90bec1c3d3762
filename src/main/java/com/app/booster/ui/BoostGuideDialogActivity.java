package com.app.booster.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.booster.R;

import app.booster.core.BaseActivity2;
import app.booster.core.ThreadManager;

public class BoostGuideDialogActivity extends BaseActivity2 {
    private RelativeLayout dialogContainer;
    private ImageView iconView;
    private ConstraintLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_guide_dialog);
        dialogContainer = findViewById(R.id.dialog_container);
        setupViews();
    }

    private void setupViews(){
        iconView = findViewById(R.id.icon_active);
        contentLayout = findViewById(R.id.cl_content);
        contentLayout.setOnClickListener(this::onContentClicked);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -15,0,15,0, -15,0,15,0);
        valueAnimator.addUpdateListener(animation -> {
            rotateIcon(animation);
        });
        valueAnimator.setRepeatCount(9 - 1);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setDuration(625);
        valueAnimator.start();
        ThreadManager.postMainDelayed(this::finish, 5000);
    }

    private void onContentClicked(View v){
        finish();
    }

    private void rotateIcon(ValueAnimator animator){
        int rotate = (int) animator.getAnimatedValue();
        iconView.setRotation(rotate);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
