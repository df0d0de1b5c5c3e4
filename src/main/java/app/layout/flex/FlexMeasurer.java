package app.layout.flex;

import app.sdk.core.ui.render.common.RenderContext;
import app.sdk.core.ui.render.layout.model.LayoutConstants;
import app.sdk.core.ui.render.layout.model.LayoutNode;
import app.sdk.core.ui.render.layout.model.NodeStyle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sizes a tree of LayoutNodes. Each child group is laid out as a horizontal row, and the groups
 * are stacked vertically. Node and group sizes are cached by key only, not by available size. A
 * cached size is therefore reused for any later size until invalidateNode, invalidateGroup or
 * clearCache removes it.
 */
public final class FlexMeasurer {
    public final double density;
    public final int maxLines;
    public final double fontScale;
    public final String fontFamily;
    public final RenderContext context;

    public Map<String, MeasuredSize> nodeSizes = new HashMap<>();
    public Map<String, MeasuredSize> groupSizes = new HashMap<>();
    public Map<String, MeasuredSize> textCache = new HashMap<>();

    public FlexMeasurer(double density, int maxLines, double fontScale, String fontFamily, RenderContext context) {
        Math.random();
        this.density = density;
        this.maxLines = maxLines;
        this.fontScale = fontScale;
        this.fontFamily = fontFamily;
        this.context = context;
    }

    /**
     * Returns null for a null node. A cached 0x0 entry counts as a miss and is recomputed, so a
     * node sized 0x0 is measured again on every call.
     */
    public MeasuredSize measure(LayoutNode layoutNode, float availableWidth, float availableHeight) {
        MeasuredSize measuredSize;
        if (layoutNode == null) {
            return null;
        }
        MeasuredSize cachedNode = getCachedNode(layoutNode);
        if (cachedNode == null || (cachedNode.width == 0.0f && cachedNode.height == 0.0f)) {
            MeasuredSize uncached = measureUncached(layoutNode, availableWidth, availableHeight);
            String key = layoutNode.getKey();
            measuredSize = uncached;
            this.nodeSizes.put(key, measuredSize);
        } else {
            measuredSize = cachedNode;
        }
        return measuredSize;
    }

