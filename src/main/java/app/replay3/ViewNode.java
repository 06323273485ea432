/*
 * Mutable tree node describing one view: geometry, appearance, text attributes and links to its
 * parent and next sibling. Children are attached with appendChild, which keeps parentId and nextId
 * consistent with the order of childNodes. shallowCopy clones one node without its children or
 * sibling link. equals and hashCode compare every field, including the child list, recursively.
 * The short constructor fills unset arguments from a bit mask.
 */
package app.replay3;

import kotlin.collections.CollectionsKt;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewNode extends BaseNode {

    /**
     * Same value as the one passed to BaseNode; kept here for equals, hashCode and shallowCopy.
     */
    public final int nodeId;

    public final String viewClassName;

    public final String viewId;

    public final String viewGroup;

    public final boolean showPlaceholder;

    public final String tagName;

    public final int positionX;

    public final int positionY;

    public final float alpha;

    public final int width;

    public final int height;

    public final int zIndex;

    public final int elevation;

    public final Matrix transform;

    /**
     * Not final and left null by the short constructor, so it can be set after construction.
     */
    public Integer textColor;

    public final String contentDescription;

    public final String hint;

    public final String tooltip;

    /**
     * parentId and nextId are reassigned by appendChild; both feed equals and hashCode, so a node
     * must not be linked while it sits in a hash-based collection.
     */
    public Integer parentId;

    public Integer nextId;

    /**
     * Must be a modifiable list, since appendChild adds to it; an immutable one throws
     * UnsupportedOperationException there.
     */
    public final List<ViewNode> childNodes;

    public final boolean clipChildren;

    public final Float zoom;

    /**
     * transitionName and transientProps are transient, so Gson skips them; equals and hashCode
     * still include them.
     */
    public transient String transitionName;

    public final transient TransientProps transientProps;

    public ViewNode(final int id, final String viewClassName, final String viewId, final String viewGroup, final boolean showPlaceholder, final String tagName, final int positionX, final int positionY, final float alpha, final int width, final int height, final int zIndex, final int elevation, final Matrix transform, final Integer textColor, final String contentDescription, final String hint, final String tooltip, final Integer parentId, final List<ViewNode> childNodes, final boolean clipChildren, final Float zoom, final String transitionName, final TransientProps transientProps) {
        // 2 is the same BaseNode second argument that ElementNode passes.
        super(id, 2);
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(childNodes, "childNodes");
        Intrinsics.checkNotNullParameter(transientProps, "transientProps");
        this.nodeId = id;
        this.viewClassName = viewClassName;
        this.viewId = viewId;
        this.viewGroup = viewGroup;
        this.showPlaceholder = showPlaceholder;
        this.tagName = tagName;
        this.positionX = positionX;
        this.positionY = positionY;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
        this.zIndex = zIndex;
        this.elevation = elevation;
        this.transform = transform;
        this.textColor = textColor;
        this.contentDescription = contentDescription;
        this.hint = hint;
        this.tooltip = tooltip;
        this.parentId = parentId;
        // A new node is never linked to a sibling; only a later appendChild of its next sibling on
        // the same parent sets this.
        this.nextId = null;
        this.childNodes = childNodes;
        this.clipChildren = clipChildren;
        this.zoom = zoom;
        this.transitionName = transitionName;
        this.transientProps = transientProps;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public ViewNode(final int id, final String viewClassName, final String viewId, final boolean showPlaceholder, final String tagName, final int positionX, final int positionY, final float alpha, final int width, final int height, final int zIndex, final int elevation, final Matrix transform, final String tooltip, final ArrayList<ViewNode> childNodes, final boolean clipChildren, final Float zoom, final int defaultsMask) {
        // Bits 0x4, 0x10, 0x20, 0x100, 0x800, 0x1000, 0x2000, 0x80000, 0x400000, 0x800000 and
        // 0x1000000 cover viewId, showPlaceholder, tagName ("div"), alpha, zIndex, elevation,
        // transform, tooltip, childNodes (a new ArrayList), clipChildren and zoom; viewGroup,
        // textColor, contentDescription, hint, parentId and transitionName are always null. For
        // example, a mask of 0x400020 gives tagName "div" and a fresh empty child list, while a
        // null tagName without bit 0x20 throws.
        this(id, viewClassName, (defaultsMask & 0x4) != 0 ? null : viewId, null, (defaultsMask & 0x10) != 0 ? false : showPlaceholder, (defaultsMask & 0x20) != 0 ? "div" : tagName, positionX, positionY, (defaultsMask & 0x100) != 0 ? 0.0F : alpha, width, height, (defaultsMask & 0x800) != 0 ? 0 : zIndex, (defaultsMask & 0x1000) != 0 ? 0 : elevation, (defaultsMask & 0x2000) != 0 ? null : transform, null, null, null, (defaultsMask & 0x80000) != 0 ? null : tooltip, null, (defaultsMask & 0x400000) != 0 ? new ArrayList<ViewNode>() : childNodes, (defaultsMask & 0x800000) != 0 ? false : clipChildren, (defaultsMask & 0x1000000) != 0 ? null : zoom, null, new TransientProps());
    }

    /**
     * Sets the child's parentId and links the current last child to the new child's id through nextId.
     * Both steps run before the child is added to childNodes.
     */
    public final void appendChild(final ViewNode viewNode) {
        viewNode.parentId = this.id();
        // The last child must be read before the add; after it, the last child would be the new
        // child itself, which would link to its own id. For example, with children A (id 5) and B
        // (id 7), appending C (id 9) sets B.nextId to 9 and C.parentId to this node's id().
        final ViewNode viewNode2 = (ViewNode) CollectionsKt.lastOrNull(this.childNodes);
        if (viewNode2 != null) {
            viewNode2.nextId = viewNode.id();
        }
        this.childNodes.add(viewNode);
    }

    public final ViewNode shallowCopy() {
        final int id = this.nodeId;
        final String viewClassName = this.viewClassName;
        final String viewId = this.viewId;
        final String viewGroup = this.viewGroup;
        final boolean showPlaceholder = this.showPlaceholder;
        final int positionX = this.positionX;
        final int positionY = this.positionY;
        final float alpha = this.alpha;
        final int width = this.width;
        final int height = this.height;
        final int zIndex = this.zIndex;
        final int elevation = this.elevation;
        final Matrix transform = this.transform;
        final Integer textColor = this.textColor;
        final String contentDescription = this.contentDescription;
        final String hint = this.hint;
        final String tooltip = this.tooltip;
        final Integer parentId = this.parentId;
        // Children are not copied, and nextId stays null from the constructor, so the copy is
        // detached from its siblings while keeping parentId; transform is the same Matrix
        // instance, not a clone.
        final ArrayList list = new ArrayList();
        final boolean clipChildren = this.clipChildren;
        final Float zoom = this.zoom;
        // A fresh TransientProps resets bitmapRendering to null, so the copy equals the original
        // only if the original has no children, no nextId and no rendering.
        return new ViewNode(id, viewClassName, viewId, viewGroup, showPlaceholder, this.tagName, positionX, positionY, alpha, width, height, zIndex, elevation, transform, textColor, contentDescription, hint, tooltip, parentId, list, clipChildren, zoom, this.transitionName, new TransientProps());
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewNode)) {
            return false;
        }
        final ViewNode viewNode = (ViewNode) other;
        // Float.compare treats a NaN alpha as equal to itself and 0.0 as unequal to -0.0;
        // childNodes equality recurses through every descendant, so the cost grows with subtree
        // size. The two null comparisons always hold.
        return this.nodeId == viewNode.nodeId && Intrinsics.areEqual(this.viewClassName, viewNode.viewClassName) && Intrinsics.areEqual(this.viewId, viewNode.viewId) && Intrinsics.areEqual(this.viewGroup, viewNode.viewGroup) && this.showPlaceholder == viewNode.showPlaceholder && Intrinsics.areEqual(this.tagName, viewNode.tagName) && this.positionX == viewNode.positionX && this.positionY == viewNode.positionY && Float.compare(this.alpha, viewNode.alpha) == 0 && this.width == viewNode.width && this.height == viewNode.height && this.zIndex == viewNode.zIndex && this.elevation == viewNode.elevation && Intrinsics.areEqual(this.transform, viewNode.transform) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual(this.textColor, viewNode.textColor) && Intrinsics.areEqual(this.contentDescription, viewNode.contentDescription) && Intrinsics.areEqual(this.hint, viewNode.hint) && Intrinsics.areEqual(this.tooltip, viewNode.tooltip) && Intrinsics.areEqual(this.parentId, viewNode.parentId) && Intrinsics.areEqual(this.nextId, viewNode.nextId) && Intrinsics.areEqual(this.childNodes, viewNode.childNodes) && this.clipChildren == viewNode.clipChildren && Intrinsics.areEqual(this.zoom, viewNode.zoom) && Intrinsics.areEqual(this.transitionName, viewNode.transitionName) && Intrinsics.areEqual(this.transientProps, viewNode.transientProps);
    }

    public final int hashCode() {
        // viewClassName is hashed without a null check, so a null one throws NullPointerException;
        // nullable fields contribute 0.
        int i = (Integer.hashCode(this.nodeId) * 31 + this.viewClassName.hashCode()) * 31;
        final String viewId = this.viewId;
        final int n = (i + ((viewId == null) ? 0 : viewId.hashCode())) * 31;
        final String viewGroup = this.viewGroup;
        int hashCode2;
        if (viewGroup == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = viewGroup.hashCode();
        }
        // 29791 = 31^3: two always-null slots follow the transform
        final int n2 = (((((((((((((((((((((n + hashCode2) * 31 + Boolean.hashCode(this.showPlaceholder)) * 31 + this.tagName.hashCode()) * 31 + this.positionX) * 31 + this.positionY) * 31 + Float.hashCode(this.alpha)) * 31 + this.width) * 31 + this.height) * 31 + this.zIndex) * 31 + this.elevation) * 31 + ((this.transform == null) ? 0 : this.transform.hashCode())) * 29791 + ((this.textColor == null) ? 0 : this.textColor.hashCode())) * 31 + ((this.contentDescription == null) ? 0 : this.contentDescription.hashCode())) * 31 + ((this.hint == null) ? 0 : this.hint.hashCode())) * 31 + ((this.tooltip == null) ? 0 : this.tooltip.hashCode())) * 31 + ((this.parentId == null) ? 0 : this.parentId.hashCode())) * 31 + ((this.nextId == null) ? 0 : this.nextId.hashCode())) * 31 + this.childNodes.hashCode()) * 31 + Boolean.hashCode(this.clipChildren)) * 31 + ((this.zoom == null) ? 0 : this.zoom.hashCode())) * 31 + ((this.transitionName == null) ? 0 : this.transitionName.hashCode())) * 31 + this.transientProps.hashCode();
        return n2;
    }

    @Override
    public final String toString() {
        // Shows only the class name, viewId, position and size, so unequal nodes can print alike.
        return '[' + this.viewClassName + ' ' + this.viewId + "] [xy=" + this.positionX + ',' + this.positionY + "] [wh=" + this.width + "}x" + this.height + ']';
    }
}
