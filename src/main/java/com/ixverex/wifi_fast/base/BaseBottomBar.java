/*
 * Draws a row of tabs, each an icon above a title, and swaps the matching fragment into a
 * container when a tab is tapped. Callers configure it through the chained setters and addTab,
 * which fill parallel lists indexed by tab, then call loadTabs to load bitmaps, create fragments
 * and show the starting tab. Each layout pass recomputes the tab width, icon rects and title
 * positions that onDraw paints, so drawing relies on layout having run. A completed tap maps its x
 * position to a tab index, notifies the listener, switches fragments through the host activity's
 * fragment manager and redraws.
 */
package com.ixverex.wifi_fast.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.ArrayList;

public class BaseBottomBar extends View {

    private int selectedIndex;
    /**
     * Tab under the current ACTION_DOWN, or -1 when no press is being tracked.
     */
    private int pressedIndex;
    // tab selected when the tabs are loaded
    private int pendingIndex;

    private int tabCount;
    /**
     * Width in pixels of each tab's column, set by computeLayout from the view width.
     */
    private int tabWidth;

    /**
     * fragmentClasses, titles, iconIds and selectedIconIds are parallel lists that addTab appends
     * to together, so one index addresses the same tab in each.
     */
    private final ArrayList<Class<?>> fragmentClasses = new ArrayList<Class<?>>();
    private final ArrayList<String> titles = new ArrayList<String>();
    private final ArrayList<Integer> iconIds = new ArrayList<Integer>();
    private final ArrayList<Integer> selectedIconIds = new ArrayList<Integer>();
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private Fragment currentFragment;
    private int containerId;
    private final Paint paint = new Paint();

    /**
     * Filled by loadTabs in tab order. An entry is null when the tab was added with icon id 0, and
     * onDraw skips it.
     */
    private final ArrayList<Bitmap> normalBitmaps = new ArrayList<Bitmap>();
    private final ArrayList<Bitmap> selectedBitmaps = new ArrayList<Bitmap>();
    /**
     * One rect per tab, created empty by loadTabs and positioned by computeLayout.
     */
    private final ArrayList<Rect> iconRects = new ArrayList<Rect>();

