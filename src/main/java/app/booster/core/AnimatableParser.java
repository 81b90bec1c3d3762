package app.booster.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses animated values ({"a": animated, "k": value or keyframes}) of an animation file.
 */
public final class AnimatableParser {
    private static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("k");
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "h");

    private AnimatableParser() {
    }

    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatableValueParser.parseFloat(reader, composition);
    }

    /** Parses an animated integer; keyframes move linearly unless marked as hold. */
    public static IntegerKeyframeAnimation parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<Integer>> keyframes = new ArrayList<>();
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            keyframes.add(new Keyframe<>(readInt(reader)));
            return new IntegerKeyframeAnimation(keyframes);
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(VALUE_NAMES) == 0) {
                if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                        keyframes.add(new Keyframe<>(readInt(reader)));
                        while (reader.hasNext()) {
                            reader.skipValue();
                        }
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(readKeyframe(reader, composition));
                        }
                    }
                    reader.endArray();
                } else {
                    keyframes.add(new Keyframe<>(readInt(reader)));
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new IntegerKeyframeAnimation(setEndFrames(keyframes, composition));
    }

    private static Keyframe<Integer> readKeyframe(JsonReader reader, LottieComposition composition) throws IOException {
        float startFrame = 0f;
        Integer startValue = null;
        Integer endValue = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = readInt(reader);
                    break;
                case 2:
                    endValue = readInt(reader);
                    break;
                case 3:
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (hold || endValue == null) {
            endValue = startValue;
        }
        return new Keyframe<>(composition, startValue, endValue, null, startFrame, null);
    }

    /** Each keyframe ends where the next one starts. */
    private static List<Keyframe<Integer>> setEndFrames(List<Keyframe<Integer>> keyframes, LottieComposition composition) {
        List<Keyframe<Integer>> result = new ArrayList<>(keyframes.size());
        for (int i = 0; i < keyframes.size(); i++) {
            Keyframe<Integer> keyframe = keyframes.get(i);
            if (keyframe.isStatic() || i == keyframes.size() - 1) {
                result.add(keyframe);
            } else {
                Keyframe<Integer> next = keyframes.get(i + 1);
                result.add(new Keyframe<>(composition, keyframe.startValue, keyframe.endValue, null,
                        keyframe.startFrame, next.startFrame));
            }
        }
        return result;
    }

    /** Reads a number, or the first number of an array of numbers. */
    private static int readInt(JsonReader reader) throws IOException {
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return (int) Math.round(reader.nextDouble());
        }
        reader.beginArray();
        int value = (int) Math.round(reader.nextDouble());
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
