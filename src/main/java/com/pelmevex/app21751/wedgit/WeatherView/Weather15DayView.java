/*
 * Copies the day entries in and redraws the whole chart from them on each onDraw. The width is
 * split into equal columns, and the highest high and lowest low set the vertical scale that every
 * point uses. The date and weather text take the top two text rows; the plot spans from three text
 * heights down to two text heights above the bottom. Neighbouring days are joined by an orange
 * line for the highs and a blue line for the lows.
 */
package com.pelmevex.app21751.wedgit.WeatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevex.app21751.entity.weather.Weather15DayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A forecast chart: one column a day with its date and weather, the highs joined by one line and the lows
 * by another.
 */
public class Weather15DayView extends View {

    private final List<Weather15DayEntity.DataBean> days = new ArrayList<>();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint high = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint low = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Weather15DayView(Context context) {
        this(context, null);
    }

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        text.setColor(Color.DKGRAY);
        text.setTextSize(11 * density);
        text.setTextAlign(Paint.Align.CENTER);
        high.setColor(Color.rgb(255, 140, 0));
        high.setStrokeWidth(2 * density);
        low.setColor(Color.rgb(30, 144, 255));
        low.setStrokeWidth(2 * density);
    }

    public void setData(List<Weather15DayEntity.DataBean> data) {
        days.clear();
        // The entries are copied, so later changes to the caller's list do not show; getData
        // returns this internal list, and changes made through it show only after the next redraw.
        days.addAll(data);
        invalidate();
    }

    public List<Weather15DayEntity.DataBean> getData() {
        return days;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (days.isEmpty()) {
            return;
        }
        // The maximum comes from the highs and the minimum from the lows, so both lines fit
        // between top and bottom.
        int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
        for (Weather15DayEntity.DataBean day : days) {
            max = Math.max(max, day.getHigh());
            min = Math.min(min, day.getLow());
        }
        // Equal columns with points at their centres; e.g. 15 days on 1050 px gives 70 px columns
        // centred at 35, 105, and so on.
        float column = (float) getWidth() / days.size();
        float top = text.getTextSize() * 3, bottom = getHeight() - text.getTextSize() * 2;
        // Math.max(1, ...) avoids dividing by zero when every value is equal; e.g. top 90, bottom
        // 540 and a 10-degree range give 45 px per degree.
        float perDegree = (bottom - top) / Math.max(1, max - min);
        for (int i = 0; i < days.size(); i++) {
            Weather15DayEntity.DataBean day = days.get(i);
            float x = column * i + column / 2;
            canvas.drawText(day.getDate() == null ? "" : day.getDate(), x, text.getTextSize(), text);
            canvas.drawText(day.getWeather() == null ? "" : day.getWeather(), x, text.getTextSize() * 2, text);
            // y grows downward, so warmer days subtract more from bottom; e.g. high 25 with min 15
            // at 45 px per degree gives 540 - 450 = 90, the top.
            float yHigh = bottom - (day.getHigh() - min) * perDegree;
            float yLow = bottom - (day.getLow() - min) * perDegree;
            // The high label's baseline sits 4 px above its point; the low label's baseline sits
            // one text height below its point, so the text hangs under it.
            canvas.drawText(day.getHigh() + "°", x, yHigh - 4, text);
            canvas.drawText(day.getLow() + "°", x, yLow + text.getTextSize(), text);
            // Each segment runs back to the previous column's centre, recomputing that day's
            // points on the same scale.
            if (i > 0) {
                Weather15DayEntity.DataBean previous = days.get(i - 1);
                float px = x - column;
                canvas.drawLine(px, bottom - (previous.getHigh() - min) * perDegree, x, yHigh, high);
                canvas.drawLine(px, bottom - (previous.getLow() - min) * perDegree, x, yLow, low);
            }
        }
    }
}