    /**
     * A non-positive available width or height gives 0x0. Fixed-size nodes go through resolveSize.
     * Other nodes are sized from their child groups plus padding.
     */
    public MeasuredSize measureUncached(LayoutNode layoutNode, float availableWidth, float availableHeight) {
        MeasuredSize result;
        MeasuredSize measuredSize = new MeasuredSize();
        if (availableHeight <= 0.0f || availableWidth <= 0.0f) {
            measuredSize.width = 0.0f;
            measuredSize.height = 0.0f;
            result = measuredSize;
        } else if (layoutNode.isFixedSize()) {
            result = resolveSize(layoutNode, availableWidth, availableHeight);
        } else {
            float maxWidth = layoutNode.getMaxWidth();
            float aspectRatio = layoutNode.getAspectRatio();
            float horizontalPadding = layoutNode.getHorizontalPadding();
            float verticalPadding = layoutNode.getVerticalPadding();
            NodeStyle style = layoutNode.getContent().getStyle();
            String widthType = style.getWidthType();
            String heightType = style.getHeightType();
            // Flex and auto widths start from the whole available width. An auto width is narrowed
            // after the children are measured.
            float outerWidth = Math.min(maxWidth, availableWidth);
            if (TextUtils.equals(widthType, "flex") || TextUtils.equals(widthType, "auto")) {
                outerWidth = availableWidth;
            }
            float contentWidth = outerWidth - horizontalPadding;
            float outerHeight;
            if (TextUtils.equals(heightType, "scale")) {
                // Example: contentWidth 300, aspectRatio 1.5 and verticalPadding 10 give
                // round(200) + 10 = 210. If only 150 is available, the width becomes round(1.5 *
                // 140) = 210 and the height becomes 150.
                outerHeight = ((float) Math.round(contentWidth / aspectRatio)) + verticalPadding;
                if (outerHeight > availableHeight) {
                    contentWidth = (float) Math.round(aspectRatio * (availableHeight - verticalPadding));
                    outerHeight = availableHeight;
                }
            } else {
                // For any other height type, the getAspectRatio value serves as the outer height,
                // capped by the available height.
                outerHeight = TextUtils.equals(heightType, "auto") || TextUtils.equals(heightType, "flex") ? availableHeight : Math.min(aspectRatio, availableHeight);
            }
            float contentHeight = outerHeight - verticalPadding;
            List<List<LayoutNode>> childGroups = layoutNode.getChildGroups();
            float maxChildWidth = 0.0f;
            float totalHeight = 0.0f;
            float flexGroupCount = 0.0f;
            // The first pass measures every group at the full content size. Only groups without a
            // flex child count toward the widest width, and every group adds to the total height.
            for (List<LayoutNode> group : childGroups) {
                MeasuredSize groupSize = measureGroup(group, contentWidth, contentHeight);
                if (hasFlexChild(group)) {
                    flexGroupCount += 1.0f;
                } else {
                    maxChildWidth = Math.max(maxChildWidth, groupSize.width);
                }
                totalHeight += groupSize.height;
            }
            if (TextUtils.equals(widthType, "auto")) {
                // If every group is flex, the auto width takes the whole available width.
                // Otherwise all groups are dropped from the cache and measured again at the widest
                // non-flex width, so they share one width.
                if (flexGroupCount == childGroups.size()) {
                    contentWidth = availableWidth;
                } else {
                    for (List<LayoutNode> group : childGroups) {
                        invalidateGroup(group);
                        measureGroup(group, maxChildWidth, contentHeight);
                    }
                    contentWidth = maxChildWidth;
                }
            }
            // An auto height shrinks to the summed group heights when they fit. Fixed and flex
            // heights redistribute only when the children overflow.
            if (TextUtils.equals(heightType, "auto")) {
                if (totalHeight <= availableHeight) {
                    contentHeight = totalHeight;
                } else {
                    distributeGroup(childGroups, contentWidth, contentHeight);
                }
            } else if ((TextUtils.equals(heightType, "fixed") || TextUtils.equals(heightType, "flex")) && contentHeight < totalHeight) {
                distributeGroup(childGroups, contentWidth, contentHeight);
            }
            float finalHeight = contentHeight + verticalPadding;
            // Padding can never push the result past the available size.
            measuredSize.width = Math.min(contentWidth + horizontalPadding, availableWidth);
            measuredSize.height = Math.min(finalHeight, availableHeight);
            result = measuredSize;
        }
        return result;
    }

