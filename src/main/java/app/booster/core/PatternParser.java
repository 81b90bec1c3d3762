package app.booster.core;

import com.app.booster.module.locker.view.PatternView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PatternParser {

    public static List<PatternView.Cell> parsePattern(String pattern) {
        List<PatternView.Cell> cells = new ArrayList<>();

        byte[] bytes = pattern.getBytes(StandardCharsets.UTF_8);

        for (byte b : bytes) {
            int value = b - '0';
            int x = value / 3;
            int y = b % 3;
            cells.add(PatternView.Cell.of(x, y));
        }

        return cells;
    }
    
}
