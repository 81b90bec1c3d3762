package app.booster.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Full-screen pager over a list of pictures with a check box to pick the one on screen; the picks go back as result.
 */
public class ImagePreviewActivity extends SingleInstanceActivity {
    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_SELECTED = "selected_paths";
    public static final String EXTRA_POSITION = "position";

    private ItemPageBinding binding;
    private ArrayList<String> paths;
    private final Set<String> selected = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        paths = intent.getStringArrayListExtra(EXTRA_PATHS);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        ArrayList<String> preselected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        if (preselected != null) {
            selected.addAll(preselected);
        }

        binding.logo.setOnClickListener(v -> finish());
        binding.pager.setAdapter(new PreviewAdapter());
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        binding.isselected.setOnCheckedChangeListener((box, isChecked) -> {
            if (paths.isEmpty()) {
                return;
            }
            String path = paths.get(binding.pager.getCurrentItem());
            if (isChecked) {
                selected.add(path);
            } else {
                selected.remove(path);
            }
        });
        int position = intent.getIntExtra(EXTRA_POSITION, 0);
        binding.pager.setCurrentItem(position, false);
        showPage(binding.pager.getCurrentItem());
    }

    private void showPage(int position) {
        binding.title.setText((position + 1) + "/" + paths.size());
        binding.isselected.setChecked(!paths.isEmpty() && selected.contains(paths.get(position)));
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, new ArrayList<>(selected)));
        super.finish();
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemPagerImageBinding page = ItemPagerImageBinding.inflate(getLayoutInflater(), container, false);
            page.imageView.setImageBitmap(ImagePagerAdapter.decode(paths.get(position), getResources().getDisplayMetrics().widthPixels));
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
