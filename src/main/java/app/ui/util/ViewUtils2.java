/*
 * Gathers unrelated static helpers: SQLite inserts that log failures, list helpers that store an
 * empty list as null, tinting and clickability for text-field icons, and screen sizes cached per
 * orientation. It also holds RecyclerView scrollbar math, recursive file deletion, a dependency
 * cycle check for Firebase components, and UTF-8 multi-byte decoding into chars. Another helper
 * estimates how much of an on-screen rectangle is hidden by views drawn above a view. The only
 * shared state is the four screen-size fields written by getScreenWidth and getScreenHeight. add
 * and remove work as a pair: add creates the list on demand, and remove turns an emptied list back
 * into null.
 */
package app.ui.util;

import app.ui.common.LogHelper$$ExternalSyntheticOutline0;
import app.ui.net.http.log.Logger;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GlideExperiments;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.Component;
import com.google.firebase.components.CycleDetector$ComponentNode;
import com.google.firebase.components.CycleDetector$Dep;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import io.grpc.PersistentHashArrayMappedTrie$Leaf;
import io.grpc.PersistentHashArrayMappedTrie$Node;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static helpers and static caches; nothing below depends on an instance.
 */
public abstract class ViewUtils2 implements GlideExperiments.Experiment {
    /**
     * Cached screen sizes in pixels, one per orientation. A value of 0 means not measured yet, so
     * the getters query the WindowManager and fill the matching field on first use.
     */
    public static int portraitWidth = 0;
    public static int landscapeWidth = 0;
    public static int portraitHeight = 0;
    public static int landscapeHeight = 0;
    /**
     * setTransactionSuccessful is reached only when insertOrThrow succeeds. On SQLException,
     * endTransaction in the finally block rolls the insert back and the failure goes to the Logger
     * reporter. Failures the inner catch does not handle, such as from beginTransaction or
     * endTransaction, reach the outer Throwable catch and are logged through LogHelper instead of
     * thrown.
     */
    public static void insertOrLog(String table, ContentValues values, SQLiteDatabase db) {
        try {
            try {
                db.beginTransaction();
                db.insertOrThrow(table, null, values);
                db.setTransactionSuccessful();
            } catch (SQLException ex) {
                Logger.getInstance().getReporter().report("Exception on insert to "
                                + table + ", db version:" + db.getVersion() + ". Values: " + values.toString() + " caused: " + ex.toString(), 0, 1, true);
            } finally {
                db.endTransaction();
            }
        } catch (Throwable ex) {
            LogHelper$$ExternalSyntheticOutline0.m("Error on insert to " +
                    table + ", db version:" + db.getVersion() + ". Values: " + values.toString() + " caused: " + ex.toString(), 0, 0, true);
        }
    }
    /**
     * Returns the list to use from now on, creating it when list is null. An object already
     * present by equals is not added again, so adding the same item twice leaves one copy.
     */
    public static ArrayList add(Object object, ArrayList list) {
        if (list == null) {
            list = new ArrayList();
        }
        if (!list.contains(object)) {
            list.add(object);
        }
        return list;
    }
    /**
     * The icon is wrapped and mutated before tinting so the tint stays on this drawable rather
     * than on state shared with other drawables from the same resource. A stateful color list is
     * resolved once against the layout's state followed by the icon's state: with 3 layout states
     * and 2 icon states, newState has 5 entries and the icon states sit at indexes 3 and 4. The
     * result is a single-color list, so it does not follow later state changes;
     * refreshIconDrawableState recomputes it.
     */
    public static void applyIconTint(TextInputLayout inputLayout, CheckableImageButton iconView, ColorStateList iconColorStateList, PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            icon = DrawableCompat.wrap(icon).mutate();
            if (iconColorStateList == null || !iconColorStateList.isStateful()) {
                DrawableCompat.setTintList(icon, iconColorStateList);
            } else {
                int[] inputLayoutState = inputLayout.getDrawableState();
                int[] iconViewState = iconView.getDrawableState();
                int defaultStatesSize = inputLayoutState.length;
                int[] newState = Arrays.copyOf(inputLayoutState, inputLayoutState.length + iconViewState.length);
                System.arraycopy(iconViewState, 0, newState, defaultStatesSize, iconViewState.length);
                int color = iconColorStateList.getColorForState(newState, iconColorStateList.getDefaultColor());
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
            }
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
        // wrap can return a new object, so the view is updated only when the drawable changed; a
        // null drawable is left as it is.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }
    /**
     * Returns the cached width for the current orientation when one exists. Otherwise it reads the
     * default display size and caches it, but only for landscape or portrait. Any exception leaves
     * width at 0, which is returned but not cached, so the next call tries again.
     */
    public static int getScreenWidth(Context context) {
        int orient = context.getResources().getConfiguration().orientation;
        if (orient == Configuration.ORIENTATION_LANDSCAPE && landscapeWidth > 0) {
            return landscapeWidth;
        }
        if (orient == Configuration.ORIENTATION_PORTRAIT && portraitWidth > 0) {
            return portraitWidth;
        }
        int width = 0;
        try {
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Point pt = new Point();
            wm.getDefaultDisplay().getSize(pt);
            width = pt.x;
            if (orient == Configuration.ORIENTATION_LANDSCAPE) {
                landscapeWidth = width;
            } else if (orient == Configuration.ORIENTATION_PORTRAIT) {
                portraitWidth = width;
            }
        } catch (Exception e) {
        }
        return width;
    }
    /**
     * Returns false for a null view. A view with no background, or with a background of alpha 0,
     * counts as transparent, and getUncoveredArea then looks through it at its children.
     */
    public static boolean isBackgroundTransparent(View view) {
        if (view == null) return false;
        return (view.getBackground() == null || view.getBackground().getAlpha() == 0);
    }
    /**
     * Throws ArithmeticException naming the operation and both operands when condition is false:
     * message "checkedAdd" with 1 and 2 gives "overflow: checkedAdd(1, 2)".
     */
    public static void checkNoOverflow(String message, int a, int b, boolean condition) {
        if (!condition) {
            throw new ArithmeticException(
                    "overflow: " + message + "(" + a + ", " + b + ")");
        }
    }
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
    }
    /**
     * The message always names the value x, whatever the caller's argument is called.
     */
    public static void checkPositive(int x) {
        if (x <= 0) {
            throw new IllegalArgumentException("x" + " (" + x + ") must be > 0");
        }
    }
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition)
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
    /**
     * Returns the scrollbar thumb size. Without a smooth scrollbar it counts the visible items, so
     * positions 4 and 9 give 6. With one it measures pixels from the start of startChild to the
     * end of endChild, capped at the total space, so 1200 against a total of 1000 gives 1000. Zero
     * children, zero items or a missing edge child give 0.
     */
    public static int computeScrollExtent(RecyclerView.State state,
                                          OrientationHelper orientation,
                                          View startChild, View endChild,
                                          RecyclerView.LayoutManager layoutManager,
                                          boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0
                || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return Math.abs(layoutManager.getPosition(startChild)
                    - layoutManager.getPosition(endChild)) + 1;
        }
        final int extend = orientation.getDecoratedEnd(endChild)
                - orientation.getDecoratedStart(startChild);
        return Math.min(orientation.getTotalSpace(), extend);
    }
    /**
     * Returns the scrollbar thumb position. itemsBefore counts the items ahead of the visible
     * range: minPosition normally, or the items after maxPosition when reversed, so 50 items with
     * maxPosition 12 give 37.
     */
    public static int computeScrollOffset(RecyclerView.State state,
                                          OrientationHelper orientation, View startChild,
                                          View endChild, RecyclerView.LayoutManager layoutManager,
                                          boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null
                || endChild == null) {
            return 0;
        }
        final int minPosition = Math.min(layoutManager.getPosition(startChild),
                layoutManager.getPosition(endChild));
        final int maxPosition = Math.max(layoutManager.getPosition(startChild),
                layoutManager.getPosition(endChild));
        final int itemsBefore =
                reverseLayout
                        ? Math.max(0, state.getItemCount() - maxPosition - 1)
                        : Math.max(0, minPosition);
        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        }
        // Smooth mode turns item counts into pixels using the average visible item size, then adds
        // how far startChild is scrolled past the start padding. For example, 600 pixels over 6
        // items is 100 per item, 4 items before give 400, and a padding of 0 with startChild at
        // -30 adds 30, for 430.
        final int laidOutArea = Math.abs(orientation.getDecoratedEnd(endChild)
                - orientation.getDecoratedStart(startChild));
        final int laidOutRange = Math.abs(layoutManager.getPosition(startChild)
                - layoutManager.getPosition(endChild)) + 1;
        final float avgSizePerRow = (float) laidOutArea / laidOutRange;

        return Math.round(itemsBefore * avgSizePerRow
                + (orientation.getStartAfterPadding()
                - orientation.getDecoratedStart(startChild)));
    }
    /**
     * Returns the total scroll length on the same scale as the two helpers above. It is the item
     * count when not smooth, and otherwise the average visible item size times the item count: 600
     * pixels over 6 items with 50 items gives 5000. The result is truncated, not rounded.
     */
    public static int computeScrollRange(RecyclerView.State state, OrientationHelper orientation, View startChild,
                                         View endChild, RecyclerView.LayoutManager layoutManager,
                                         boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0
                || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        }
        final int laidOutArea = orientation.getDecoratedEnd(endChild)
                - orientation.getDecoratedStart(startChild);
        final int laidOutRange = Math.abs(layoutManager.getPosition(startChild)
                - layoutManager.getPosition(endChild)) + 1;
        return (int) ((float) laidOutArea / laidOutRange * state.getItemCount());
    }
    /**
     * A plain file is deleted directly. For a directory only its children are deleted, each
     * recursively. The result is true only when every child deletion returns true, an empty
     * directory gives true, and a null listing from listFiles gives false.
     */
    public static boolean deleteFilesRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            boolean hasError = true;
            File[] childrens = fileOrDirectory.listFiles();
            if(childrens != null){
                for (File child : childrens) {
                    // The recursive call comes first, so every child is still attempted. hasError
                    // starts true and turns false at the first failed child, then stays false.
                    if (deleteFilesRecursively(child) && hasError) {
                        hasError = true;
                    } else {
                        hasError = false;
                    }
                }
                return hasError;
            } else
                return false;
        } else {
            return fileOrDirectory.delete();
        }
    }
    /**
     * Runs a topological sort over the components. It throws IllegalArgumentException for a second
     * provider of a non-set interface and DependencyCycleException when a cycle remains.
     */
    public static void detect(ArrayList<Component<?>> components) {
        // Step 1: Locate the component that provides each instantiable interface.
        // Map from interfaces to their providers.
        Map<CycleDetector$Dep, Set<CycleDetector$ComponentNode>> interfaceMap =
                new HashMap<>(components.size());

        for (Component<?> component : components) {
            CycleDetector$ComponentNode node = new CycleDetector$ComponentNode(component);

            for (Qualified<?> provided : component.getProvidedInterfaces()) {
                // Components that are not values register under set keys, so several may provide
                // the same interface. Value components use non-set keys, and a second provider of
                // one throws.
                boolean set = !component.isValue();
                CycleDetector$Dep key = new CycleDetector$Dep(provided, set);
                if (!interfaceMap.containsKey(key)) {
                    interfaceMap.put(key, new HashSet<CycleDetector$ComponentNode>());
                }
                Set<CycleDetector$ComponentNode> components1 = interfaceMap.get(key);

                // Multiple components cannot provide the same interface unless it is a set dependency.
                if (!components1.isEmpty() && !set) {
                    throw new IllegalArgumentException(
                            String.format("Multiple components provide %s.", provided));
                }

                components1.add(node);
            }
        }

        // Step 2: Add edges between dependencies and dependents.
        // Every dependency of the component is connected to the component
        for (Set<CycleDetector$ComponentNode> components1 : interfaceMap.values()) {
            for (CycleDetector$ComponentNode node : components1) {
                for (Dependency dependency : node.component.getDependencies()) {
                    // Only direct-injection dependencies become edges, and a dependency with no
                    // provider in the map is skipped rather than reported.
                    if (!dependency.isDirectInjection()) {
                        continue;
                    }
                    CycleDetector$Dep dep = new CycleDetector$Dep(dependency.getInterface(), dependency.isSet());
                    Set<CycleDetector$ComponentNode> components2 = interfaceMap.get(dep);
                    if (components2 == null) {
                        continue;
                    }
                    for (CycleDetector$ComponentNode dependencyNode : components2) {
                        node.dependencies.add(dependencyNode);
                        dependencyNode.dependents.add(node);
                    }
                }
            }
        }

        // Step 3: Check for a dependency cycle
        Set<CycleDetector$ComponentNode> allNodes = new HashSet<>();
        for (Set<CycleDetector$ComponentNode> nodes : interfaceMap.values()) {
            allNodes.addAll(nodes);
        }
        Set<CycleDetector$ComponentNode> discoveredComponents = new HashSet<>();
        // Nodes that nothing depends on start the sort. Each processed node is removed from the
        // dependents of what it depends on, and a dependency whose dependents become empty is
        // queued. For A needing B and B needing A, no node starts, discoveredCount stays 0 and
        // both are reported.
        for (CycleDetector$ComponentNode node : allNodes) {
            if (node.dependents.isEmpty()) {
                discoveredComponents.add(node);
            }
        }
        int discoveredCount = 0;
        while (!discoveredComponents.isEmpty()) {
            CycleDetector$ComponentNode node = discoveredComponents.iterator().next();
            discoveredComponents.remove(node);

            discoveredCount++;

            for (CycleDetector$ComponentNode dependency : node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    discoveredComponents.add(dependency);
                }
            }
        }

        // A count short of the component total means some nodes never lost all their dependents;
        // those still holding both dependents and dependencies are reported as the cycle.
        if (discoveredCount != components.size()) {
            ArrayList<Component<?>> componentsInCycle = new ArrayList<>();
            for (CycleDetector$ComponentNode node : allNodes) {
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    componentsInCycle.add(node.component);
                }
            }

            throw new DependencyCycleException(componentsInCycle);
        }
    }
    /**
     * Writes a surrogate pair at resultPos and resultPos + 1, so resultArr needs two free slots.
     * For F0 9F 98 80 the code point is 0x1F600, giving high surrogate 0xD83D and low surrogate
     * 0xDE00. Any byte after the first that is not a trailing byte throws.
     */
    public static void handleFourBytes(byte b1, byte b2, byte b3, byte b4, char[] resultArr, int resultPos) {
        // The shift check keeps the code point's plane between 1 and 16.
        if (!isNotTrailingByte(b2) && (((b1 << 28) + (b2 + 112)) >> 30) == 0 &&
                !isNotTrailingByte(b3) &&
                !isNotTrailingByte(b4)) {
            int codePoint =
                    (b1 & 0x07) << 18
                            | (b2 & 0x3F) << 12
                            | (b3 & 0x3F) << 6
                            | (b4 & 0x3F);
            resultArr[resultPos] = (char) ((codePoint >>> 10)
                    + (Character.MIN_HIGH_SURROGATE - (Character.MIN_SUPPLEMENTARY_CODE_POINT >>> 10)));
            resultArr[resultPos + 1] = (char) ((codePoint & 0x3ff)
                    + Character.MIN_LOW_SURROGATE);
        } else {
            throw new IllegalArgumentException("Invalid UTF-8");
        }
    }
    /**
     * Decodes three bytes into one char, so E2 82 AC gives 0x20AC. The comparisons use signed
     * bytes, so b2 >= (byte) 0xA0 selects trailing bytes 0xA0 to 0xBF.
     */
    public static void handleThreeBytes(byte b1, byte b2, byte b3, char[] resultArr, int resultPos) {
        // Rejects overlong encodings and surrogate code points.
        if (!isNotTrailingByte(b2) &&
                        (b1 != (byte) 0xE0 || b2 >= (byte) 0xA0) &&
                        (b1 != (byte) 0xED || b2 < (byte) 0xA0) &&
                        !isNotTrailingByte(b3)) {
            resultArr[resultPos] = (char) (
                    (b1 & 0x0F) << 12
                            | ((b2 & 0x3F) << 6)
                            | (b3 & 0x3F));
        } else {
            throw new IllegalArgumentException("Invalid UTF-8");
        }
    }
    /**
     * The signed test rejects lead bytes 0x80 to 0xC1, which include the overlong leads 0xC0 and
     * 0xC1. For C3 A9 the result is (0x03 << 6) | 0x29 = 0xE9.
     */
    public static void handleTwoBytes(byte b1, byte b2, char[] resultArr, int resultPos) {
        if (b1 >= (byte) 0xC2) {
            if (!isNotTrailingByte(b2)) {
                resultArr[resultPos] =
                        (char) ((b1 & 0x1F) << 6 | (b2 & 0x3F));
            } else {
                throw new IllegalArgumentException("Invalid UTF-8: Illegal trailing byte in 2 bytes utf");
            }
        } else {
            throw new IllegalArgumentException("Invalid UTF-8: Illegal leading byte in 2 bytes utf");
        }
    }
    /**
     * Bytes are signed, so this is true for 0x00 to 0x7F and 0xC0 to 0xFF; only 0x80 to 0xBF count
     * as trailing bytes.
     */
    public static boolean isNotTrailingByte(byte b) {
        return b > (byte) 0xBF;
    }
    /**
     * Non-negative signed bytes are exactly 0x00 to 0x7F, the single-byte range.
     */
    public static boolean isOneByte(byte b) {
        return b >= 0;
    }
    /**
     * Starts a trie with a single leaf when root is null; otherwise delegates to the node with the
     * key's hash at depth 0. Callers must use the returned node as the root from then on.
     */
    public static PersistentHashArrayMappedTrie$Node put(PersistentHashArrayMappedTrie$Node root, Object key, Object value) {
        PersistentHashArrayMappedTrie$Node ret;
        if (root == null) {
            ret = new PersistentHashArrayMappedTrie$Leaf(key, value);
        } else {
            ret = root.put(key, value, key.hashCode(), 0);
        }
        return ret;
    }
    /**
     * Unlike applyIconTint, this acts only for a stateful color list and always sets the wrapped
     * drawable. The color is recomputed from the current layout and icon states, merged in the
     * same order.
     */
    public static void refreshIconDrawableState(TextInputLayout inputLayout, CheckableImageButton iconView,
                                                ColorStateList iconColorStateList) {
        final Drawable icon = iconView.getDrawable();
        if (iconView.getDrawable() != null && iconColorStateList != null && iconColorStateList.isStateful()) {
            final int[] inputState = inputLayout.getDrawableState();
            final int[] iconState = iconView.getDrawableState();
            final int defaultStatesSize = inputState.length;
            final int[] newState = Arrays.copyOf(inputState, inputState.length + iconState.length);
            System.arraycopy(iconState, 0, newState, defaultStatesSize, iconState.length);

            int color = iconColorStateList.getColorForState(newState, iconColorStateList.getDefaultColor());
            Drawable wrappedIcon = DrawableCompat.wrap(icon).mutate();
            DrawableCompat.setTintList(wrappedIcon, ColorStateList.valueOf(color));
            iconView.setImageDrawable(wrappedIcon);
        }
    }
    /**
     * Removes one occurrence of the object. An emptied list is returned as null, so callers must
     * store the result, and add creates a fresh list next time.
     */
    public static ArrayList remove(Object exception, ArrayList list) {
        if (list != null) {
            list.remove(exception);
            if (list.isEmpty()) {
                list = null;
            }
        }
        return list;
    }
    /**
     * The icon is focusable and important for accessibility when it has either kind of listener,
     * but clickable and pressable only with a click listener. longClickListener is only tested for
     * null; it is not attached here.
     */
    public static void setIconClickable(CheckableImageButton iconView, View.OnLongClickListener longClickListener) {
        boolean hasOnClickListeners = (ViewCompat.hasOnClickListeners(iconView));
        boolean hasOnLongClickListeners = (longClickListener != null);
        boolean isClickable = hasOnClickListeners || hasOnLongClickListeners;
        iconView.setFocusable(isClickable);
        iconView.setClickable(hasOnClickListeners);
        iconView.setPressable(hasOnClickListeners);
        iconView.setLongClickable(hasOnLongClickListeners);
        ViewCompat.setImportantForAccessibility(
                iconView,
                isClickable
                        ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                        : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
    /**
     * Reads the attribute from the platform Animation_Activity style and returns its resource id,
     * or -1 when the style does not set it. recycle must follow the read because TypedArray
     * instances are pooled.
     */
    public static int toActivityTransitResId(int toActivityTransitAttr, Context context) {
        TypedArray a =
                context.obtainStyledAttributes(
                        android.R.style.Animation_Activity, new int[] {toActivityTransitAttr});
        int resId = a.getResourceId(0, -1);
        a.recycle();

        return resId;
    }
    /**
     * Long overload of the int check above, with the condition first.
     */
    public static void checkNoOverflow(boolean condition, String message, long a, long b) {
        if (!condition) {
            throw new ArithmeticException("overflow: " + message + "(" + a + ", " + b + ")");
        }
    }
    public static void checkNonNegative(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
    }
    public static void checkPositive(long x) {
        if (x <= 0) {
            throw new IllegalArgumentException("x" + " (" + x + ") must be > 0");
        }
    }
    /**
     * Estimates how much of areaToCover is hidden by views drawn above view, returning
     * minValuableArea at once whenever the view counts as hidden or detached. Overlays are the
     * later siblings of view's ancestors, and transparent ones are searched for opaque
     * descendants. Overlay rectangles are then cut out of areaToCover piece by piece.
     */
    public static float getUncoveredArea(final View view, final Rect areaToCover, final float minValuableArea, boolean findForMinAreaOnly) {
        /** List of VIEWGROUPS that are root, parents */
        LinkedList<ViewGroup> parents = new LinkedList();
        /** List of overlay AREAS that intersect the area to cover */
        LinkedList<Rect> overlays = new LinkedList();
        /** List of AREAS to cover */
        LinkedList<Rect> areasToCheck = new LinkedList();
        /** Tmp list of VIEW that is child of parent VIEWGROUPS */
        LinkedList<View> viewList = new LinkedList();
        /** Tmp copy of the AREAS to cover */
        ArrayList<Rect> checkingRect = new ArrayList();

        areasToCheck.add(areaToCover);
        // 1. collect root node of systems
        ViewGroup parent = (ViewGroup) view.getParent();
        final View viewRoot = view.getRootView();
        View activityContent = null;
        try {
            activityContent = ((Activity) view.getContext()).findViewById(android.R.id.content);
        } catch (Exception e) {
        }
        // Walks up from the direct parent and stops at the root's direct child, which is not
        // collected. Each ancestor goes to the front of parents, so the outermost one is checked
        // first. The view counts as hidden if an ancestor is invisible or fully transparent. With
        // findForMinAreaOnly and a content view found, so does an ancestor other than the content
        // view that has a zero layout width or height.
        while (parent != null && parent.getParent() != viewRoot) {
            if (parent.getVisibility() != View.VISIBLE || parent.getAlpha() == 0) {
                return minValuableArea;
            } else {
                if (activityContent != null && findForMinAreaOnly && parent != activityContent) {
                    if (parent.getLayoutParams().height == 0 || parent.getLayoutParams().width == 0) {
                        return minValuableArea;
                    }
                }
            }
            parents.addFirst(parent);
            parent = (ViewGroup) parent.getParent();
        }
        // A null parent means the chain never reached the root view, and this is treated the same
        // as hidden.
        if (parent == null) {
            return minValuableArea;
        }
        // check if child of viewRoot can cover me
        // 2. collect overlay
        for (final ViewGroup node : parents) {
            parent = (ViewGroup) node.getParent();
            if (parent == null) {
                return minValuableArea;
            }
            if ("viewpager".equalsIgnoreCase(parent.getClass().getSimpleName())) { // skip view pagers
                continue;
            }
            int indexNode = parent.indexOfChild(node);
            // Children with a higher index draw after node, so only those are treated as possible
            // overlays.
            if (indexNode < parent.getChildCount() - 1) { // if not parent view last item
                for (int i = indexNode + 1; i < parent.getChildCount(); i++) { // check list view on top (in child)
                    // check transparent background of that PARENT to above overlay views
                    // if not transparent, add that
                    final View candidateOverlay = parent.getChildAt(i);
                    if (!isBackgroundTransparent(candidateOverlay)) {
                        if (candidateOverlay.getVisibility() == View.VISIBLE && candidateOverlay.getAlpha() != 0) {
                            viewList.addFirst(candidateOverlay); // push to view
                        }
                    } else { // if transparent, check all node leaf :(
                        List<View> vLeafs = null;
                        if (candidateOverlay instanceof ViewGroup && candidateOverlay.getVisibility() == View.VISIBLE && candidateOverlay.getAlpha() != 0) {
                            ListIterator<ViewGroup> iter;
                            LinkedList<ViewGroup> vGroups = new LinkedList();
                            vLeafs = new ArrayList();
                            vGroups.add(((ViewGroup) candidateOverlay));
                            // Walks the transparent overlay's subtree. Opaque visible children,
                            // whether groups or leaves, are collected, transparent visible groups
                            // are searched further, and transparent leaves are ignored.
                            iter = vGroups.listIterator();
                            // collecting nodes to find leaf
                            while (iter.hasNext()) {
                                final ViewGroup vGroup = iter.next();
                                iter.remove();
                                int childCount = vGroup.getChildCount();
                                for (int j = 0; j < childCount; j++) {
                                    int index = j;
                                    View lastChild = vGroup.getChildAt(index);
                                    if (lastChild.getVisibility() != View.VISIBLE || lastChild.getAlpha() == 0) {
                                        continue;
                                    }
                                    if (lastChild instanceof ViewGroup) {
                                        if (isBackgroundTransparent(lastChild)) {
                                            // Calling iter.add and then previous leaves the cursor
                                            // before the new group, so the outer while visits it
                                            // next and nested transparent groups are searched to
                                            // any depth.
                                            iter.add(((ViewGroup) lastChild)); // check node one by one, not include only child more
                                            iter.previous(); // reduce cursor by 1
                                        } else { // if not transparent, add node
                                            vLeafs.add(lastChild);
                                        }
                                    } else { // if leaf
                                        if (!isBackgroundTransparent(lastChild)) {
                                            vLeafs.add(lastChild); // if not transparent, add leaf
                                        }
                                    }
                                }
                            }
                            if (vLeafs.isEmpty()) {
                                vLeafs = null;
                            }
                        }
                        if (vLeafs != null) {
                            // Collected leaves go to the front of viewList, as do opaque siblings,
                            // so overlays found later come first.
                            viewList.addAll(0, vLeafs);
                        }
                    }
                }
            }
        }
        float finalArea = 0;
        int foundIndex = 0;
        // Each overlay's visible rect is clipped to areaToCover and saved. finalArea holds the
        // clipped area of the latest overlay, not a sum. If one overlay alone reaches
        // minValuableArea, foundIndex is set and the method returns minValuableArea.
        for (final View overlayView : viewList) {
            if (finalArea >= minValuableArea) { // it's good enough
                break;
            }
            try {
                if (overlayView != null && overlayView.getTag() != null
                        && ((String) overlayView.getTag()).contains("BTN_CLOSE")) {
                    continue; // no concern
                }
            } catch (Exception e) {
                //java.lang.ClassCastException: java.lang.Integer cannot be cast to java.lang.String"
            }
            Rect viewArea = new Rect();
            if (overlayView.getGlobalVisibleRect(viewArea)) {
                if (findForMinAreaOnly) {
                    viewArea.top++;
                }
                if (viewArea.intersect(areaToCover)) {
                    overlays.add(viewArea); // good to check
                    finalArea = viewArea.width() * viewArea.height();
                    if (finalArea >= minValuableArea)
                        foundIndex = 1;
                }
            }
        }
        if (foundIndex != 0) {
            return minValuableArea;
        }
        // Zero overlays return 0, and a single overlay returns its own clipped area without any
        // splitting.
        if (overlays.isEmpty())
            return finalArea;
        if (overlays.size() == 1)
            return finalArea;

        // Each overlay cuts every intersecting piece of areasToCheck into up to eight rectangles
        // around the overlap, corners and edges clockwise from the top left, and drops empty ones.
        // For piece (0,0,100,100) and overlap (20,20,60,60), the eight pieces total 10000 - 1600 =
        // 8400. checkingRect is a snapshot, so pieces added for one overlay are only cut by later
        // overlays.
        for (final Rect overlayArea : overlays) {
            Rect r1, r2, c = null;
            checkingRect.clear();
            checkingRect.addAll(areasToCheck);
            for (int i = 0; i < checkingRect.size(); i++) {
                r1 = new Rect(overlayArea);
                r2 = checkingRect.get(i);
                // intersect replaces r1, a copy of overlayArea, with the overlap with this piece.
                if (r1.intersect(r2)) { //  we can split this areaToCover
                    areasToCheck.remove(checkingRect.get(i));
                    for (int d = 1; d < 9; d++) {
                        c = new Rect();
                        switch (d) {
                            case 1:
                                c.set(r2.left, r2.top, r1.left, r1.top);
                                break;
                            case 2:
                                c.set(r1.left, r2.top, r1.right, r1.top);
                                break;
                            case 3:
                                c.set(r1.right, r2.top, r2.right, r1.top);
                                break;
                            case 4:
                                c.set(r1.right, r1.top, r2.right, r1.bottom);
                                break;
                            case 5:
                                c.set(r1.right, r1.bottom, r2.right, r2.bottom);
                                break;
                            case 6:
                                c.set(r1.left, r1.bottom, r1.right, r2.bottom);
                                break;
                            case 7:
                                c.set(r2.left, r1.bottom, r1.left, r2.bottom);
                                break;
                            case 8:
                                c.set(r2.left, r1.top, r1.left, r1.bottom);
                                break;
                            default:
                                break;
                        }
                        if (c.height() > 0 && c.width() > 0) {
                            areasToCheck.add(c);
                        }
                    }
                }
            }
        }
        // The summed uncovered pieces replace finalArea only when they fall below minValuableArea,
        // and then as the shortfall: 3000 uncovered against 5000 gives 2000. Otherwise, or when
        // nothing is left uncovered, finalArea keeps the latest overlay's clipped area.
        if (!areasToCheck.isEmpty()) {
            float uncoveredArea = 0;
            for (Rect a : areasToCheck) {
                uncoveredArea += a.width() * a.height();
            }
            if (uncoveredArea < minValuableArea) {
                uncoveredArea = minValuableArea - uncoveredArea;
                finalArea = uncoveredArea;
            }
        }
        return finalArea;
    }
    /**
     * Uses the same orientation-keyed caching and failure handling as getScreenWidth, but reads
     * the display height.
     */
    public static int getScreenHeight(Context context) {
        int orient = context.getResources().getConfiguration().orientation;
        if (orient == Configuration.ORIENTATION_LANDSCAPE && landscapeHeight > 0) {
            return landscapeHeight;
        }
        if (orient == Configuration.ORIENTATION_PORTRAIT && portraitHeight > 0) {
            return portraitHeight;
        }
        int height = 0;
        try {
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Point pt = new Point();
            wm.getDefaultDisplay().getSize(pt);
            height = pt.y;
            if (orient == Configuration.ORIENTATION_LANDSCAPE) {
                landscapeHeight = height;
            } else if (orient == Configuration.ORIENTATION_PORTRAIT) {
                portraitHeight = height;
            }
        } catch (Exception e) {
        }
        return height;
    }
}
