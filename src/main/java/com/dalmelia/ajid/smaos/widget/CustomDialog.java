package com.dalmelia.ajid.smaos.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

public class CustomDialog extends Dialog {

    private View view;
    private Context context;
    private int height;
    private int width;
    private boolean cancelable;
    public boolean dismissed = false;

    private CustomDialog(DialogBuilder builder) {
        super(builder.context);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.cancelable = builder.cancelable;
        this.view = builder.view;
    }

    private CustomDialog(DialogBuilder builder, int themeResId) {
        super(builder.context, themeResId);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.cancelable = builder.cancelable;
        this.view = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // Only touch-outside cancelling is set here; the back key is left at the Dialog default.
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.horizontalWeight = 1.0f;
        params.verticalWeight = 1.0f;
        window.setAttributes(params);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static final class DialogBuilder {
        private Context context;
        private int height;
        private int width;
        private boolean cancelable;
        private View view;
        private int themeResId = -1;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog custom view
         *
         * @param layoutResId layout to inflate as the dialog content
         * @return this builder
         */
        public DialogBuilder setContentView(int layoutResId) {
            // Inflated with no parent, so the layout root's own layout_ attributes are not
            // applied.
            this.view = LayoutInflater.from(context).inflate(layoutResId, null);
            return this;
        }

        /**
         * Set whether touching outside the dialog cancels it
         *
         * @return this builder
         */
        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        /**
         * Append the given views to a LinearLayout inside the content view
         *
         * @param viewId  parent id
         * @param views   views to add
         * @return this builder
         */
        public DialogBuilder addViews(int viewId, List<View> views) {
            // Call setContentView first, or view is null here; viewId must name a LinearLayout in
            // that view.
            LinearLayout group = view.findViewById(viewId);
            for (View v : views) {
                group.addView(v);
            }
            return this;
        }

        public DialogBuilder setClickListener(int id,View.OnClickListener listener){
            // Throws if id is not found in the content view.
            view.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public DialogBuilder addAnimation(LottieAnimationView lottie){
            // The content root must be a LinearLayout; index 0 puts the animation above all other
            // children.
            LinearLayout group = (LinearLayout) view;
            group.addView(lottie,0);
            // Playback starts at build time, before the dialog is shown.
            lottie.playAnimation();
            return this;
        }

        /**
         * Create the custom dialog
         *
         * @return the new dialog
         */
        public CustomDialog create() {
            if (themeResId != -1)
                return new CustomDialog(this, themeResId);
            else
                return new CustomDialog(this);
        }
    }




    public  EditText findEditTextById(int id){
        // Returns null when id is absent and throws if the view is not an EditText.
        return view.findViewById(id);
    }




}
