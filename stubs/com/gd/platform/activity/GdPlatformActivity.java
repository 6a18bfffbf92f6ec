package com.gd.platform.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gd.sdk.util.GDControler;
import com.google.gson.Gson;

/**
 * Plain stand-in base of the GD platform plugin's pages (not rebuilt): shows the extras the page
 * was started with, then lets the page answer the listener GDControler holds for its flow.
 */
public abstract class GdPlatformActivity extends Activity {
    private static final Gson GSON = new Gson();
    private LinearLayout page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        page.addView(view);
        setContentView(page);
        open(GDControler.getInstance());
    }

    /**
     * Answers and finishes at once, or adds the buttons the user answers with.
     */
    protected abstract void open(GDControler controler);

    protected String extra(String name) {
        return getIntent().getStringExtra(name);
    }

    /**
     * The content that GDUtil.toExtraJson sent, or null.
     */
    protected <T> T content(Class<T> type) {
        return GSON.fromJson(extra(type.getSimpleName()), type);
    }

    /**
     * A button that answers, then closes the page.
     */
    protected void button(String word, Runnable answer) {
        Button button = new Button(this);
        button.setText(word);
        button.setOnClickListener(v -> {
            answer.run();
            finish();
        });
        page.addView(button);
    }
}
