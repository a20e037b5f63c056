package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge drawn over a corner of a target view.
 */
public interface Badge {

    Badge bindTarget(View targetView);

    /** Shows the number; 0 (or less) hides the badge. */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Corner of the target, as Gravity flags (e.g. Gravity.END | Gravity.TOP). */
    Badge setBadgeGravity(int gravity);
}
