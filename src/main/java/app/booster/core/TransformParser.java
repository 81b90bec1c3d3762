package app.booster.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
  private static JsonReader.Options NAME_OPTIONS = JsonReader.Options.of("a");
  private static JsonReader.Options PROPERTY_OPTIONS = JsonReader.Options.of("fc", "sc", "sw", "t");

  private TransformParser() {
  }

  public static Transform parse(JsonReader reader, LottieComposition context) throws IOException {
    Transform model = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAME_OPTIONS)) {
        case 0:
          model = parseProperties(reader, context);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return model == null ? new Transform(null, null, null, null) : model;
  }

  private static Transform parseProperties(JsonReader reader, LottieComposition context) throws IOException {
    IntegerKeyframeAnimation opacity = null;
    IntegerKeyframeAnimation position = null;
    AnimatableFloatValue scale = null;
    AnimatableFloatValue startOpacity = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_OPTIONS)) {
        case 0:
          opacity = AnimatableParser.parseInteger(reader, context);
          break;
        case 1:
          position = AnimatableParser.parseInteger(reader, context);
          break;
        case 2:
          scale = AnimatableParser.parseFloat(reader, context);
          break;
        case 3:
          startOpacity = AnimatableParser.parseFloat(reader, context);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new Transform(opacity, position, scale, startOpacity);
  }
}