    /**
     * Field initializers run after the View constructor, so getContext is already available to
     * parseColor here.
     */
    private int normalTextColor = parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}), R.color.tab_text_normal);
    private int selectedTextColor = parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}), R.color.tab_text_selected);

    /**
     * These dp values are converted to pixels only in computeLayout, so setters take effect on the
     * next layout pass.
     */
    private int textSize = 10;  // dp

    private int iconSize = 20;  // dp
    private int bottomPadding = 20;  // dp
    private int iconTextGap = 5;  // dp

    // x position of each title
    private final ArrayList<Integer> textX = new ArrayList<Integer>();

    private int textBaseline;
    private Function1<? super Integer, Unit> listener;

    public BaseBottomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        pressedIndex = -1;
    }

    /**
     * Rounds to the nearest pixel: 2.5dp at density 2.625 gives 6.5625 + 0.5, truncated to 7.
     */
    private final int dpToPx(float dp) {
        return (int)(dp * getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    public final BaseBottomBar setIconSize(int size) {
        iconSize = size;
        return this;
    }

    public final BaseBottomBar setTextSize(int size) {
        textSize = size;
        return this;
    }

    public final BaseBottomBar setBottomPadding(int padding) {
        bottomPadding = padding;
        return this;
    }

    public final BaseBottomBar setContainerId(int id) {
        containerId = id;
        return this;
    }

    /**
     * Only records the tab; nothing is loaded or drawn until loadTabs runs.
     */
    public final BaseBottomBar addTab(Class<?> fragmentClass, String title, int icon, int selectedIcon) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        iconIds.add(icon);
        selectedIconIds.add(selectedIcon);
        return this;
    }

    /**
     * Run after every addTab call and after setContainerId, since fragments are created and the
     * first transaction is committed here.
     */
    public final void loadTabs() {
        tabCount = fragmentClasses.size();
        int _tab;
        if (tabCount > 0) {
            _tab = 0;

            int _ctrl;
            do {
                _ctrl = _tab++;
                // load bitmap
                Bitmap normalBitmap = loadBitmap(iconIds.get(_ctrl));
                normalBitmaps.add(normalBitmap);
                Bitmap selectedBitmap = loadBitmap(selectedIconIds.get(_ctrl));
                selectedBitmaps.add(selectedBitmap);
                Rect iconRect = new Rect();
                iconRects.add(iconRect);
                Class<?> fragmentClass = fragmentClasses.get(_ctrl);

                Fragment fragment = null;
                try {
                    // Uses the class's public no-argument constructor; an instantiation or access
                    // failure leaves fragment null and ends in the exception below.
                    fragment = (Fragment) fragmentClass.newInstance();
                } catch (InstantiationException itl) {

                    itl.printStackTrace();
                } catch (IllegalAccessException ile) {

                    ile.printStackTrace();
                }

                if (fragment == null) {
                    throw new NullPointerException();
                }
                fragments.add(fragment);
            } while (_tab < tabCount);


        }

        // Shows the pending tab and records it as selected, so the first draw highlights that tab.
        selectTab(selectedIndex = pendingIndex);
        invalidate();
    }

    public final BaseBottomBar setColors(String normalColor, String selectedColor) {
        normalTextColor = parseColor(normalColor, R.color.tab_text_normal);
        selectedTextColor = parseColor(selectedColor, R.color.tab_text_selected);
        return this;
    }

    // hidden colour texts decode to "": the placeholder colours in res/values stand in for them
    private int parseColor(String color, int placeholder) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so non-empty
        // values are in a form such as "#RRGGBB".
        return color.isEmpty() ? ContextCompat.getColor(getContext(), placeholder) : Color.parseColor(color);
    }

    public final void setOnTabSelectedListener(Function1<? super Integer, Unit> callback) {
        listener = callback;
    }

    @Override
    protected void onDraw(Canvas _canvas) {
        super.onDraw(_canvas);


        // Nothing is drawn before loadTabs has set a tab count.
        if (tabCount == 0) return;
        // Icons are scaled into their rects with anti-aliasing off, and the flag is turned back on
        // before the titles are drawn.
        paint.setAntiAlias(false);

        int _ctrl = 0;
        if (tabCount > 0) {
            _ctrl = 0;

            do {
                int _index = _ctrl++;
                Bitmap bitmap;
                if (_index == selectedIndex) bitmap = selectedBitmaps.get(_index);
                else bitmap = normalBitmaps.get(_index);


                if (bitmap != null) {
                    _canvas.drawBitmap(bitmap, (Rect) null, iconRects.get(_index), this.paint);
                }
            } while (_ctrl < tabCount);
        }

        this.paint.setAntiAlias(true);
        if (tabCount > 0) {
            _ctrl = 0;

            do {
                int _tab = _ctrl++;
                String title = titles.get(_tab);
                if (_tab == selectedIndex) this.paint.setColor(selectedTextColor);
                else this.paint.setColor(normalTextColor);

                int x = textX.get(_tab);
                // x and textBaseline come from computeLayout. The selected title uses
                // selectedTextColor and every other title uses normalTextColor.
                _canvas.drawText(title, x, this.textBaseline, this.paint);
            } while (_ctrl < tabCount);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.computeLayout();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent _ev) {
        switch (_ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressedIndex = indexAt((int) _ev.getX());
                break;
            case MotionEvent.ACTION_UP:
                // Fires only when the finger lifts within the tab it went down in and not above
                // the view. Other actions such as a move leave pressedIndex unchanged.
                if (_ev.getY() >= 0.0F && this.pressedIndex == this.indexAt((int) _ev.getX())) {
                    // The listener is called directly, so setOnTabSelectedListener needs to run
                    // before the first completed tap. It receives the index before the fragment
                    // switch.
                    Function1<? super Integer, Unit> callback = listener;
                    callback.invoke(this.pressedIndex);
                    this.selectTab(this.pressedIndex);
                    this.selectedIndex = this.pressedIndex;
                    this.invalidate();
                }

                this.pressedIndex = -1;
        }

        // Returning true for every event keeps the view receiving the rest of the gesture,
        // including ACTION_UP.
        return true;
    }

    /**
     * Example: width 1081 with 3 tabs gives tabWidth 360, so x 1080 yields 3, clamped to 2.
     * Integer division truncates toward zero, so a small negative x maps to tab 0.
     */
    private final int indexAt(int _x) {
        // the leftover pixels of an uneven width belong to the last tab
        return Math.min(_x / this.tabWidth, this.tabCount - 1);
    }

    private final void selectTab(int index) {


        String value;
        // Tabs 0 and 1 each get their own tracking value, and every later tab shares the default
        // one.
        switch (index) {
            case 0:
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, value, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        Fragment fragment = fragments.get(index);
        int id = this.containerId;
        Context context = this.getContext();
        // The view's context has to be an AppCompatActivity, or this cast throws
        // ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The outgoing fragment is hidden, not removed, so its state stays alive. A fragment
        // already added is only shown again, and one not yet added is added to the container.
        if (fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment).show(fragment);
            } else {
                transaction.show(fragment);
            }
        } else if (currentFragment != null) {
            transaction.hide(currentFragment).add(id, fragment);
        } else {
            transaction.add(id, fragment);
        }

        this.currentFragment = fragment;
        // Commits even after the activity has saved its state, and the change may then be lost if
        // that state is restored.
        transaction.commitAllowingStateLoss();
    }

    private final Bitmap loadBitmap(int icon) {
        Drawable drawable;
        if (icon != 0) {

            drawable = ContextCompat.getDrawable(this.getContext(), icon);
            // The resource has to be a bitmap drawable, since other drawable types fail this cast.
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            return null;
        }
    }

    private final void computeLayout() {
        if (tabCount == 0) return;
        tabWidth = getWidth() / tabCount;
        int totalHeight = getHeight();
        int iconSizePx = dpToPx(iconSize);
        int paddingPx = dpToPx(bottomPadding);
        // Only half of iconTextGap enters the vertical split below.
        int iconTextGapPx = dpToPx((float) iconTextGap / (float) 2);
        int textSizePx = dpToPx(textSize);
        paint.setTextSize((float) textSizePx);
        Rect rect = new Rect();
        paint.getTextBounds(titles.get(0), 0, titles.get(0).length(), rect);
        // Vertical placement is based on the first title's height alone. Example at density 2 with
        // height 200: icon 40px, padding 40px, half gap 5px and a 15px title give topPadding
        // (200-40-5-15)/2 = 70, icon rows 70 to 110 and baseline 130.
        int topPadding = (totalHeight - paddingPx - iconTextGapPx - rect.height()) / 2;
        textBaseline = totalHeight - topPadding;
        // Centres the icon in its column: width 1080 over 3 tabs with a 40px icon gives offset
        // 160, so tab 1 starts at 520.
        int centeringOffset = (this.tabWidth - iconSizePx) / 2;

        if (tabCount > 0) {
            int _tab = 0;

            int _ctrl;
            do {
                _ctrl = _tab++;
                int left = tabWidth * _ctrl + centeringOffset;

                Rect iconRect = iconRects.get(_ctrl);
                iconRect.left = left;
                iconRect.top = topPadding;

                iconRect.right = left + iconSizePx;
                iconRect.bottom = topPadding + iconSizePx;
            } while (_ctrl < tabCount - 1);
        }

        // Rebuilt on every layout, so positions follow the current width and text size.
        textX.clear();
        if (tabCount > 0) {
            int _ctrl = 0;

            int _tab;
            do {
                _tab = _ctrl++;

                String title = titles.get(_tab);
                paint.getTextBounds(title, 0, title.length(), rect);
                // Each title is centred on its own measured width within its column.
                int textOffset = (tabWidth - rect.width()) / 2;
                Integer x = _tab * tabWidth + textOffset;
                textX.add(x);
            } while (_ctrl < tabCount);
        }
    }
}
