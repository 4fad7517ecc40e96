/*
 * Inflates the loader layout into itself; its only state is its visibility, which ShowLoader sets
 * and the continue click clears.
 */
package com.melnenor.weapons.nativeads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnenor.weapons.R;

/**
 * The continue screen over the game: its continue control hides it and tells the listener.
 */
public class LoaderView extends RelativeLayout {

    public interface OnContinueClickListener {
        void ContinueButtonClicked();
    }

    private OnContinueClickListener onContinueClickListener;

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.loader, this);
        findViewById(R.id.continue_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is hidden before the listener runs, so a listener that calls ShowLoader
                // leaves it visible. The listener must be set before the first click.
                setVisibility(GONE);
                onContinueClickListener.ContinueButtonClicked();
            }
        });
    }

    public void setOnContinueClickListener(OnContinueClickListener listener) {
        onContinueClickListener = listener;
    }

    public void ShowLoader() {
        setVisibility(VISIBLE);
    }
}
