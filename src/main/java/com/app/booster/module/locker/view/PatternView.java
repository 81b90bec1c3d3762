/*
 * Draws a 3x3 dot grid and joins the cells of the pattern list with lines, in order. Cells come
 * from a fixed shared table, so the same row and column always give the same Cell object.
 * Positions scale with the view's current size.
 */
package com.app.booster.module.locker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pattern lock board: a 3x3 grid of dots with the cells of a pattern joined in order.
 */
public class PatternView extends View {

    /** One dot of the 3x3 grid. */
    public static final class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            // Only 0 to 2 are valid; any other index throws ArrayIndexOutOfBoundsException.
            return CELLS[row][column];
        }
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Cell> pattern = new ArrayList<>();

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotPaint.setColor(0xFF3F7CF4);
        linePaint.setColor(0xFF3F7CF4);
        // Converts the 4dp line width to pixels using the screen density.
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private float centerX(Cell cell) {
        // Each column gets a third of the width, with its centre in the middle of that third: on a
        // 300-pixel view, columns 0, 1 and 2 sit at 50, 150 and 250.
        return getWidth() * (cell.column * 2 + 1) / 6f;
    }

    private float centerY(Cell cell) {
        return getHeight() * (cell.row * 2 + 1) / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot radius is a thirtieth of the shorter side, which is 10 pixels on a 300 by 300
        // view.
        float radius = Math.min(getWidth(), getHeight()) / 30f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                Cell cell = Cell.of(row, column);
                canvas.drawCircle(centerX(cell), centerY(cell), radius, dotPaint);
            }
        }
        // Starting at 1 draws one segment per consecutive pair, so a pattern with fewer than two
        // cells draws no lines.
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
    }
}