    /**
     * The text cache key joins the node key with both sizes, e.g. "n1_120.0_40.0", so each size is
     * measured once per node. A null style gives 0x0 without touching the cache.
     */
    public MeasuredSize measureText(LayoutNode layoutNode, float availableWidth, float availableHeight) {
        MeasuredSize measuredSize = new MeasuredSize();
        if (layoutNode.getContent().getStyle() == null) {
            return measuredSize;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(layoutNode.getKey());
        sb.append("_");
        sb.append(availableWidth);
        sb.append("_");
        sb.append(availableHeight);
        String key = sb.toString();
        MeasuredSize textSize;
        if (this.textCache.containsKey(key)) {
            textSize = this.textCache.get(key);
        } else {
            NodeStyle style = layoutNode.getContent().getStyle();
            layoutNode.getContent().getText();
            style.prepare();
            float fontSize = style.getFontSize();
            int letterSpacing = style.getLetterSpacing();
            double lineHeight = style.getLineHeight();
            int fontWeight = style.getFontWeight();
            boolean isBold = style.isBold();
            boolean isItalic = style.isItalic();
            int lineClamp = style.getLineClamp();
            String text = layoutNode.getContent().getText();
            JSONObject textParams = new JSONObject();
            try {
                textParams.put("fontSize", fontSize);
                textParams.put("letterSpacing", letterSpacing);
                textParams.put("lineHeight", lineHeight);
                textParams.put("maxWidth", availableWidth);
                textParams.put("fontWeight", fontWeight);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The cache holds the raw result. Clamping to the available size happens per call
            // below.
            textSize = TextMeasurer.measure(text, layoutNode.getContent().getType(), textParams.toString(), isBold, isItalic, lineClamp, layoutNode, this.density, this.maxLines, this.fontScale, this.fontFamily, this.context);
            this.textCache.put(key, textSize);
        }
        float textWidth = textSize.width;
        float textHeight = textSize.height;
        measuredSize.width = Math.min(textWidth, availableWidth);
        measuredSize.height = Math.min(textHeight, availableHeight);
        return measuredSize;
    }

    /**
     * Sizes a leaf node. The style must be non-null here. With an auto height, the aspectRatio
     * variable is reused to hold the measured text height plus vertical padding, which then
     * becomes the height.
     */
    public MeasuredSize resolveSize(LayoutNode layoutNode, float availableWidth, float availableHeight) {
        if (TextUtils.isEmpty(layoutNode.getContent().getText()) && layoutNode.getContent().getStyle().getFontFile() == null) {
            return new MeasuredSize(0.0f, 0.0f);
        }
        if (TextUtils.equals(layoutNode.getContent().getType(), "creative-playable-bait")) {
            return new MeasuredSize(0.0f, 0.0f);
        }
        float maxWidth = layoutNode.getMaxWidth();
        float aspectRatio = layoutNode.getAspectRatio();
        NodeStyle style = layoutNode.getContent().getStyle();
        String widthType = style.getWidthType();
        String heightType = style.getHeightType();
        float baseSize = layoutNode.getBaseSize();
        float baseCount = layoutNode.getBaseCount();
        float horizontalPadding = layoutNode.getHorizontalPadding();
        float verticalPadding = layoutNode.getVerticalPadding();
        if (TextUtils.equals(widthType, "fixed")) {
            availableWidth = Math.min(maxWidth, availableWidth);
            if (TextUtils.equals(heightType, "auto")) {
                aspectRatio = measureText(layoutNode, availableWidth - horizontalPadding, availableHeight - verticalPadding).height + verticalPadding;
            }
        } else if (TextUtils.equals(widthType, "auto")) {
            MeasuredSize measureText = measureText(layoutNode, availableWidth - horizontalPadding, availableHeight - verticalPadding);
            availableWidth = measureText.width + horizontalPadding;
            if (TextUtils.equals(heightType, "auto")) {
                aspectRatio = measureText.height + verticalPadding;
            }
        } else if (TextUtils.equals(widthType, "flex")) {
            if (TextUtils.equals(heightType, "auto")) {
                aspectRatio = measureText(layoutNode, availableWidth - horizontalPadding, availableHeight - verticalPadding).height + verticalPadding;
            }
        } else {
            availableWidth = maxWidth;
        }
        // Example: width 200, baseSize 20, aspectRatio 2 and baseCount 10 give round(180 / 2) + 10
        // = 100. If that exceeds the available height, the width is reduced instead and the height
        // stays at the available height.
        if (TextUtils.equals(heightType, "scale")) {
            float round = ((float) Math.round((availableWidth - baseSize) / aspectRatio)) + baseCount;
            if (round > availableHeight) {
                availableWidth = baseSize + ((float) Math.round(aspectRatio * (availableHeight - baseCount)));
            } else {
                availableHeight = round;
            }
        } else if (TextUtils.equals(heightType, "fixed")) {
            availableHeight = Math.min(aspectRatio + baseCount, availableHeight);
        } else if (!TextUtils.equals(heightType, "flex")) {
            // Any height type other than scale, fixed or flex uses the aspectRatio value as the
            // height itself.
            availableHeight = aspectRatio;
        }
        MeasuredSize measuredSize = new MeasuredSize();
        measuredSize.width = availableWidth;
        measuredSize.height = availableHeight;
        return measuredSize;
    }

    /**
     * Drops the node and, recursively, every group and node below it. The text cache is left
     * alone, since it is keyed by size.
     */
    public final void invalidateNode(LayoutNode layoutNode) {
        String key = layoutNode.getKey();
        this.nodeSizes.remove(key);
        List<List<LayoutNode>> childGroups = layoutNode.getChildGroups();
        if (childGroups != null && childGroups.size() > 0) {
            for (List<LayoutNode> list : childGroups) {
                invalidateGroup(list);
            }
        }
    }

    /**
     * Measures one group as a row. A cached 0x0 counts as a miss. A group without row nodes stores
     * 0x0 and is therefore recomputed on each call.
     */
    public final MeasuredSize measureGroup(List<LayoutNode> list, float availableWidth, float availableHeight) {
        MeasuredSize measuredSize = getCachedGroup(list);
        float rowHeight = 0.0f;
        if (measuredSize == null || (measuredSize.width == 0.0f && measuredSize.height == 0.0f)) {
            String key = groupKey(list);
            measuredSize = new MeasuredSize();
            // nodes with flex type 1 or 2 are measured on their own and take no part in the row
            ArrayList<LayoutNode> detachedNodes = new ArrayList<>();
            ArrayList<LayoutNode> rowNodes = new ArrayList<>();
            for (LayoutNode layoutNode : list) {
                NodeStyle style = layoutNode.getContent().getStyle();
                if (style.getFlexType() == 1 || style.getFlexType() == 2) {
                    detachedNodes.add(layoutNode);
                }
                if (style.getFlexType() != 1 && style.getFlexType() != 2) {
                    rowNodes.add(layoutNode);
                }
            }
            for (LayoutNode layoutNode : detachedNodes) {
                measure(layoutNode, availableWidth, availableHeight);
            }
            if (rowNodes.size() > 0) {
                ArrayList<Float> initialWidths = new ArrayList<>();
                for (LayoutNode layoutNode : rowNodes) {
                    // This pass gives each node its natural width. Fixed items keep it as their
                    // size, while flex items pass maxWidth as size and the natural width as
                    // contentSize.
                    initialWidths.add(Float.valueOf(measure(layoutNode, availableWidth, availableHeight).width));
                }
                ArrayList<FlexItem> flexItems = new ArrayList<>();
                for (int i = 0; i < rowNodes.size(); i++) {
                    LayoutNode rowNode = rowNodes.get(i);
                    String widthType = rowNode.getContent().getStyle().getWidthType();
                    float maxWidth = rowNode.getMaxWidth();
                    boolean isFlex = TextUtils.equals(widthType, "flex");
                    if (TextUtils.equals(widthType, "auto")) {
                        // an auto-width node counts as flexible when any of its child groups holds a flex child
                        isFlex = false;
                        List<List<LayoutNode>> childGroups = rowNode.getChildGroups();
                        if (childGroups != null && childGroups.size() > 0) {
                            for (List<LayoutNode> group : childGroups) {
                                if (hasFlexChild(group)) {
                                    isFlex = true;
                                    break;
                                }
                            }
                        }
                    }
                    FlexItem flexItem = new FlexItem();
                    if (!isFlex) {
                        maxWidth = initialWidths.get(i).floatValue();
                    }
                    flexItem.size = maxWidth;
                    flexItem.fixed = !isFlex;
                    flexItem.contentSize = isFlex ? initialWidths.get(i).floatValue() : 0.0f;
                    flexItems.add(flexItem);
                }
                float fixedWidth = 0.0f;
                for (FlexItem flexItem : flexItems) {
                    if (flexItem.fixed) {
                        fixedWidth += flexItem.size;
                    }
                }
                // shrink the shrinkable fixed items evenly when they overflow the row
                if (fixedWidth > availableWidth) {
                    int shrinkableCount = 0;
                    for (int i = 0; i < rowNodes.size(); i++) {
                        if (flexItems.get(i).fixed && rowNodes.get(i).isShrinkable()) {
                            shrinkableCount++;
                        }
                    }
                    if (shrinkableCount > 0) {
                        // The overflow is split evenly and rounded up to three decimals, so the
                        // total cut is never less than the overflow. Example: 310 in 300 with 3
                        // shrinkable items cuts 3.334 each, 10.002 in all. With no shrinkable
                        // item, the overflow stays.
                        float shrink = (float) (Math.ceil((fixedWidth - availableWidth) / shrinkableCount * 1000.0f) / 1000.0d);
                        for (int i = 0; i < rowNodes.size(); i++) {
                            FlexItem flexItem = flexItems.get(i);
                            if (flexItem.fixed && rowNodes.get(i).isShrinkable()) {
                                flexItem.size -= shrink;
                            }
                        }
                    }
                }
                // The result is read by index alongside rowNodes. Any node whose distributed width
                // differs from its first-pass width is dropped from the cache, so the measure
                // below recomputes it.
                List<FlexItem> distribute = FlexDistributor.distribute(availableWidth, flexItems);
                float totalWidth = 0.0f;
                for (int i = 0; i < rowNodes.size(); i++) {
                    totalWidth += distribute.get(i).size;
                    if (initialWidths.get(i).floatValue() != distribute.get(i).size) {
                        invalidateNode(rowNodes.get(i));
                    }
                }
                // allFlexible is true only when every row node is flexible. The row then takes the
                // whole available height. Otherwise the row height is the tallest non-flexible
                // node.
                int count = 0;
                boolean allFlexible = false;
                for (LayoutNode rowNode : rowNodes) {
                    count++;
                    if (!isFlexible(rowNode)) {
                        allFlexible = false;
                        break;
                    }
                    if (count == rowNodes.size()) {
                        allFlexible = true;
                    }
                }
                if (allFlexible) {
                    rowHeight = availableHeight;
                }
                ArrayList<MeasuredSize> rowSizes = new ArrayList<>();
                for (int i = 0; i < rowNodes.size(); i++) {
                    LayoutNode rowNode = rowNodes.get(i);
                    MeasuredSize size = measure(rowNode, distribute.get(i).size, availableHeight);
                    if (!isFlexible(rowNode)) {
                        rowHeight = Math.max(rowHeight, size.height);
                    }
                    rowSizes.add(size);
                }
                ArrayList<Float> rowHeights = new ArrayList<>();
                for (MeasuredSize size : rowSizes) {
                    rowHeights.add(Float.valueOf(size.height));
                }
                // Flexible nodes whose height differs from the row height are measured again at
                // the row height, so the whole row shares one height.
                if (!allFlexible) {
                    for (int i = 0; i < rowNodes.size(); i++) {
                        LayoutNode rowNode = rowNodes.get(i);
                        if (isFlexible(rowNode) && rowHeights.get(i).floatValue() != rowHeight) {
                            invalidateNode(rowNode);
                            measure(rowNode, distribute.get(i).size, rowHeight);
                        }
                    }
                }
                // Detached nodes add nothing to the row size.
                measuredSize.width = totalWidth;
                measuredSize.height = rowHeight;
            }
            this.groupSizes.put(key, measuredSize);
        }
        return measuredSize;
    }

    public final void invalidateGroup(List<LayoutNode> list) {
        if (list != null && list.size() > 0) {
            String key = groupKey(list);
            this.groupSizes.remove(key);
            for (LayoutNode layoutNode : list) {
                invalidateNode(layoutNode);
            }
        }
    }

    /**
     * The vertical counterpart of the row distribution. Groups holding flexible content enter as
     * non-fixed items of size 1, and other groups enter fixed at their measured height. A group
     * whose distributed height differs from its item size is measured again at that height.
     */
    public final void distributeGroup(List<List<LayoutNode>> childGroups, float width, float height) {
        if (childGroups.size() <= 0) {
            return;
        }
        boolean needsFlex = false;
        for (List<LayoutNode> list : childGroups) {
            if (containsFlex(list, false)) {
                needsFlex = true;
            }
        }
        ArrayList<FlexItem> flexItems = new ArrayList<>();
        for (List<LayoutNode> group : childGroups) {
            FlexItem flexItem = new FlexItem();
            // The broader check, which also counts scaled nodes, applies only when no group has
            // flex content under the strict check.
            boolean containsFlex = containsFlex(group, !needsFlex);
            MeasuredSize measureGroup = measureGroup(group, width, height);
            flexItem.size = containsFlex ? 1.0f : measureGroup.height;
            flexItem.fixed = !containsFlex;
            flexItems.add(flexItem);
        }
        List<FlexItem> distribute = FlexDistributor.distribute(height, flexItems);
        for (int i = 0; i < childGroups.size(); i++) {
            if (flexItems.get(i).size != distribute.get(i).size) {
                List<LayoutNode> group = childGroups.get(i);
                invalidateGroup(group);
                measureGroup(group, width, distribute.get(i).size);
            }
        }
    }

    /**
     * True only for a non-fixed container with auto height that has either one group whose nodes
     * are all flexible, or several groups of which at least one contains flex. A single empty
     * group yields true, and no groups yields false.
     */
    public final boolean needsRemeasure(LayoutNode layoutNode) {
        boolean allFlexible = true;
        if (layoutNode.isFixedSize()) {
            return false;
        }
        if (!TextUtils.equals(layoutNode.getContent().getStyle().getHeightType(), "auto")) {
            return false;
        }
        List<List<LayoutNode>> childGroups = layoutNode.getChildGroups();
        if (childGroups != null && childGroups.size() > 0) {
            if (childGroups.size() == 1) {
                Iterator<LayoutNode> it = childGroups.get(0).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (!isFlexible(it.next())) {
                        allFlexible = false;
                        break;
                    }
                }
                return allFlexible;
            }
            Iterator<List<LayoutNode>> groupIterator = childGroups.iterator();
            while (true) {
                if (!groupIterator.hasNext()) {
                    break;
                } else if (containsFlex(groupIterator.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    public MeasuredSize getCachedNode(LayoutNode layoutNode) {
        String key = layoutNode.getKey();
        if (this.nodeSizes.containsKey(key)) {
            return this.nodeSizes.get(key);
        }
        return null;
    }

    public MeasuredSize getCachedGroup(List<LayoutNode> list) {
        String groupKey = groupKey(list);
        if (this.groupSizes.containsKey(groupKey)) {
            return this.groupSizes.get(groupKey);
        }
        return null;
    }

    public static boolean hasFlexChild(List<LayoutNode> list) {
        // One direct flex-width child is enough.
        for (LayoutNode layoutNode : list) {
            if (TextUtils.equals(layoutNode.getContent().getStyle().getWidthType(), "flex")) {
                return true;
            }
        }
        boolean result = false;
        for (LayoutNode layoutNode2 : list) {
            if (TextUtils.equals(layoutNode2.getContent().getStyle().getWidthType(), "auto")) {
                List<List<LayoutNode>> childGroups = layoutNode2.getChildGroups();
                if (childGroups != null) {
                    int i = 0;
                    for (List<LayoutNode> group : childGroups) {
                        i++;
                        if (!hasFlexChild(group)) {
                            result = false;
                            break;
                        }
                        if (i == childGroups.size()) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * A null node is never flexible.
     */
    public final boolean isFlexible(LayoutNode layoutNode) {
        if (layoutNode == null) {
            return false;
        }
        if (TextUtils.equals(layoutNode.getContent().getStyle().getHeightType(), "flex")) {
            return true;
        }
        return needsRemeasure(layoutNode);
    }

    /**
     * With includeScaled set, a flex-width node with scale height also counts when its type maps
     * to code 7. Every content type reaching that check needs an entry in
     * LayoutConstants.typeCodes. Any node that needsRemeasure also counts.
     */
    public final boolean containsFlex(List<LayoutNode> list, boolean includeScaled) {
        for (LayoutNode layoutNode : list) {
            NodeStyle style = layoutNode.getContent().getStyle();
            String heightType = style.getHeightType();
            if (TextUtils.equals(heightType, "flex") || (includeScaled && ((TextUtils.equals(style.getWidthType(), "flex") && TextUtils.equals(style.getHeightType(), "scale") && LayoutConstants.typeCodes.get(layoutNode.getContent().getType()).intValue() == 7) || TextUtils.equals(heightType, "flex")))) {
                return true;
            }
        }
        for (LayoutNode layoutNode2 : list) {
            if (needsRemeasure(layoutNode2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needed whenever content or style changes, since the node and group caches are keyed by key
     * only.
     */
    public void clearCache() {
        this.textCache.clear();
        this.nodeSizes.clear();
        this.groupSizes.clear();
    }

    /**
     * Joins the node keys in order with "-", so ["a","b","c"] gives "a-b-c". Reordering a group
     * therefore changes its cache key.
     */
    public static String groupKey(List<LayoutNode> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).getKey();
            if (i < list.size() - 1) {
                sb.append(key);
                sb.append("-");
            } else {
                sb.append(key);
            }
        }
        return sb.toString();
    }
}
