// Stand-in for the rating dialog library's RatingDialog (g_2) and RatingDialog.Builder (c_2); no registry serves it.
package i3;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * A dialog with a title and a five-star RatingBar. Rating at or above the threshold calls the
 * listener and closes the dialog; a lower rating only closes it.
 */
public class g_2 extends Dialog {

    /** Called with the rating when it reaches the threshold. */
    public interface RatingListener {
        void onRating(float rating);
    }

    private g_2(c_2 builder) {
        super(builder.context);
        int padding = Math.round(24 * builder.context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(builder.context);
        title.setText("How was your experience with us?");
        title.setTextColor(builder.context.getColor(builder.titleTextColor));
        content.addView(title);

        RatingBar ratingBar = new RatingBar(builder.context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(
                ColorStateList.valueOf(builder.context.getColor(builder.ratingBarColor)));
        ratingBar.setProgressBackgroundTintList(
                ColorStateList.valueOf(builder.context.getColor(builder.ratingBarBackgroundColor)));
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            dismiss();
            if (rating >= builder.threshold) {
                builder.listener.onRating(rating);
            }
        });
        content.addView(ratingBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    public static class c_2 {
        private final Context context;
        private int titleTextColor;
        private int ratingBarColor;
        private int ratingBarBackgroundColor;
        private float threshold;
        private RatingListener listener;

        public c_2(Context context) {
            this.context = context;
        }

        /** Title text colour (colour resource id). */
        public c_2 D(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        /** Colour of the filled stars (colour resource id). */
        public c_2 A(int ratingBarColor) {
            this.ratingBarColor = ratingBarColor;
            return this;
        }

        /** Lowest rating that calls the listener. */
        public c_2 F(float threshold) {
            this.threshold = threshold;
            return this;
        }

        /** Colour of the empty stars (colour resource id). */
        public c_2 E(int ratingBarBackgroundColor) {
            this.ratingBarBackgroundColor = ratingBarBackgroundColor;
            return this;
        }

        public c_2 C(RatingListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the dialog; show() displays it. */
        public g_2 z() {
            return new g_2(this);
        }
    }
}
