package app.booster.core;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {
  private static final boolean IS_LOLLIPOP;

  private final MaterialButton materialButton;

  @NonNull private ShapeAppearanceModel shapeAppearanceModel;
  private int insetLeft;
  private int insetTop;
  private int insetRight;
  private int insetBottom;
  @Nullable private ColorStateList rippleColor;
  @Nullable private Drawable rippleFallbackDrawable;
  @Nullable private ColorStateList strokeColor;
  @Nullable private ColorStateList buttonBackgroundTintList;
  @Nullable private PorterDuff.Mode buttonBackgroundTintMode;
  private boolean checkable;
  private LayerDrawable buttonBackgroundLayerDrawable;
  private int strokeWidth;

  private int cornerRadius;
  private int elevation;
  private boolean setButtonBackgroundOverwritten = false;
  private boolean useSurfaceColorStroke = false;
  private boolean hasMaterialButtonResCorner = false;

  static {
    IS_LOLLIPOP = (Build.VERSION.SDK_INT >= 21);
  }

  public MaterialButtonHelper(MaterialButton overridebutton, @NonNull ShapeAppearanceModel model) {
    materialButton = overridebutton;
    shapeAppearanceModel = model;
  }

  public int getInsetBottom() {
    return insetBottom;
  }

  public int getInsetTop() {
    return insetTop;
  }

  public void setInsetBottom(@Dimension int overrideinsetBottom) {
    updateInsets(insetTop, overrideinsetBottom);
  }

  public void setInsetTop(@Dimension int overridetop) {
    updateInsets(overridetop, insetBottom);
  }


  private void updateInsets(@Dimension int newInsetTop, @Dimension int newInsetBottom) {
    int paddingStart = ViewCompat.getPaddingStart(materialButton);
    int paddingTop = materialButton.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
    int paddingBottom = materialButton.getPaddingBottom();
    int oldTop = insetTop;
    int oldBottom = insetBottom;
    insetBottom = newInsetBottom;
    insetTop = newInsetTop;
    if (!setButtonBackgroundOverwritten) {
      updateBackground();
    }
    ViewCompat.setPaddingRelative(
        materialButton,
        paddingStart,
        paddingTop + newInsetTop - oldTop,
        paddingEnd,
        paddingBottom + newInsetBottom - oldBottom);
  }


  private void updateBackground() {
    ViewCompat.setBackground(materialButton, createBackground());
    MaterialShapeDrawable backgroundDrawable = getBackgroundShapeDrawable();
    if (backgroundDrawable != null) {
      backgroundDrawable.setElevation(elevation);
    }
  }

  private void applyShapeAppearance(@NonNull ShapeAppearanceModel model) {

    if (getBackgroundShapeDrawable() != null) {
      getBackgroundShapeDrawable().setShapeAppearanceModel(model);
    }
    if (getInnerShapeDrawable() != null) {
      getInnerShapeDrawable().setShapeAppearanceModel(model);
    }
    if (getStrokeDrawable() != null) {
      getStrokeDrawable().setShapeAppearanceModel(model);
    }
  }

  private void updateStroke() {
    MaterialShapeDrawable backgroundDrawable = getBackgroundShapeDrawable();
    MaterialShapeDrawable innerDrawable = getInnerShapeDrawable();
    if (backgroundDrawable != null) {
      backgroundDrawable.setStroke(strokeWidth, strokeColor);

      if (innerDrawable != null) {
        innerDrawable.setStroke(strokeWidth, useSurfaceColorStroke ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }

  @NonNull
  private InsetDrawable wrapInInset(Drawable drawable) {
    return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  private Drawable createBackground() {
    MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    backgroundDrawable.initializeElevationOverlay(materialButton.getContext());
    DrawableCompat.setTintList(backgroundDrawable, buttonBackgroundTintList);
    if (buttonBackgroundTintMode != null) {
      DrawableCompat.setTintMode(backgroundDrawable, buttonBackgroundTintMode);
    }
    backgroundDrawable.setStroke(strokeWidth, strokeColor);

    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    materialShapeDrawable.setTint(Color.TRANSPARENT);
    materialShapeDrawable.setStroke(strokeWidth, useSurfaceColorStroke ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : Color.TRANSPARENT);

    Drawable rippleDrawable;

    if (IS_LOLLIPOP) {
      rippleFallbackDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
      DrawableCompat.setTint(rippleFallbackDrawable, Color.WHITE);
      rippleDrawable =  new RippleDrawable(
          RippleUtils.sanitizeRippleDrawableColor(rippleColor),
              wrapInInset(
                      new LayerDrawable(
                              new Drawable[]{materialShapeDrawable, backgroundDrawable})),
              rippleFallbackDrawable);
      buttonBackgroundLayerDrawable = (LayerDrawable) rippleDrawable;
    } else {

      rippleFallbackDrawable = new RippleDrawableCompat(shapeAppearanceModel);
      DrawableCompat.setTintList(rippleFallbackDrawable, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
      buttonBackgroundLayerDrawable =
          new LayerDrawable(
              new Drawable[]{materialShapeDrawable, backgroundDrawable, rippleFallbackDrawable});
      rippleDrawable = wrapInInset(buttonBackgroundLayerDrawable);
    }

    return rippleDrawable;
  }


  @Nullable
  private MaterialShapeDrawable getShapeDrawable(boolean isInnerDrawable) {
    if (buttonBackgroundLayerDrawable != null && buttonBackgroundLayerDrawable.getNumberOfLayers() > 0) {
      int i = isInnerDrawable ? 0 : 1;
      if (IS_LOLLIPOP) {
        LayerDrawable layerDrawable = ((LayerDrawable) ((InsetDrawable) buttonBackgroundLayerDrawable.getDrawable(0)).getDrawable());
        return ((MaterialShapeDrawable) layerDrawable.getDrawable(i));
      } else {
        return ((MaterialShapeDrawable) buttonBackgroundLayerDrawable.getDrawable(i));
      }
    }
    return null;
  }

  @Nullable
  private MaterialShapeDrawable getInnerShapeDrawable() {
    return getShapeDrawable(true);
  }

  @Nullable
  public ColorStateList getStrokeColor() {
    return strokeColor;
  }

  public void setStrokeColor(@Nullable ColorStateList color) {
    if (strokeColor != color) {
      strokeColor = color;
      updateStroke();
    }
  }

  public int getStrokeWidth() {
    return strokeWidth;
  }

  public void setStrokeWidth(int width) {
    if (strokeWidth != width) {
      strokeWidth = width;
      updateStroke();
    }
  }

  public void setBackgroundTintList(@Nullable ColorStateList tint) {
    if (buttonBackgroundTintList != tint) {
      buttonBackgroundTintList = tint;
      if (getBackgroundShapeDrawable() != null) {
        DrawableCompat.setTintList(getBackgroundShapeDrawable(), buttonBackgroundTintList);
      }
    }
  }

  public void setBackgroundTintMode(@Nullable PorterDuff.Mode mode) {
    if (buttonBackgroundTintMode != mode) {
      buttonBackgroundTintMode = mode;
      if (getBackgroundShapeDrawable() != null && buttonBackgroundTintMode != null) {
        DrawableCompat.setTintMode(getBackgroundShapeDrawable(), buttonBackgroundTintMode);
      }
    }
  }

  public void updateMaskBounds(int height, int width) {
    if (rippleFallbackDrawable != null) {
      rippleFallbackDrawable.setBounds(insetLeft, insetTop, width - insetRight, height - insetBottom);
    }
  }


  public int getCornerRadius() {
    return cornerRadius;
  }

  @Nullable
  public Shapeable getStrokeDrawable() {
    if (buttonBackgroundLayerDrawable != null && buttonBackgroundLayerDrawable.getNumberOfLayers() > 1) {
      if (buttonBackgroundLayerDrawable.getNumberOfLayers() > 2) {
        return (Shapeable) buttonBackgroundLayerDrawable.getDrawable(2);
      }
      return (Shapeable) buttonBackgroundLayerDrawable.getDrawable(1);
    }
    return null;
  }

  @Nullable
  public MaterialShapeDrawable getBackgroundShapeDrawable() {
    return getShapeDrawable(false);
  }

  @Nullable
  public ColorStateList getRippleColor() {
    return rippleColor;
  }

  @NonNull
  public ShapeAppearanceModel getShapeAppearance() {
    return shapeAppearanceModel;
  }

  public ColorStateList getBackgroundTintList() {
    return buttonBackgroundTintList;
  }

  public PorterDuff.Mode getBackgroundTintMode() {
    return buttonBackgroundTintMode;
  }

  public boolean isBackgroundOverwritten() {
    return setButtonBackgroundOverwritten;
  }

  public boolean isCheckable() {
    return checkable;
  }

  public void loadFromAttributes(@NonNull TypedArray instance) {
    insetLeft = instance.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
    insetRight = instance.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
    insetTop = instance.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
    insetBottom =
        instance.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);

    if (instance.hasValue(R.styleable.MaterialButton_cornerRadius)) {
      cornerRadius = instance.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, -1);
      setShapeAppearance(shapeAppearanceModel.withCornerSize(cornerRadius));
      hasMaterialButtonResCorner = true;
    }

    strokeWidth = instance.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
    buttonBackgroundTintMode =
        ViewUtils.parseTintMode(instance.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
    buttonBackgroundTintList =
        MaterialResources.getColorStateList(
        materialButton.getContext(), instance, R.styleable.MaterialButton_backgroundTint);
    strokeColor =
        MaterialResources.getColorStateList(materialButton.getContext(), instance, R.styleable.MaterialButton_strokeColor);
    rippleColor =
    MaterialResources.getColorStateList(materialButton.getContext(), instance, R.styleable.MaterialButton_rippleColor);
    checkable = instance.getBoolean(R.styleable.MaterialButton_android_checkable, false);
    elevation = instance.getDimensionPixelSize(R.styleable.MaterialButton_elevation, 0);

    int so = ViewCompat.getPaddingStart(materialButton);
    int padTop = materialButton.getPaddingTop();
    int eo = ViewCompat.getPaddingEnd(materialButton);
    int padBottom = materialButton.getPaddingBottom();

    if (instance.hasValue(R.styleable.MaterialButton_android_background)) {
      applyBackgroundTint();
    } else {
      updateBackground();
    }

    ViewCompat.setPaddingRelative(
        materialButton,
        so + insetLeft,
        padTop + insetTop,
        eo + insetRight,
        padBottom + insetBottom);
  }

  public void bindManuallySetBackground(int color) {
    if (getBackgroundShapeDrawable() != null) {
      getBackgroundShapeDrawable().setTint(color);
    }
  }

  public void applyBackgroundTint() {
    setButtonBackgroundOverwritten = true;
    materialButton.setSupportBackgroundTintList(buttonBackgroundTintList);
    materialButton.setSupportBackgroundTintMode(buttonBackgroundTintMode);
  }

  public void setCheckable(boolean isCheckable) {
    checkable = isCheckable;
  }

  public void setCornerRadius(int value) {
    if (!hasMaterialButtonResCorner || cornerRadius != value) {
      cornerRadius = value;
      hasMaterialButtonResCorner = true;
      setShapeAppearance(shapeAppearanceModel.withCornerSize(value));
    }
  }


  public void setRippleColor(@Nullable ColorStateList color) {
    if (rippleColor != color) {
      rippleColor = color;
      if (IS_LOLLIPOP
          && (materialButton.getBackground() instanceof RippleDrawable)) {
        ((RippleDrawable) materialButton.getBackground()).setColor(RippleUtils.sanitizeRippleDrawableColor(color));
      } else if (!IS_LOLLIPOP
          && (materialButton.getBackground() instanceof RippleDrawableCompat)) {
        ((RippleDrawableCompat) materialButton.getBackground()).setTintList(RippleUtils.sanitizeRippleDrawableColor(color));
      }
    }
  }

  public void setShapeAppearance(@NonNull ShapeAppearanceModel model) {
    shapeAppearanceModel = model;
    applyShapeAppearance(model);
  }

  public void setUseSurfaceColorStroke(boolean useSurfaceStroke) {
    useSurfaceColorStroke = useSurfaceStroke;
    updateStroke();
  }
}
