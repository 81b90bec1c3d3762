package app.booster.core;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer, Integer> {

  public IntegerKeyframeAnimation(List<Keyframe2<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public Value<Integer, Integer> createValue() {
    return new ScalarValue(leadingKeyframe);
  }
}
