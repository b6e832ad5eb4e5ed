package com.bralerix.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * A setting picked on a slider in a dialog. Its value is read, written, described and felt through
 * a {@link ValueProxy}; the summary shows the value's text. The range comes from the XML attributes
 * minValue, maxValue and stepValue (0, 100 and 1 by default).
 */
public class SeekBarPreference extends Preference {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    /** Reads, writes, describes and plays back the value the slider stands for. */
    public interface ValueProxy {
        int readValue();

        int readDefaultValue();

        void writeValue(int value, String key);

        void removeValue(String key);

        String getValueText(int value);

        void feedbackValue(int value);
    }

    private final int minValue;
    private final int maxValue;
    private final int stepValue;
    private ValueProxy valueProxy;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        minValue = attrs == null ? 0 : attrs.getAttributeIntValue(APP_NS, "minValue", 0);
        maxValue = attrs == null ? 100 : attrs.getAttributeIntValue(APP_NS, "maxValue", 100);
        stepValue = Math.max(1, attrs == null ? 1 : attrs.getAttributeIntValue(APP_NS, "stepValue", 1));
    }

    public void setValueProxy(ValueProxy proxy) {
        valueProxy = proxy;
        setSummary(proxy.getValueText(proxy.readValue()));
    }

    private int clip(int value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    /** Opens the slider dialog over [fragment]; OK stores the value, Default removes it. */
    public void showDialog(PreferenceFragmentCompat fragment) {
        final ValueProxy proxy = valueProxy;
        if (proxy == null) {
            return;
        }
        Context context = fragment.requireContext();
        final TextView valueText = new TextView(context);
        final SeekBar seekBar = new SeekBar(context);
        seekBar.setMax((maxValue - minValue) / stepValue);
        seekBar.setProgress((clip(proxy.readValue()) - minValue) / stepValue);
        valueText.setText(proxy.getValueText(clip(proxy.readValue())));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                valueText.setText(proxy.getValueText(minValue + progress * stepValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                proxy.feedbackValue(minValue + bar.getProgress() * stepValue);
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, 0);
        layout.addView(valueText);
        layout.addView(seekBar);
        new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int value = minValue + seekBar.getProgress() * stepValue;
                    proxy.writeValue(value, getKey());
                    setSummary(proxy.getValueText(value));
                })
                .setNeutralButton(android.R.string.cancel, null)
                .setNegativeButton("Default", (dialog, which) -> {
                    proxy.removeValue(getKey());
                    setSummary(proxy.getValueText(proxy.readDefaultValue()));
                })
                .show();
    }
}
