package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Full-window overlay that breaks a view into coloured particles flying apart (the app's copy of ExplosionField, with an end callback). */
public class ExplosionField extends View {
    private static final long DURATION = 1024;
    private static final int GRID = 15;
    private final List<Particle[]> explosions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final int[] location = new int[2];

    public ExplosionField(Context context) {
        super(context);
    }

    /** Adds a field over the activity's whole window. */
    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup root = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    /** Explodes the view: hides it, scatters its pixels, then runs {@code onEnd}. */
    public void explode(final View view, final Runnable onEnd) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        getLocationOnScreen(location);
        bounds.offset(-location[0], -location[1]);
        final Particle[] particles = createParticles(view, bounds);
        view.setVisibility(View.INVISIBLE);
        explosions.add(particles);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator(0.6f));
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            for (Particle p : particles) {
                p.advance(t);
            }
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                explosions.remove(particles);
                invalidate();
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    private Particle[] createParticles(View view, Rect bounds) {
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Particle[] particles = new Particle[GRID * GRID];
        float cellW = w / (float) GRID;
        float cellH = h / (float) GRID;
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                int px = Math.min(w - 1, (int) ((j + 0.5f) * cellW));
                int py = Math.min(h - 1, (int) ((i + 0.5f) * cellH));
                Particle p = new Particle();
                p.color = bitmap.getPixel(px, py);
                p.startX = bounds.left + px;
                p.startY = bounds.top + py;
                p.dx = (random.nextFloat() - 0.5f) * w * 1.5f;
                p.dy = (random.nextFloat() - 0.8f) * h * 1.5f;
                p.radius = Math.max(2f, Math.min(cellW, cellH) / 2f);
                p.advance(0f);
                particles[i * GRID + j] = p;
            }
        }
        bitmap.recycle();
        return particles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Particle[] particles : explosions) {
            for (Particle p : particles) {
                paint.setColor(p.color);
                paint.setAlpha((int) (255 * p.alpha));
                canvas.drawCircle(p.x, p.y, p.radius * p.alpha, paint);
            }
        }
    }

    private static class Particle {
        int color;
        float startX;
        float startY;
        float dx;
        float dy;
        float radius;
        float x;
        float y;
        float alpha;

        void advance(float t) {
            x = startX + dx * t;
            y = startY + dy * t + 0.5f * 2000f * t * t * 0.5f;
            alpha = 1f - t;
        }
    }
}
