package app.booster.core;

import android.view.animation.Interpolator;

public abstract class Keyframe implements Cloneable {
  public float startValue;
  public Class valueType;
  private Interpolator interpolator = null;
  public boolean valueSet = false;

  public float getStartValue() {
    return startValue;
  }

  public Interpolator getInterpolator() {
    return interpolator;
  }

  public Class getValueType() {
    return valueType;
  }

  public boolean isValueSet() {
    return valueSet;
  }

  public void setStartValue(float startValue) {
    this.startValue = startValue;
  }

  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  public abstract Object getValue();

  public abstract void setValue(Object value);

  @Override
  public abstract Keyframe clone();

  public static Keyframe ofInt(float startValue) {
    return new Keyframe.IntKeyframe(startValue);
  }

  public static Keyframe ofInt(float startValue, int endValue) {
    return new Keyframe.IntKeyframe(startValue, endValue);
  }

  public static Keyframe ofFloat(float startValue) {
    return new Keyframe.FloatKeyframe(startValue);
  }

  public static Keyframe ofFloat(float startValue, float endValue) {
    return new Keyframe.FloatKeyframe(startValue, endValue);
  }

  public static Keyframe ofObject(float startValue) {
    return new Keyframe.ObjectKeyframe(startValue, null);
  }

  public static Keyframe ofObject(float startValue, Object endValue) {
    return new Keyframe.ObjectKeyframe(startValue, endValue);
  }

  public static class ObjectKeyframe extends Keyframe {
    public Object objectValue;

    public ObjectKeyframe(float startValue, Object endValue) {
      this.startValue = startValue;
      objectValue = endValue;
      valueSet = (objectValue != null);
      valueType = valueSet ? objectValue.getClass() : Object.class;
    }

    @Override
    public Object getValue() {
      return objectValue;
    }

    @Override
    public void setValue(Object value) {
      objectValue = value;
      valueSet = (objectValue != null);
    }

    @Override
    public Keyframe.ObjectKeyframe clone() {
      Keyframe.ObjectKeyframe kfClone = new Keyframe.ObjectKeyframe(getStartValue(), objectValue);
      kfClone.setInterpolator(getInterpolator());
      return kfClone;
    }
  }

  public static class FloatKeyframe extends Keyframe {
    public float floatValue;

    public FloatKeyframe(float startValue) {
      this.startValue = startValue;
      valueType = Float.TYPE;
    }

    public FloatKeyframe(float startValue, float endValue) {
      this.startValue = startValue;
      floatValue = endValue;
      valueType = Float.TYPE;
      valueSet = true;
    }

    public float getFloatValue() {
      return floatValue;
    }

    @Override
    public Object getValue() {
      return floatValue;
    }

    @Override
    public void setValue(Object value) {
      if (value != null && value.getClass() == Float.class) {
        floatValue = ((Float) value).floatValue();
        valueSet = true;
      }
    }

    @Override
    public Keyframe.FloatKeyframe clone() {
      Keyframe.FloatKeyframe kfClone = new Keyframe.FloatKeyframe(getStartValue(), floatValue);
      kfClone.setInterpolator(getInterpolator());
      return kfClone;
    }
  }

  public static class IntKeyframe extends Keyframe {
    public int intValue;

    public IntKeyframe(float startValue) {
      this.startValue = startValue;
      valueType = Integer.TYPE;
    }

    public IntKeyframe(float startValue, int endValue) {
      this.startValue = startValue;
      intValue = endValue;
      valueType = Integer.TYPE;
      valueSet = true;
    }

    public int getIntValue() {
      return intValue;
    }

    @Override
    public Object getValue() {
      return intValue;
    }

    @Override
    public void setValue(Object value) {
      if (value != null && value.getClass() == Integer.class) {
        intValue = ((Integer) value).intValue();
        valueSet = true;
      }
    }

    @Override
    public Keyframe.IntKeyframe clone() {
      Keyframe.IntKeyframe kfClone = new Keyframe.IntKeyframe(getStartValue(), intValue);
      kfClone.setInterpolator(getInterpolator());
      return kfClone;
    }
  }
}
